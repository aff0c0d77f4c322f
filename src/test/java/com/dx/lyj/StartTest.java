/*
 * Checks what a start of MainActivity does before any sign-in. It covers the URLs saved in the
 * wxsdk preferences, one request to each start endpoint, a fresh install that takes the server's
 * accounts, a domain file without the needed addresses, the channel splash window and a refused
 * permission. Tests that expect no sign-in screen, or that need state cleared first, build
 * MainActivity themselves instead of calling startApp.
 */
package com.dx.lyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalralio.sdk.common.PDBHelper;
import com.lyj.plzw.R;
import com.wx.platform.control.Play800ControlCenter;
import com.wx.platform.control.WXControlBase;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The start, from MainActivity to the first sign-in screen. */
public class StartTest extends AppHarness {

    @Test
    public void firstStartStoresTheUrlsInitialisesAndOpensThePhoneScreen() {
        startApp("p_register_mobile_et");

        SharedPreferences prefs = activity.getSharedPreferences("wxsdk", 0);
        // Each of the four URL keys must hold the local server's single address.
        for (String key : new String[]{"platform_url", "pay_url", "data_url", "general_url"}) {
            assertEquals(key, "http://127.0.0.1:18088", prefs.getString(key, null));
        }
        // Each start request is made exactly once, and getCpaDown carries version_code 1.
        for (String path : new String[]{"/2001/domain_url.txt", "/api/getCpaDown", "/api/noticeAndDialog",
                "/api/getAllUser", "/api/getGuestStatus", "/sdklog/activate_log"}) {
            assertEquals(path, 1, server.requests(path).size());
        }
        assertEquals("1", server.requests("/api/getCpaDown").get(0).get("version_code"));
        // no saved account: nothing to go back to
        assertEquals(View.INVISIBLE, view(showing("p_register_mobile_et"), "p_title_ll").getVisibility());
    }

    @Test
    public void aFirstStartKeepsTheAccountsTheServerHas() throws Exception {
        // The account signed in here must come back from the server after a simulated reinstall.
        signIn(startApp("p_register_mobile_et"), "13800000001");
        stopApp();
        // a new install: a new process, no saved accounts, never synced
        resetStatics();
        // Clearing statics, the User.db database and the wxsdk preferences makes the next build
        // behave as a first install with no local accounts.
        activity.deleteDatabase("User.db");
        activity.getSharedPreferences("wxsdk", 0).edit().clear().commit();
        // which sign-in screen opens depends on whether those accounts arrive before it does
        controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The saved-user list must fill from the server to exactly the one account signed in
        // before, and isFirst must then be stored as false.
        waitUntil("the server's accounts", () -> PDBHelper.getInstance().SearchUser().size() == 1);
        assertEquals("13800000001", PDBHelper.getInstance().SearchUser().get(0).getAccount());
        assertEquals(false, activity.getSharedPreferences("wxsdk", 0).getBoolean("isFirst", true));
    }

    @Test
    public void aDomainFileWithoutAnAddressEndsTheInitialisationWithAnError() {
        // The domain file gives only general_url, without the other address keys. The start still
        // reaches sdklogin, but getCpaDown is never requested.
        server.replyPlain("/2001/domain_url.txt", "{\"url_address\":{\"general_url\":\"http://127.0.0.1:18088\"}}");
        controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity goes on to the sign-in once the channel's initialisation answers
        waitUntil("the initialisation's answer", () -> GameBridgeTest.logged("CordovaActivity", "sdklogin"));
        assertTrue(server.requests("/api/getCpaDown").isEmpty());
    }

    @Test
    public void aChannelSplashNeedsNoBackgroundColour() throws Exception {
        startApp("p_register_mobile_et");
        // what ChannelSplash does when the channel ships a "channelsplash" picture; no colour is set
        Method splash = WXControlBase.class.getDeclaredMethod("setFirstSplash", Context.class, int.class);
        splash.setAccessible(true);
        // setFirstSplash is private, so it is called by reflection with the app's own splash
        // drawable.
        splash.invoke(Play800ControlCenter.getInstance(), activity, R.drawable.p_splash);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The last window added must hold an ImageView as its first child.
        assertTrue(((ViewGroup) windows.get(windows.size() - 1)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void aRefusedPermissionStopsBeforeTheServerIsAsked() {
        // READ_PHONE_STATE, granted in startPlatform, is denied again. The start then asks for the
        // permission and never fetches the domain file.
        shadowApp().denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitUntil("the permission request", () -> org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission() != null);
        assertTrue(server.requests("/2001/domain_url.txt").isEmpty());
    }

    private org.robolectric.shadows.ShadowApplication shadowApp() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
    }
}

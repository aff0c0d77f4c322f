package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.lyj.AppHarness;
import com.jalralio.sdk.activity.WebViewActivity;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import platform.PlatformServer;

/** Notice and buoy after sign-in, user centre, item page, and P8SDK.loadUrl. */
public class FloatToolTest extends AppHarness {

    private static final String BASE = "http://127.0.0.1:" + PlatformServer.PORT;
    private static final String NOTICE = "欢迎来到游戏，祝您游戏愉快";

    /** The TextView with this text that the SDK put on the game's content view, if any. */
    private TextView onGame(String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView && text.equals(((TextView) content.getChildAt(i)).getText().toString())) {
                return (TextView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void buoyAndNoticeFollowResumeAndPauseAndTheCentreOpensItsPages() {
        signIn(startApp("p_register_mobile_et"), "13812345678");
        controller.pause().resume();
        assertNotNull(onGame(NOTICE));
        TextView buoy = onGame("中心");
        assertNotNull(buoy);
        controller.pause();
        assertNull(onGame(NOTICE));
        assertNull(onGame("中心"));
        controller.resume();

        onGame(NOTICE).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BASE + "/notice.html", page.getStringExtra("url"));

        buoy.performClick();
        Dialog centre = screen("play800_buoy_center_gridview");
        assertNull(onGame("中心"));
        GridView grid = view(centre, "play800_buoy_center_gridview");
        // both icons come from the server (64 px; the fallback drawable is 48 px)
        waitUntil("the icons", () -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) grid.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
        for (int i = 0; i < 2; i++) {
            assertEquals(64, ((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap().getWidth());
        }

        // the "none" item: its page in WebViewUI, signed with the player's session
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog web = screen("p_pay_wv");
        assertTrue(!centre.isShowing() && onGame("中心") != null);
        String url = shadowOf((WebView) view(web, "p_pay_wv")).getLastLoadedUrl();
        UserEntity user = PSDKHelper.getNowLoginUser();
        assertTrue(url, url.startsWith(BASE + "/usercenter/user.html?"));
        assertTrue(url, url.contains("uid=" + user.getUid()) && url.contains("sessionid=" + user.getSessionid()));
        assertTrue(url, url.matches(".*&site=lyjplzw&time=\\d+&sign=[0-9a-f]{32}"));
        click(web, "p_pay_back");

        // the "hidden" item takes the buoy away for good; the notice goes after its 10 s
        onGame("中心").performClick();
        ((GridView) view(screen("play800_buoy_center_gridview"), "play800_buoy_center_gridview")).performItemClick(null, 1, 1);
        assertNull(showing("play800_buoy_center_gridview"));
        controller.pause().resume();
        assertNull(onGame("中心"));
        assertNotNull(onGame(NOTICE));
        waitUntil("the notice to go", () -> onGame(NOTICE) == null);
    }

    @Test
    public void loadUrlOpensWebViewActivityOnThatPage() {
        startApp("p_register_mobile_et");
        P8SDK.getInstance().loadUrl("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        P8SDK.getInstance().loadUrl(BASE + "/help/index");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(page.getResources().getIdentifier("p_webview_wv", "id", "com.lyj.plzw"));
        assertEquals(BASE + "/help/index", shadowOf(web).getLastLoadedUrl());
    }
}

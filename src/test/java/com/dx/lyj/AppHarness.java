package com.dx.lyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalralio.sdk.common.PSDKHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.NativeToJsMessageQueue;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/**
 * Host for the tests: the platform stand-in on 127.0.0.1, MainActivity started as the system
 * would, and helpers that drive the SDK's screens by their view ids while time passes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /**
     * Started before every test and stopped after it, so each test sees only the requests made
     * during it.
     */
    protected PlatformServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startPlatform() {
        server = PlatformServer.start();
        // Granted up front so the start passes the permission check; StartTest denies one of these
        // to follow the other path.
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopAll() throws Exception {
        // The activity is torn down while the server still answers. Statics are reset last so the
        // next test starts as a fresh process would.
        stopApp();
        server.stop();
        resetStatics();
    }

    protected void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Starts MainActivity and waits for the first sign-in screen that holds the given view. */
    protected Dialog startApp(String firstScreenId) {
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return screen(firstScreenId);
    }

    /** Phone sign-in until the game page is loaded; returns the uid the game was given. */
    protected String signIn() {
        signIn(startApp("p_register_mobile_et"), "13812345678");
        // The uid is the id query parameter, e.g. "...&id=42&name=..." gives "42"; gameUrl() only
        // returns once &id= is present.
        return gameUrl().replaceAll(".*&id=([^&]*).*", "$1");
    }

    /** Signs in on this phone screen with a code sent to the mobile; returns once the screen closes. */
    public static void signIn(Dialog phone, String mobile) {
        // Cleared so the toast wait in sendCode cannot match a toast from an earlier step.
        ShadowToast.reset();
        type(phone, "p_register_mobile_code_et",
                sendCode(phone, "p_register_mobile_et", mobile, "p_register_mobile_again"));
        click(phone, "p_register_mobile_button");
        // This waits for the screen to close, not for the game page; callers that need the page
        // use gameUrl().
        waitUntil("the sign-in", () -> !phone.isShowing());
    }

    /** Types the mobile, asks for a code and returns the code the server sent. */
    public static String sendCode(Dialog d, String mobileId, String mobile, String buttonId) {
        type(d, mobileId, mobile);
        click(d, buttonId);
        waitUntil("the code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码已发送"));
        // Keeps only the digits of the toast, so the toast must carry the code and no other digit.
        return ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
    }

    /** One-tap guest sign-in from a first start, up to the guest tip. */
    protected Dialog guestTip() {
        Dialog phone = startApp("p_register_mobile_account");
        waitUntil("the guest switch's answer", () -> !PSDKHelper.getGuestSwitch());
        // the first phone screen is built before that answer: open it again from the account screen
        click(phone, "p_register_mobile_account");
        click(screen("p_login_username_et"), "p_title_ll");
        phone = screen("p_register_mobile_tourist");
        // Checked before the click because performClick fires even on a view that is not visible.
        assertEquals(View.VISIBLE, view(phone, "p_register_mobile_tourist").getVisibility());
        click(phone, "p_register_mobile_tourist");
        return screen("p_tips_continue");
    }

    /** The game page MainActivity loads once signed in (waits for it). */
    protected String gameUrl() {
        // The web view is taken as the first child of the content frame; another layout would
        // break this cast.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The game page is recognised only by its &id= parameter, so any earlier load without it
        // is waited past.
        waitUntil("the game page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("&id="));
        return shadowOf(web).getLastLoadedUrl();
    }

    private NativeToJsMessageQueue toPage;
    private final StringBuilder received = new StringBuilder();

    /** The game's JavaScript call: PluginManager.exec on the activity's Cordova web view, callback id = action. */
    protected void js(String action, String argJson) throws Exception {
        // appView is read by reflection because the harness is not a CordovaActivity subclass.
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        CordovaWebView web = (CordovaWebView) appView.get(activity);
        // Looked up and switched once per test; JUnit makes a new harness for each test, so each
        // test starts with none.
        if (toPage == null) {
            Field queue = web.getClass().getDeclaredField("nativeToJsMessageQueue");
            queue.setAccessible(true);
            toPage = (NativeToJsMessageQueue) queue.get(web);
            toPage.setBridgeMode(0); // NoOpBridgeMode: results wait until the page reads them
        }
        // The callback id is the action, so results in toPage() can be told apart by action. The
        // single argument is a JSON string, e.g. {} is sent as ["{}"].
        web.getPluginManager().exec("GameSdkPlugin", action, action, "[" + JSONObject.quote(argJson) + "]");
    }

    /** All the plugin results the page has been sent so far, as cordova.js reads them. */
    protected String toPage() {
        // Popped messages leave the queue, so they are kept in received and every call returns the
        // whole history. popAndEncode returns null once the queue is empty.
        for (String m; (m = toPage.popAndEncode(false)) != null; ) {
            received.append(m).append('\n');
        }
        return received.toString();
    }

    protected void stopApp() {
        if (controller != null) {
            // The controller is cleared so a second call, from stopAll after a test's own stopApp,
            // does nothing.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Lets time pass on the main looper (100 ms a step) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is 20 s of real time. Each pass also moves the looper clock 100 ms, so delayed
        // tasks come due.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep lets other threads make progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever the condition's last change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog that holds a view with this id, once there is one. */
    public static Dialog screen(String id) {
        // A one-element array, because the lambda cannot assign to a local variable.
        final Dialog[] found = new Dialog[1];
        waitUntil("screen with " + id, () -> (found[0] = showing(id)) != null);
        return found[0];
    }

    public static Dialog showing(String id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first, so when a screen is opened again the latest showing copy is returned.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && view(d, id) != null) {
                return d;
            }
        }
        return null;
    }

    public static <T extends View> T view(Dialog d, String id) {
        // Ids are looked up by name in the app package. An unknown name gives 0 and so null, and
        // callers that cast or click then throw NullPointerException.
        int resId = d.getContext().getResources().getIdentifier(id, "id", "com.lyj.plzw");
        return resId == 0 ? null : d.findViewById(resId);
    }

    public static String text(Dialog d, String id) {
        return ((TextView) view(d, id)).getText().toString();
    }

    public static void type(Dialog d, String id, String text) {
        ((TextView) view(d, id)).setText(text);
    }

    public static void click(Dialog d, String id) {
        view(d, id).performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the app's singletons and static state back to a fresh process's. */
    protected static void resetStatics() throws Exception {
        // names[0] must stay PSDKHelper, because GuestStatus is read from it below.
        String[] names = {"com.jalralio.sdk.common.PSDKHelper", "com.jalralio.sdk.common.PDBHelper",
                "com.jalralio.sdk.P8SDK", "com.jalralio.sdk.custom.Notice", "com.jalralio.sdk.custom.Buoy",
                "com.jalralio.sdk.custom.AccountPoPuHelper", "com.jalralio.sdk.utils.SPutils",
                "com.jalralio.sdk.utils.PAlertManager", "com.jalralio.sdk.utils.PPermission",
                "com.wx.platform.WXCommPlatform", "com.wx.platform.control.WXControlCenter",
                "com.wx.platform.control.Play800ControlCenter", "com.wx.platform.control.WXControlBase",
                "com.wx.platform.utils.WXPlay800DataProxy", "com.wx.platform.utils.WXPermission",
                "com.wx.platform.utils.WXHelper", "com.wx.platform.model.WXBaseInfo",
                "com.jalralio.CommonData.Play800Common", "com.jalralio.CommonData.Play800Data"};
        for (String name : names) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                int m = f.getModifiers();
                // Static finals and primitives are left alone. Strings are set to "" and every
                // other reference to null.
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == String.class ? "" : null);
                }
            }
        }
        // GuestStatus is a primitive boolean and is skipped above, so it is set to true on its
        // own.
        Field guest = Class.forName(names[0]).getDeclaredField("GuestStatus");
        guest.setAccessible(true);
        guest.setBoolean(null, true);
    }
}

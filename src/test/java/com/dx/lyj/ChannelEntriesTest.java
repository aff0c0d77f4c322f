/*
 * Checks two entry paths that sit outside the sign-in screens. The first is broadcasts sent on the
 * data receiver's action, judged only by what is logged under the WXInterfaceDataReceiver tag. The
 * second is WXCommPlatform's dashboard, account-switch, back-key and tool-bar calls, judged by
 * which callbacks reach a recording listener placed into Play800ControlCenter by reflection after
 * the app has started.
 */
package com.dx.lyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.control.Play800ControlCenter;
import com.wx.platform.control.WXControlBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The data broadcast receiver, and WXCommPlatform's other entries. */
public class ChannelEntriesTest extends AppHarness {

    @Test
    public void theReceiverLogsOnlyThePlay800BroadcastOnItsAction() {
        String action = "com.jalralio.WXInterfaceDataReceiver";
        // Three broadcasts go out on the same action: one with the HeyWXCommonSDK extra set to
        // play800, one with another value and one with no extra. Idling the main looper delivers
        // them before the log is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra("HeyWXCommonSDK", "play800"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra("HeyWXCommonSDK", "other"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // The play800 broadcast is logged as the action followed by its Bundle. No logged message
        // may contain the other value. The text "not at all radio" must also appear among the
        // tag's messages.
        assertTrue(GameBridgeTest.logged("WXInterfaceDataReceiver", action + ":Bundle["));
        assertFalse(GameBridgeTest.logged("WXInterfaceDataReceiver", "other"));
        assertTrue(GameBridgeTest.logged("WXInterfaceDataReceiver", "not at all radio"));
    }

    @Test
    public void theOtherEntriesAnswerThroughTheirCallbacksOnceInitialised() throws Exception {
        List<String> got = new ArrayList<>();
        WXCommPlatform platform = WXCommPlatform.getInstance();
        platform.showDashboard(null, 0); // not initialised yet: nothing answers, nothing fails
        startApp("p_register_mobile_et");
        // The listener field is declared on WXControlBase, so it is looked up there and set on the
        // Play800ControlCenter instance. Setting it only after startApp means only the calls below
        // are recorded.
        Field listener = WXControlBase.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // Each callback appends its name; only dashboard, switch, back and init also keep their
        // code, so the expected string can check codes for those.
        listener.set(Play800ControlCenter.getInstance(), new WXCallBackListener() {
            public void OnShowDashboardListener(int code, String msg) { got.add("dashboard " + code); }
            public void OnSwitchingaccountListener(int code, String msg) { got.add("switch " + code); }
            public void OnOnKeyBackListener(int code, String msg) { got.add("back " + code); }
            public void OnInitializeListener(int code, String msg) { got.add("init " + code); }
            public void OnLoginListener(int code, String msg, String extra, String gameId, String plat, String sid) { got.add("login"); }
            public void OnPayProcessListener(int code, String msg, String o, String s, String e, String d) { got.add("pay"); }
            public void OnLogoutListener(int code, String msg) { got.add("logout"); }
            public void OnExitListener(int code, String msg) { got.add("exit"); }
            public void OnSubmitUserInfoListener(int code, String msg) { got.add("submit"); }
            public void OnNoExitViewListener() { got.add("no exit view"); }
        });
        platform.showDashboard(activity, 0);
        platform.onSwitchingaccount(activity);
        platform.onKeyBack(activity);
        platform.onCreateToolBar(activity, 0);
        platform.onToolShow(activity, 0.5, 0.5);
        platform.onToolHide(activity);
        platform.onToolRecycle(activity);
        // The assertion is exact, so only three of the seven calls reach the listener, in call
        // order, with codes 17, 18 and 23. The four tool-bar calls add nothing, and no init,
        // login, pay or other callback fires.
        assertEquals("[dashboard 17, switch 18, back 23]", got.toString());
    }
}

/*
 * Drives the game's JavaScript calls through the harness's js helper, after a phone sign-in or a
 * plain start. Effects are checked on three sides: requests recorded by the local PlatformServer,
 * messages in Robolectric's log and Cordova results queued for the page. The back key goes through
 * MainActivity.onKeyDown and the exit AlertDialog it shows.
 */
package com.dx.lyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.wx.platform.control.WXControlBase;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's calls through GameSdkPlugin, and the back key. */
public class GameBridgeTest extends AppHarness {

    /**
     * Matches by substring against every message logged under the tag so far. PayTest and
     * ChannelEntriesTest reuse it as well.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Builds the role JSON sent with commitRoleInfo, where only the event type and level vary. A
     * test can therefore tell from a logged level which report it came from: role("1", "12") gives
     * eventType 1 and roleLevel 12.
     */
    static String role(String eventType, String level) {
        return "{\"roleName\":\"小妖\",\"roleId\":\"r77\",\"roleLevel\":\"" + level + "\",\"serverId\":\"s3\","
                + "\"serverName\":\"三服\",\"vipLevel\":\"2\",\"balance\":\"100\",\"eventType\":\"" + eventType + "\","
                + "\"roleCreateTime\":\"1700000000123\"}";
    }

    @Test
    public void aRoleReportAfterSignInReachesTheLoginLogAndAnswers21() throws Exception {
        String uid = signIn();
        js("commitRoleInfo", role("1", "12"));
        // The report reaches the server only as looper time passes, so the test waits for the
        // recorded request before it reads the request's fields.
        waitUntil("the login log", () -> !server.requests("/sdklog/login_log").isEmpty());
        Map<String, String> log = server.requests("/sdklog/login_log").get(0);
        assertEquals(uid, log.get("uid"));
        assertEquals("13812345678", log.get("username"));
        assertEquals("r77", log.get("roleid"));
        assertEquals("小妖", log.get("rolename"));
        assertEquals("s3", log.get("sid"));
        assertEquals("12", log.get("level"));
        assertTrue(logged("CordovaActivity", "提交用户信息成功"));
    }

    @Test
    public void onlyAnEnterServerReportIsALoginAndType5IsIgnored() throws Exception {
        signIn();
        // Types 0, 2, 5 and 1 give levels 10, 12, 15 and 11. Only type 1 makes a login_log, so its
        // level must be 11. Three success messages are logged, one for each type except 5.
        for (String type : new String[]{"0", "2", "5", "1"}) {
            js("commitRoleInfo", role(type, "1" + type));
        }
        waitUntil("the login log", () -> !server.requests("/sdklog/login_log").isEmpty());
        assertEquals(1, server.requests("/sdklog/login_log").size());
        assertEquals("11", server.requests("/sdklog/login_log").get(0).get("level"));
        assertEquals(3, ShadowLog.getLogsForTag("CordovaActivity").stream().filter(l -> l.msg.equals("提交用户信息成功")).count());
    }

    @Test
    public void logoutFromTheGameSignsOutAndOpensTheAccountSwitcher() throws Exception {
        signIn();
        js("logout", "{}");
        screen("p_switch_account_button");
        // Logout both opens the switch-account screen and leaves the static token in WXControlBase
        // null.
        assertNull(WXControlBase.mTokenInfo);
    }

    @Test
    public void theBackKeyAsksAndTheYesButtonFinishes() {
        startApp("p_register_mobile_et");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("您要退出游戏吗？", shadowOf(exit).getMessage().toString());
        // The prompt alone must not finish the activity; only its positive button does, and the
        // finish is waited for as looper work.
        assertFalse(activity.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the finish", () -> activity.isFinishing());
    }

    @Test
    public void loginAnswersFinishAndEnterGameLogs() throws Exception {
        startApp("p_register_mobile_et");
        js("login", "{}");
        // Before any sign-in, login answers at once with a result that holds "S01 login sfinish".
        // Passing toPage as the message makes a failure show everything the page has received.
        assertTrue(toPage(), toPage().contains("S01 login sfinish"));
        js("enterGame", "{\"roleId\":\"r77\"}");
        assertTrue(logged("play_800_lyj", "提交进入游戏"));
        // toPage accumulates, so after enterGame the page must still hold exactly one line, the
        // login answer. enterGame only writes a log message.
        assertEquals(toPage(), 1, toPage().split("\n").length);
    }
}

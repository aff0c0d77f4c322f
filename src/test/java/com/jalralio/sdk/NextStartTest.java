package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dx.lyj.AppHarness;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The next start after a sign-in (welcome auto-login, switch, session sign-in, expiry). */
public class NextStartTest extends AppHarness {

    private Dialog nextStart(String firstScreenId) {
        stopApp();
        return startApp(firstScreenId);
    }

    @Test
    public void theLastAccountSignsInOnItsOwnOnTheNextStart() {
        String uid = signIn();
        String session = gameUrl().replaceAll(".*&sessionId=", "");
        Dialog welcome = nextStart("p_welcome_account");
        assertEquals("138****5678 登录中...", text(welcome, "p_welcome_account"));

        String url = gameUrl();
        Map<String, String> login = server.requests("/api/login").get(0);
        assertEquals(uid, login.get("uid"));
        assertEquals(session, login.get("sessionid"));
        assertTrue(url, url.contains("&id=" + uid + "&name=13812345678&"));
        assertFalse(url, url.endsWith(session));
    }

    @Test
    public void switchOpensTheSwitcherWhereTheStoredSessionSignsIn() {
        String uid = signIn();
        Dialog welcome = nextStart("p_welcome_switch");
        click(welcome, "p_welcome_switch");
        Dialog switcher = screen("p_switch_account_button");
        assertFalse(welcome.isShowing());
        assertEquals("13812345678", text(switcher, "p_switch_account_username_et"));

        click(switcher, "p_switch_account_button");
        assertTrue(gameUrl().contains("&id=" + uid + "&name=13812345678&"));
        List<Map<String, String>> logins = server.requests("/api/login");
        assertEquals(1, logins.size());
        assertEquals("", logins.get(0).get("password"));
        assertEquals(uid, logins.get(0).get("uid"));
    }

    @Test
    public void anExpiredSessionLeadsToThePhoneScreen() {
        signIn();
        server.expireSessions();
        Dialog phone = nextStart("p_register_mobile_et");
        assertEquals("登录已过期,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("13812345678", text(phone, "p_register_mobile_et"));

        // back to the switcher: its session sign-in is refused with 1110 the same way
        click(phone, "p_title_ll");
        Dialog switcher = screen("p_switch_account_button");
        click(switcher, "p_switch_account_button");
        waitUntil("the switcher to close", () -> !switcher.isShowing());
        screen("p_register_mobile_et");
        assertEquals(2, server.requests("/api/login").size());
        assertEquals("登录已过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}

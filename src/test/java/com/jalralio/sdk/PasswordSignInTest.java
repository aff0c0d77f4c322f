package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dx.lyj.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Password sign-in, with the saved-accounts drop-down. */
public class PasswordSignInTest extends AppHarness {

    @Test
    public void aKnownAccountPickedFromTheDropDownSignsInAndAWrongPasswordIsRefused() throws Exception {
        // an account the server knows, made through the app, then a logout from the game
        Dialog reg = RegisterTest.registerScreen(startApp("p_register_mobile_account"));
        String account = text(reg, "p_register_account_et");
        String password = text(reg, "p_register_password_et");
        click(reg, "p_register_button");
        String firstGame = gameUrl();
        js("logout", "{}");
        click(screen("p_switch_account_more"), "p_switch_account_more");
        click(screen("p_register_mobile_account"), "p_register_mobile_account");
        Dialog login = screen("p_login_drop_down");

        type(login, "p_login_password_et", "wrong-" + password);
        click(login, "p_login_button");
        waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isShowing());

        type(login, "p_login_username_et", "");
        assertEquals("", text(login, "p_login_password_et"));
        click(login, "p_login_drop_down");
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(1, list.getCount());
        assertEquals(account, ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals(account, text(login, "p_login_username_et"));
        assertEquals(password, text(login, "p_login_password_et"));

        click(login, "p_login_button");
        screen("p_welcome_greet");
        assertEquals(password, server.requests("/api/login").get(1).get("password"));
        waitUntil("the game page again", () -> !firstGame.equals(gameUrl()));
        assertTrue(gameUrl().contains("&name=" + account + "&"));
    }

    @Test
    public void emptyFieldsAreRefusedWithAMessage() {
        click(startApp("p_register_mobile_account"), "p_register_mobile_account");
        Dialog login = screen("p_login_button");
        type(login, "p_login_username_et", "player01");
        click(login, "p_login_button");
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/login").isEmpty());
        assertTrue(login.isShowing());
    }
}

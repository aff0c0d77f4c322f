package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dx.lyj.AppHarness;
import com.dx.lyj.PhoneSignInTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Password recovery through the account's bound mobile, then sign-in with the new password. */
public class PasswordRecoveryTest extends AppHarness {

    @Test
    public void aCodeToTheBoundMobileSetsANewPasswordThatSignsIn() throws Exception {
        // a guest account with 13900001111 bound to it, then signed out from the game
        click(guestTip(), "p_tips_button");
        Dialog bind = screen("p_binding_mobile_number");
        String account = text(bind, "p_binding_username_et");
        type(bind, "p_binding_code_et", sendCode(bind, "p_binding_mobile_number", "13900001111", "p_binding_again"));
        click(bind, "p_binding_button");
        String before = gameUrl();
        js("logout", "{}");
        click(screen("p_switch_account_more"), "p_switch_account_more");
        click(screen("p_register_mobile_account"), "p_register_mobile_account");
        click(screen("p_login_find_password"), "p_login_find_password");

        Dialog reset = screen("p_reset_account_et");
        type(reset, "p_reset_account_et", account);
        click(reset, "p_reset_button");
        Dialog check = screen("p_reset_code_et");
        assertEquals("您的密保手机是139****1111,请查收", text(check, "p_reset_mobile_number"));
        String code = ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
        type(check, "p_reset_code_et", code);
        type(check, "p_reset_pwd_et", "12345");
        click(check, "p_reset_button");
        assertEquals("密码长度不能小于6位,大于30位", ShadowToast.getTextOfLatestToast());
        type(check, "p_reset_pwd_et", "newpass66");
        click(check, "p_reset_button");

        // back at sign-in, the account filled in with the password it had before: refused
        Dialog login = screen("p_login_password_et");
        assertFalse(check.isShowing());
        assertEquals(account, text(login, "p_login_username_et"));
        click(login, "p_login_button");
        waitUntil("the old password refused", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, "p_login_password_et", "newpass66");
        click(login, "p_login_button");
        waitUntil("the game page again", () -> !gameUrl().equals(before));
        assertTrue(gameUrl().contains("&name=" + account + "&"));
        Map<String, String> sent = server.requests("/api/newresetpasswd").get(0);
        assertEquals(account, sent.get("account"));
        assertEquals("13900001111", sent.get("mobile"));
    }

    @Test
    public void anEmptyOrUnknownAccountIsRefused() {
        click(startApp("p_register_mobile_account"), "p_register_mobile_account");
        click(screen("p_login_find_password"), "p_login_find_password");
        Dialog account = screen("p_reset_account_et");
        click(account, "p_reset_button");
        assertEquals("请输入正确的登录账号/手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/getMobilePhone").isEmpty());

        type(account, "p_reset_account_et", "nobody1");
        click(account, "p_reset_button");
        waitUntil("the refusal", () -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(account.isShowing());
        assertNull(showing("p_reset_code_et"));
    }
}

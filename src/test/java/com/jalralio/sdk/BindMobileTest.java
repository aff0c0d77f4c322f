/*
 * Follows the guest tip's button to the bind-mobile screen and checks binding through the local
 * server. A sent code binds the mobile and signs the guest account in, while an empty code field
 * or a wrong code is refused and leaves the screen open.
 */
package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dx.lyj.AppHarness;
import com.dx.lyj.PhoneSignInTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Binding a mobile to a guest account (reached from the guest tip), signed in afterwards. */
public class BindMobileTest extends AppHarness {

    @Test
    public void aCodeBindsTheMobileAndSignsTheAccountIn() {
        click(guestTip(), "p_tips_button");
        Dialog bind = screen("p_binding_mobile_number");
        // The guest account and password are read from the bind screen, so the bind request and
        // the game URL can be checked against them.
        String account = text(bind, "p_binding_username_et");
        String code = sendCode(bind, "p_binding_mobile_number", "13900001111", "p_binding_again");
        type(bind, "p_binding_code_et", code);
        click(bind, "p_binding_button");

        String url = gameUrl();
        assertTrue(url, url.contains("&name=" + account + "&"));
        Map<String, String> sent = server.requests("/api/newbindmobile").get(0);
        assertEquals(account, sent.get("account"));
        assertEquals(text(bind, "p_binding_pwd_et"), sent.get("password"));
        assertEquals("13900001111", sent.get("mobile"));
        assertEquals(code, sent.get("code"));
        // The code request made from the bind screen must carry type bind.
        assertEquals("bind", server.requests("/api/sendmobilecode").get(0).get("type"));
    }

    @Test
    public void anEmptyFieldOrAWrongCodeIsRefused() {
        click(guestTip(), "p_tips_button");
        Dialog bind = screen("p_binding_mobile_number");
        sendCode(bind, "p_binding_mobile_number", "13900001111", "p_binding_again");
        // The code field is still empty, so the button is refused with a toast and no bind request
        // reaches the server.
        click(bind, "p_binding_button");
        assertEquals("账号,密码,手机号,验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/newbindmobile").isEmpty());

        // A wrong code is refused with the 验证码错误 toast, the screen stays up and no welcome screen
        // appears.
        type(bind, "p_binding_code_et", "000000x");
        click(bind, "p_binding_button");
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isShowing());
        assertNull(showing("p_welcome_greet"));
    }
}

/*
 * Drives the phone sign-in screen by view ids. A code sent by the local PlatformServer, and read
 * back from the toast, signs the player in and loads the game page. A wrong code is refused and
 * keeps the screen open.
 */
package com.dx.lyj;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Phone sign-in, and the signed-in player reaching the game page. */
public class PhoneSignInTest extends AppHarness {

    @Test
    public void aSentCodeSignsInAndTheGameIsLoadedWithTheSignInData() {
        Dialog phone = startApp("p_register_mobile_et");
        // The fragment tagged df is added while the first screen shows; it is waited out at the
        // end, after the game page has loaded.
        assertTrue(activity.getFragmentManager().findFragmentByTag("df").isAdded());
        String code = sendCode(phone, "p_register_mobile_et", "13812345678", "p_register_mobile_again");
        type(phone, "p_register_mobile_code_et", code);
        click(phone, "p_register_mobile_button");

        screen("p_welcome_greet");
        String url = gameUrl();
        // The uid is cut from the URL's id parameter: "...&id=u5&..." gives u5. The same uid must
        // also appear as a JSON uid value in the URL.
        String uid = url.replaceAll(".*&id=([^&]*).*", "$1");
        assertTrue(url, url.startsWith("file:///android_asset/www/index.html?dx_channel=babaiwanAndriod"));
        assertTrue(url, url.contains("\"uid\":\"" + uid + "\""));
        assertTrue(url, url.contains("&name=13812345678&gameId=lyjplzw&appId=lyj_data&platformId=p8&sessionId="));
        waitUntil("the splash to go", () -> activity.getFragmentManager().findFragmentByTag("df") == null);
    }

    @Test
    public void aWrongCodeIsRefused() {
        Dialog phone = startApp("p_register_mobile_et");
        sendCode(phone, "p_register_mobile_et", "13812345678", "p_register_mobile_again");
        // sendCode keeps only the digits of the toast, so a code ending in x can never match a
        // sent one.
        type(phone, "p_register_mobile_code_et", "000000x");
        click(phone, "p_register_mobile_button");
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.isShowing());
        assertNull(showing("p_welcome_greet"));
    }
}

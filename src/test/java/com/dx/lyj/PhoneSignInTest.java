package com.dx.lyj;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 9: phone sign-in, and the signed-in player reaching the game page. */
public class PhoneSignInTest extends AppHarness {

    static String sendCode(Dialog d, String mobileId, String mobile, String buttonId) {
        type(d, mobileId, mobile);
        click(d, buttonId);
        waitUntil("the code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码已发送"));
        return ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
    }

    @Test
    public void aSentCodeSignsInAndTheGameIsLoadedWithTheSignInData() {
        Dialog phone = startApp("p_register_mobile_et");
        String code = sendCode(phone, "p_register_mobile_et", "13812345678", "p_register_mobile_again");
        type(phone, "p_register_mobile_code_et", code);
        click(phone, "p_register_mobile_button");

        screen("p_welcome_greet");
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil("the game page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("&id="));
        String url = shadowOf(web).getLastLoadedUrl();
        String uid = url.replaceAll(".*&id=([^&]*).*", "$1");
        assertTrue(url, url.startsWith("file:///android_asset/www/index.html?dx_channel=babaiwanAndriod"));
        assertTrue(url, url.contains("\"uid\":\"" + uid + "\""));
        assertTrue(url, url.contains("&name=13812345678&gameId=lyjplzw&appId=lyj_data&platformId=p8&sessionId="));
    }

    @Test
    public void aWrongCodeIsRefused() {
        Dialog phone = startApp("p_register_mobile_et");
        sendCode(phone, "p_register_mobile_et", "13812345678", "p_register_mobile_again");
        type(phone, "p_register_mobile_code_et", "000000x");
        click(phone, "p_register_mobile_button");
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.isShowing());
        assertNull(showing("p_welcome_greet"));
    }
}

package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;

import com.dx.lyj.AppHarness;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.Message;
import com.jalralio.sdk.net.PRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules for every request: a failure envelope reaches onFailure with its code and
 * message, a network error reaches onError, and the loading dialog closes on every path.
 */
public class PRequestTest extends AppHarness {

    @Test
    public void aFailureEnvelopeReachesOnFailureWithItsCodeAndMessage() {
        startApp("p_register_mobile_et");
        HttpStatus[] failure = new HttpStatus[1];
        PRequest.sendCode("12345", "login", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message result) {
                fail("a refused number was accepted");
            }

            @Override
            public void onFailure(HttpStatus status) {
                failure[0] = status;
                super.onFailure(status);
            }
        });
        assertNotNull(showing("p_loading_iv"));
        waitUntil("the failure", () -> failure[0] != null);
        assertEquals(1006, failure[0].getData().getErrorcode());
        assertEquals("手机号格式错误", failure[0].getData().getMsg());
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(showing("p_loading_iv"));
    }

    @Test
    public void aSuccessAndANetworkErrorBothCloseTheLoadingDialog() {
        Dialog phone = startApp("p_register_mobile_et");
        type(phone, "p_register_mobile_et", "13812345678");
        view(phone, "p_register_mobile_again").performClick();
        assertNotNull(showing("p_loading_iv"));
        waitUntil("the code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码已发送"));
        assertNull(showing("p_loading_iv"));

        server.stop();
        type(phone, "p_register_mobile_code_et", "123456");
        view(phone, "p_register_mobile_button").performClick();
        assertNotNull(showing("p_loading_iv"));
        waitUntil("the network error", () -> "当前网络异常,请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing("p_loading_iv"));
        assertTrue(phone.isShowing());
    }
}

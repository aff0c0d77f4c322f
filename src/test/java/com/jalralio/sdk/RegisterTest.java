package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.TextView;

import com.dx.lyj.AppHarness;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Account registration from the password screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest extends AppHarness {

    /** From the phone screen to the registration screen, once the server's guest account is filled in. */
    static Dialog registerScreen(Dialog phone) {
        click(phone, "p_register_mobile_account");
        click(screen("p_login_register_tv"), "p_login_register_tv");
        Dialog reg = screen("p_register_account_et");
        waitUntil("the offered account", () -> text(reg, "p_register_password_et").length() > 0);
        return reg;
    }

    @Test
    public void theOfferedAccountIsRegisteredSavedAsAPictureAndSignedIn() throws Exception {
        Dialog reg = registerScreen(startApp("p_register_mobile_account"));
        String account = text(reg, "p_register_account_et");
        String password = text(reg, "p_register_password_et");
        assertTrue(account, account.matches("g\\d+"));
        click(reg, "p_register_button");

        screen("p_welcome_greet");
        Map<String, String> sent = server.requests("/api/regist").get(0);
        assertEquals(account, sent.get("account"));
        assertEquals(password, sent.get("password"));
        assertTrue(gameUrl().contains("&name=" + account + "&"));
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".png"));
        byte[] png = Files.readAllBytes(pictures[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(picture.getWidth() > 1 && picture.getHeight() > 1);
    }

    @Test
    public void noAgreementATooShortAccountOrATooLongPasswordIsRefused() {
        Dialog reg = registerScreen(startApp("p_register_mobile_account"));
        click(reg, "p_register_agree");
        click(reg, "p_register_button");
        assertEquals("请阅读并同意《用户服务协议》", ShadowToast.getTextOfLatestToast());

        click(reg, "p_register_agree");
        type(reg, "p_register_account_et", "abcd");
        click(reg, "p_register_button");
        assertEquals("账号长度不能小于5位,大于60位", ShadowToast.getTextOfLatestToast());

        type(reg, "p_register_account_et", "abcde");
        type(reg, "p_register_password_et", "p234567890123456789012345678901");
        click(reg, "p_register_button");
        assertEquals("密码长度不能小于6位,大于30位", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/regist").isEmpty());
        assertTrue(reg.isShowing());
    }
}

package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dx.lyj.AppHarness;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;

import org.junit.Test;

/** One-tap sign-in as a guest, then the guest-tip screen (bind or continue). */
public class GuestSignInTest extends AppHarness {

    @Test
    public void continueSignsTheGuestInAndLoadsTheGame() {
        Dialog tip = guestTip();
        assertEquals(1, server.requests("/api/defaultaccount").size());
        click(tip, "p_tips_continue");
        Dialog welcome = screen("p_welcome_greet");
        String url = gameUrl();
        String account = url.replaceAll(".*&name=([^&]*)&.*", "$1");
        assertTrue(url, account.matches("g\\d+"));
        assertTrue(((TextView) view(welcome, "p_welcome_greet")).getText().toString().startsWith(account));
    }

    @Test
    public void bindOpensTheBindingScreenWithTheGuestAccountLocked() {
        Dialog tip = guestTip();
        click(tip, "p_tips_button");
        Dialog bind = screen("p_binding_username_et");
        assertFalse(tip.isShowing());
        TextView account = view(bind, "p_binding_username_et");
        TextView password = view(bind, "p_binding_pwd_et");
        UserEntity guest = PDBHelper.getInstance().SearchUser().get(0);
        assertEquals("3", guest.getIstemp());
        assertEquals(guest.getAccount(), account.getText().toString());
        assertEquals(guest.getPassword(), password.getText().toString());
        assertFalse(account.isEnabled() || password.isEnabled());
    }
}

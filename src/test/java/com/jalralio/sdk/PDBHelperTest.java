package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dx.lyj.AppHarness;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;

import java.util.List;

import org.junit.Test;

/** The saved accounts, kept in SQLite through PDBHelper as the sign-ins store them. */
public class PDBHelperTest extends AppHarness {

    private static String accounts() {
        StringBuilder names = new StringBuilder();
        for (UserEntity u : PDBHelper.getInstance().SearchUser()) {
            names.append(u.getAccount()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void signInsSaveUpdateAndSortTheAccountsAndDelUserRemovesOne() {
        signIn(startApp("p_register_mobile_et"), "13800000001");
        UserEntity first = PSDKHelper.getNowLoginUser();
        // found again by a new helper, from the database
        PDBHelper.getInstance().onDestroy();
        UserEntity saved = PDBHelper.getInstance().SearchUser(first.getUid());
        assertEquals("13800000001", saved.getAccount());
        assertEquals(first.getSessionid(), saved.getSessionid());

        PSDKHelper.getInstance().mobileRegisterUI();
        signIn(screen("p_register_mobile_et"), "13800000002");
        assertEquals("13800000002 13800000001", accounts());

        // the next sign-in of the first account updates its row and puts it first
        PSDKHelper.getInstance().mobileRegisterUI();
        signIn(screen("p_register_mobile_et"), "13800000001");
        assertEquals("13800000001 13800000002", accounts());
        UserEntity updated = PDBHelper.getInstance().SearchUser(first.getUid());
        assertNotEquals(saved.getSessionid(), updated.getSessionid());
        assertEquals(PSDKHelper.getNowLoginUser().getSessionid(), updated.getSessionid());
        assertTrue(Long.parseLong(updated.getLastLoginTime()) > Long.parseLong(saved.getLastLoginTime()));

        PDBHelper.getInstance().DelUser(first.getUid());
        assertNull(PDBHelper.getInstance().SearchUser(first.getUid()));
        assertEquals("13800000002", accounts());
    }
}

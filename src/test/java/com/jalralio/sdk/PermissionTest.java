package com.jalralio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dx.lyj.AppHarness;
import com.jalralio.sdk.callback.PermissionGrant;
import com.jalralio.sdk.utils.PPermission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 17: a refused permission opens PermissionUI, its button the app's settings, and the result
 * of that screen, through MainActivity and the channel, answers the request.
 */
public class PermissionTest extends AppHarness {

    private final String[] answer = new String[1];

    /** Requests READ_PHONE_STATE, refuses it, goes to settings and comes back; returns the answer. */
    private String refuseThenComeBackFromSettings(boolean grantedInSettings) {
        answer[0] = null;
        PPermission.getInstance().requestPermission(activity, Manifest.permission.READ_PHONE_STATE, new PermissionGrant() {
            @Override
            public void onPermissionGranted() {
                answer[0] = "granted";
            }

            @Override
            public void onPermissionRefused() {
                answer[0] = "refused";
            }
        });
        // the system's answer: refused
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PPermission.PERMISSION_CODE, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        Dialog warm = screen("p_permission_button");
        assertNull(answer[0]);

        click(warm, "p_permission_button");
        assertFalse(warm.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.lyj.plzw", settings.intent.getDataString());
        if (grantedInSettings) {
            grant(Manifest.permission.READ_PHONE_STATE);
        }
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        return answer[0];
    }

    @Test
    public void theSettingsResultAnswersTheRequest() {
        startApp("p_register_mobile_et");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("refused", refuseThenComeBackFromSettings(false));
        assertEquals("granted", refuseThenComeBackFromSettings(true));
    }
}

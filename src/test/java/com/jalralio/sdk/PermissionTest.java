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
 * A refused permission opens PermissionUI, its button the app's settings, and the result
 * of that screen, through MainActivity and the channel, answers the request.
 */
public class PermissionTest extends AppHarness {

    private final String[] answer = new String[1];

    /** Requests the permission; returns the system's request that this started. */
    private ShadowActivity.IntentForResult ask(String permission) {
        answer[0] = null;
        PPermission.getInstance().requestPermission(activity, permission, new PermissionGrant() {
            @Override
            public void onPermissionGranted() {
                answer[0] = "granted";
            }

            @Override
            public void onPermissionRefused() {
                answer[0] = "refused";
            }
        });
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PPermission.PERMISSION_CODE, asked.requestCode);
        return asked;
    }

    /** Requests the permission, refuses it, goes to settings and comes back; returns the answer. */
    private String refuseThenComeBackFromSettings(String permission, boolean grantedInSettings) {
        // the system's answer: refused
        shadowOf(activity).receiveResult(ask(permission).intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        Dialog warm = screen("p_permission_button");
        assertNull(answer[0]);

        click(warm, "p_permission_button");
        assertFalse(warm.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.lyj.plzw", settings.intent.getDataString());
        if (grantedInSettings) {
            grant(permission);
        }
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        return answer[0];
    }

    @Test
    public void theSettingsResultAnswersTheRequest() {
        startApp("p_register_mobile_et");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("refused", refuseThenComeBackFromSettings(Manifest.permission.READ_PHONE_STATE, false));
        assertEquals("granted", refuseThenComeBackFromSettings(Manifest.permission.READ_PHONE_STATE, true));
        // the camera is still refused, whatever the phone state permission is
        assertEquals("refused", refuseThenComeBackFromSettings(Manifest.permission.CAMERA, false));
    }

    @Test
    public void anInterruptedRequestIsTakenAsARefusal() {
        startApp("p_register_mobile_et");
        // the system's answer to an interrupted request carries no results
        shadowOf(activity).receiveResult(ask(Manifest.permission.CAMERA).intent, Activity.RESULT_CANCELED, null);
        screen("p_permission_button");
        assertNull(answer[0]);
    }
}

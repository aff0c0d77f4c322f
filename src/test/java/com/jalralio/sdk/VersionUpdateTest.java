package com.jalralio.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dx.lyj.AppHarness;
import com.dx.lyj.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A newer version on the server -> notice dialog -> the APK downloaded and offered to install. */
public class VersionUpdateTest extends AppHarness {

    @Test
    public void aNewerVersionAsksToUpdateThenDownloadsAndInstallsTheApk() throws Exception {
        server.setLatestVersion(2);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitUntil("the update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请更新到最新版本", shadowOf(notice).getMessage().toString());
        // no sign-in while the update is due
        assertNull(showing("p_register_mobile_et"));

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        waitUntil("the install screen", () -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(1, server.requests("/download/app.apk").size());
        byte[] apk = Files.readAllBytes(new File(install[0].getData().getPath()).toPath());
        assertArrayEquals("PK\3\4 stand-in apk".getBytes(StandardCharsets.ISO_8859_1), apk);
    }
}

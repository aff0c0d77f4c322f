/*
 * Requests READ_PHONE_STATE through one shared instance and reports the outcome once through a
 * PermissionGrant. If the permission is already held, the grant is answered at once. Otherwise the
 * grant is stored, and the host must forward onRequestPermissionsResult and onActivityResult here.
 * After a refusal, a dialog offers the settings page or cancel.
 */
package com.wx.platform.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Asks for the phone-state permission before the SDK starts. A refusal offers the app's settings
 * page; coming back from it decides. Its own request code keeps it apart from PPermission (777).
 */
public class WXPermission {

	/**
	 * Used as both the permission request code and the settings-page request code, so both
	 * callbacks filter on it.
	 */
	private static final int PERMISSION_CODE = 778;
	private static WXPermission instance;
	/**
	 * The waiting callback; null means no request is pending, and any result that arrives then is
	 * ignored.
	 */
	private PermissionGrant grant;

	private WXPermission() {
	}

	public static WXPermission getInstance() {
		if (instance == null) {
			instance = new WXPermission();
		}
		return instance;
	}

	public void requestPermission(Activity activity, PermissionGrant grant) {
		if (isGranted(activity)) {
			grant.onPermissionGranted();
			return;
		}
		// Stored only when the system prompt is shown; a second request before the answer replaces
		// the first grant.
		this.grant = grant;
		activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_CODE);
	}

	public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != PERMISSION_CODE || grant == null) {
			return;
		}
		// An empty result array counts as a refusal and also shows the dialog.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			finish(true);
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage("游戏需要读取手机状态权限，请在设置中开启")
				.setCancelable(false)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
						// The result comes back to onActivityResult with the same code, which
						// checks the permission again instead of reading resultCode.
						activity.startActivityForResult(intent, PERMISSION_CODE);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish(false);
					}
				})
				.show();
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode == PERMISSION_CODE && grant != null) {
			finish(isGranted(activity));
		}
	}

	private boolean isGranted(Activity activity) {
		// Below Android 6.0 permissions are granted at install, so this is always true there.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
	}

	private void finish(boolean granted) {
		// grant is cleared before the callback, so a new request made inside the callback is kept
		// and a late result is ignored.
		PermissionGrant pending = grant;
		grant = null;
		if (granted) {
			pending.onPermissionGranted();
		} else {
			pending.onPermissionRefuse();
		}
	}

	public interface PermissionGrant {
		void onPermissionGranted();

		void onPermissionRefuse();
	}
}

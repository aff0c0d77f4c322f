/*
 * Asks for one runtime permission at a time and reports the outcome through a PermissionGrant
 * callback. requestPermission stores the callback and the permission, then grants at once below
 * Android 6.0 or when the permission is already held; otherwise it asks the system with request
 * code 777. The host Activity must pass its onRequestPermissionsResult and onActivityResult calls
 * to this class. A denial shows the SDK's permission UI, whose button opens the app's system
 * settings page, and on return the stored permission is checked again. The singleton holds only
 * the latest request, so a new request replaces the callback of an earlier one.
 */
package com.jalralio.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jalralio.sdk.callback.PermissionGrant;
import com.jalralio.sdk.callback.ViewListener;
import com.jalralio.sdk.common.PSDKHelper;

import java.util.ArrayList;

/**
 * 权限判断和管理
 */
public class PPermission {

    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Both the permission request and the settings screen launch use this code, so both callbacks
     * below filter on it.
     */
    public static final int PERMISSION_CODE = 777;
    // 1、所需的全部权限
    private static final String[] requestPermissions = {
            PERMISSION_READ_PHONE_STATE,//手机信息
            PERMISSION_CALL_PHONE,//拨打电话
            PERMISSION_CAMERA,//摄像头
            PERMISSION_READ_EXTERNAL_STORAGE,//读取存储
            PERMISSION_WRITE_EXTERNAL_STORAGE//写入存储
    };
    private static final String TAG = "PPermission";
    private static PPermission instance = null;
    /**
     * Set by requestPermission and cleared by onDestroy; no grant or refusal callback is made
     * while it is null.
     */
    private PermissionGrant grant = null;
    private String permission = null;

    private PPermission() {
    }

    public static PPermission getInstance() {
        if (instance == null) {
            synchronized (PPermission.class) {
                if (instance == null) {
                    instance = new PPermission();
                }
            }
        }
        return instance;
    }

    // 2、检测权限
    public void requestPermission(Activity activity, String permission, PermissionGrant grant) {
        // A null activity or callback fails at once here instead of failing later inside the
        // result callbacks.
        if (activity == null || grant == null) {
            throw new RuntimeException("Permission init error!!");
        }
        this.grant = grant;
        this.permission = permission;
        //检测权限 android 6.0以下不需要动态申请权限 android 6.0以上才需要动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            grant.onPermissionGranted();
        } else {
            // Only this one permission is requested, and the answer arrives later in
            // onRequestPermissionsResult, not here.
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {//未授权
                ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_CODE);
            } else {//已授权
                grant.onPermissionGranted();
            }
        }
    }

    // 3、处理权限回调结果
    public void onRequestPermissionsResult(final Activity activity, final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.e(TAG, "requestCode =" + requestCode);
        if (PERMISSION_CODE == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first result is read, because requestPermission always asks for exactly one
            // permission. An interrupted request gives no results and counts as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The callback is not called on denial; it is called only after the user opens
                // settings and comes back through onActivityResult.
                showMessage(new ViewListener() {
                    @Override
                    public void onClick() {
                        // 打开系统设置
                        openSettingActivity(activity);
                    }
                });
            } else {
                //PERMISSION_GRANTED : 允许相应的权限
                if (grant != null) {
                    grant.onPermissionGranted();
                }
            }
        }
    }

    /**
     * Returns null below Android 6.0. Otherwise it returns the listed permissions that are not yet
     * held, in list order, and an empty list means all are granted.
     */
    private ArrayList<String> getNoGrantedPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }

        ArrayList<String> permissions = new ArrayList<>();
        String curPermission;

        for (int i = 0; i < requestPermissions.length; i++) {
            curPermission = requestPermissions[i];

            int permissionCheck = ContextCompat.checkSelfPermission(activity, curPermission);
            boolean granted = (permissionCheck == PackageManager.PERMISSION_GRANTED);
            if (!granted) {
                permissions.add(curPermission);
            }
        }
        return permissions;
    }

    /**
     * 启动当前应用设置页面
     */
    private void openSettingActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        LogUtils.e(TAG, "PackageName: " + activity.getPackageName());
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The settings page is started for a result with the same code, so returning from it
        // reaches onActivityResult for a recheck.
        activity.startActivityForResult(intent, PERMISSION_CODE);
    }

    // 4、重写Activity的onActivityResult() 方法进行前台验证判断
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // After settings, the permission that was requested is checked again.
        if (grant != null && requestCode == PERMISSION_CODE) {
            // resultCode is not used; the current grant state of the stored permission decides.
            if (ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                grant.onPermissionRefused();
            } else {
                grant.onPermissionGranted();
            }
        }
    }

    /**
     * 显示提示消息
     */
    private void showMessage(ViewListener listener) {
        PSDKHelper.getInstance().showPermissionUI(listener);
    }

    /**
     * Dropping the callback stops any further onPermissionGranted or onPermissionRefused call for
     * the pending request.
     */
    public void onDestroy() {
        grant = null;
    }
}

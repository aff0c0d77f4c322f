/*
 * Two-method callback that splits a permission request's result into a granted path and a refused
 * path.
 */
package com.jalralio.sdk.callback;

/**
 * 权限申请结果回调
 */
public interface PermissionGrant {
    void onPermissionGranted();

    void onPermissionRefused();
}

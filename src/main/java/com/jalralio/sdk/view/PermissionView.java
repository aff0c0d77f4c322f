package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;

/**
 * 权限提示界面
 */
public interface PermissionView extends PBaseView {
}

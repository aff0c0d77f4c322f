package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.view.PermissionView;

/**
 * 权限提示(无网络逻辑)
 */
public class PermissionPresenter extends PBasePresenter<PermissionView> {
}

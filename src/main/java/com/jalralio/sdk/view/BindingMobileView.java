/*
 * Callbacks for the mobile-binding screen: whether the code was sent, and login success with the
 * user.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.UserEntity;

/**
 * 绑定手机界面回调
 */
public interface BindingMobileView extends PBaseView {
    void sendCodeSuccess(String message);

    void sendCodeFailure();

    void loginSuccess(UserEntity user);
}

/*
 * Callbacks for mobile-number login: whether the code was sent, login success or failure, and a
 * user routed to the tourist screen.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.UserEntity;

/**
 * 手机号登录界面回调
 */
public interface MobileRegisterView extends PBaseView {
    void sendCodeSuccess(String msg);

    void sendCodeFailure();

    void loginSuccess(UserEntity userEntity);

    void loginFailure();

    void loadTouristView(UserEntity userEntity);
}

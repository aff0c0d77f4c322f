/*
 * Callbacks for account login: success, or a user who is routed to the tourist screen.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.UserEntity;

/**
 * 账号密码登录界面回调
 */
public interface LoginView extends PBaseView {
    void loginSuccess(UserEntity userEntity);

    void loadTouristView(UserEntity userEntity);
}

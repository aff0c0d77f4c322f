/*
 * Callbacks for automatic login on the welcome screen: success with the user, or failure.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.UserEntity;

/**
 * 欢迎界面(自动登录)回调
 */
public interface WelcomeView extends PBaseView {
    void autoLoginSuccess(UserEntity user);

    void autoLoginFailure();
}

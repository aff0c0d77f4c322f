/*
 * Callbacks when switching accounts: session failure, login success, or a user sent to the tourist
 * screen.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.UserEntity;

/**
 * 切换账号界面回调
 */
public interface SwitchAccountView extends PBaseView {
    void sessionFailure();

    void loadTouristView(UserEntity user);

    void loginSuccess(UserEntity user);
}

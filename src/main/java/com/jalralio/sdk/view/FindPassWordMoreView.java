/*
 * Callbacks for the password-reset screen: the results of sending the verification code and of
 * resetting.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;

/**
 * 找回密码(验证码+新密码)界面回调
 */
public interface FindPassWordMoreView extends PBaseView {
    void sendCodeSuccess(String msg);

    void sendCodeFailure();

    void resetSuccess(String msg);

    void resetFailure();
}

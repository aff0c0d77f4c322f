package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;

/**
 * 找回密码(查询绑定手机)界面回调
 */
public interface FindPassWordView extends PBaseView {
    // username carries the account name (BindingInfo.username)
    void checkBindingSuccess(String mobile, String username, String msg);

    /**
     * Unlike most failure callbacks in these views, this one carries a message.
     */
    void checkBindFailure(String msg);
}

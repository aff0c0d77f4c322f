/*
 * First step of password recovery: looks up the mobile number bound to an account and hands the
 * number, username and server message to FindPassWordView.
 */
package com.jalralio.sdk.presenter;

import android.text.TextUtils;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.model.BindingInfo;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.FindPassWordView;

public class FindPassWordPresenter extends PBasePresenter<FindPassWordView> {

    /***
     * 检测账号的绑定状态
     * @param account
     */
    public void checkBindStatus(final String account) {

        // Empty input is rejected locally, with a message that accepts either a login account or a
        // phone number, so no request is sent.
        if (TextUtils.isEmpty(account)) {
            getView().checkBindFailure("请输入正确的登录账号/手机号");
            return;
        }

        LogUtils.d("Point","Check the start of the phone");
        PRequest.getMobileNumber(account, new PCallBack<BindingInfo>() {
            @Override
            public void onSuccess(BindingInfo entity) {
                // A null response produces no view callback.
                if (entity != null) {
                    getView().checkBindingSuccess(entity.mobile_phone,entity.username,entity.msg);
                }
            }
        });
    }
}

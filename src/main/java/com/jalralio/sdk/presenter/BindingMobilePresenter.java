/*
 * Binds a mobile number to an existing account in two steps. sendCode requests a verification code
 * with the "bind" purpose, then binding sends the account, password, number and that code. Results
 * reach BindingMobileView through PCallBack overrides. On a successful bind the view is notified
 * first and only then is the user saved through PDBHelper, the reverse of the order used during
 * registration.
 */
package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.Message;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.BindingMobileView;

public class BindingMobilePresenter extends PBasePresenter<BindingMobileView> {

    /***
     * 获取验证码
     * @param mobile
     */
    public void sendCode(String mobile) {
        LogUtils.d("Point", "Send code start");
        // "bind" selects the code purpose; the other presenters pass "find" and "login" to the
        // same request.
        PRequest.sendCode(mobile, "bind", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message != null) {
                    LogUtils.d("Point", "Send code success");
                    getView().sendCodeSuccess(message.msg);
                }
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                // The base failure handling runs first, then the view is told that the code was
                // not sent.
                super.onFailure(httpStatus);
                getView().sendCodeFailure();
            }
        });
    }

    /***
     * 绑定
     * @param account
     * @param password
     * @param mobileNumber
     * @param code
     */
    public void binding(String account, String password, String mobileNumber, String code) {
        LogUtils.d("Point", "Bindings start");
        PRequest.binding(account, password, mobileNumber, code, new PCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // A null entity gives no view call and stores nothing.
                if (userEntity != null) {
                    LogUtils.d("Point", "Bindings success");
                    getView().loginSuccess(userEntity);
                    PDBHelper.getInstance().addUser(userEntity);
                }
            }
        });
    }
}

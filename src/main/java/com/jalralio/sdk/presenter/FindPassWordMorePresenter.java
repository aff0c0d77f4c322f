/*
 * Second step of password recovery. It sends a "find" verification code to a mobile number, then
 * resets the password using the account, number, new password and code. Outcomes go to
 * FindPassWordMoreView through PCallBack. Nothing is stored locally here, because the user is
 * asked to log in again.
 */
package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.Message;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.FindPassWordMoreView;

public class FindPassWordMorePresenter extends PBasePresenter<FindPassWordMoreView> {

    /***
     * 获取验证码
     * @param mobile
     */
    public void sendCode(String mobile) {
        LogUtils.d("Point", "Send code start");
        // This is the same request used by the bind and login presenters, differing only in the
        // "find" purpose string.
        PRequest.sendCode(mobile, "find", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message message) {
                getView().sendCodeSuccess(message.msg);
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                // The base failure handling runs before the view learns that the code request
                // failed.
                super.onFailure(httpStatus);
                getView().sendCodeFailure();
            }
        });
    }

    /***
     * 重置密码
     * @param account
     * @param mobileNumber
     * @param newPassWord
     * @param code
     */
    public void resetPassword(String account, String mobileNumber, String newPassWord, String code) {
        LogUtils.d("Point", "reset start");
        // Argument order differs from this method's parameters: the new password comes before the
        // mobile number in the request.
        PRequest.resetPassword(account, newPassWord, mobileNumber, code, new PCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // A success callback carrying a null entity counts as a failed reset. A non-null
                // entity is used only for this check and is not saved.
                if (userEntity != null) {
                    LogUtils.d("Point", "reset success");
                    getView().resetSuccess("密码重置成功,请重新登录");
                } else {
                    getView().resetFailure();
                }
            }
        });
    }
}

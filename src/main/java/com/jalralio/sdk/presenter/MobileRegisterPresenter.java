/*
 * Covers phone-number login and one-tap default login. sendCode requests a "login" code,
 * mobileLogin exchanges the number and code for a user, and defaultLogin calls the server with no
 * credentials. Successful users are saved through PDBHelper and passed to MobileRegisterView. Like
 * LoginPresenter, defaultLogin shows the tourist reminder screen when isRemind is set. mobileLogin
 * saves the user before the view call; defaultLogin saves it after.
 */
package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.Message;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.MobileRegisterView;

public class MobileRegisterPresenter extends PBasePresenter<MobileRegisterView> {

    /***
     * 获取验证码
     * @param mobile
     */
    public void sendCode(String mobile) {
        LogUtils.d("Point","Send code start");
        // The "login" purpose string sets this code apart from the bind and find codes requested
        // elsewhere.
        PRequest.sendCode(mobile, "login", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message message) {
                getView().sendCodeSuccess(message.msg);
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                super.onFailure(httpStatus);
                // The base failure handling runs first, then the view is told the code could not
                // be sent.
                getView().sendCodeFailure();
            }
        });
    }

    /***
     * 手机号登陆
     * @param mobile
     * @param verification
     */

    public void mobileLogin(String mobile, String verification) {
        LogUtils.d("Point","Mobile login start");
        PRequest.mobileLogin(mobile, verification, new PCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                if (userEntity != null) {
                    LogUtils.d("Point","Mobile login success");

                    PDBHelper.getInstance().addUser(userEntity);
                    getView().loginSuccess(userEntity);
                }else {
                    // A null user is reported through sendCodeFailure, the same callback used when
                    // the code request itself fails.
                    getView().sendCodeFailure();
                }
            }
        });
    }

    /***
     * 默认登录
     * 默认注册
     */
    public void defaultLogin() {
        LogUtils.d("Point","Default login start");
        // No account or password is sent; as the method's doc says, this call serves as both
        // default login and default registration.
        PRequest.defaultLogin(new PCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    LogUtils.d("Point","Default login success");

                    if (userInfo.isRemind()) {
                        getView().loadTouristView(userInfo.getUserEntity());
                    } else {
                        getView().loginSuccess(userInfo.getUserEntity());
                    }
                    // Saving comes after the view call here, so a view that reads the local user
                    // list inside its callback may not yet see this user.
                    PDBHelper.getInstance().addUser(userInfo.getUserEntity());
                }
            }
        });
    }
}

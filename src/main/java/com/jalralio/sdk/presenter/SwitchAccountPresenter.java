/*
 * Logs back into a stored account using its uid and session instead of a password. The user is
 * saved through PDBHelper and routed to the tourist reminder or to login success, as in
 * LoginPresenter. Only a session-timeout error is passed on to SwitchAccountView.
 */
package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.SwitchAccountView;

public class SwitchAccountPresenter extends PBasePresenter<SwitchAccountView> {

    public void sessionLogin(String account, String uid, String session) {
        LogUtils.d("Point","session start");
        // The empty password, together with the filled uid and session, marks this as a session
        // login on the shared login request.
        PRequest.login(account, "", uid, session, new PCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    LogUtils.d("Point","session success");
                    // The user is saved before the branch, so it is stored on both paths.
                    PDBHelper.getInstance().addUser(userInfo.getUserEntity());
                    //控制是否加载游客账号提醒界面
                    if (userInfo.isRemind()) {
                        getView().loadTouristView(userInfo.getUserEntity());
                    } else {
                        getView().loginSuccess(userInfo.getUserEntity());
                    }
                }

            }

            @Override
            public void onFailure(HttpStatus response) {
                super.onFailure(response);
                // SESSION_TIMEOUT comes from PBasePresenter. Any other error code gets only the
                // base failure handling and no view callback.
                int errorCode = response.getData().getErrorcode();
                if (errorCode == SESSION_TIMEOUT) {
                    getView().sessionFailure();
                }
            }
        });
    }
}

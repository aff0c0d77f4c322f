/*
 * Logs in with account and password. Empty input is rejected with a toast; otherwise
 * PRequest.login is called with empty uid and session. The returned user is saved through
 * PDBHelper, then the view goes to the tourist reminder screen or to normal login success
 * depending on the response flag.
 */
package com.jalralio.sdk.presenter;

import android.text.TextUtils;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.LoginView;

public class LoginPresenter extends PBasePresenter<LoginView> {

    public void login(String account, String password) {

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            PTools.showToast(PSDKHelper.getActivity(), "账号或密码不能为空");
            return;
        }

        LogUtils.d("Point","Login start");
        // The two empty strings fill the uid and session slots of the shared login request, which
        // SwitchAccountPresenter fills instead when it logs in by session.
        PRequest.login(account, password, "", "", new PCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    LogUtils.d("Point","Login success");

                    // The user is saved before either view branch, so it is stored whether or not
                    // the reminder screen is shown.
                    PDBHelper.getInstance().addUser(userInfo.getUserEntity());
                    //控制是否加载游客账号提醒界面
                    if (userInfo.isRemind()) {
                        getView().loadTouristView(userInfo.getUserEntity());
                    } else {
                        getView().loginSuccess(userInfo.getUserEntity());
                    }
                }
            }
        });
    }
}

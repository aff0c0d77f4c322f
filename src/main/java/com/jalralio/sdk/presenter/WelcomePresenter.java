/*
 * Performs automatic login from stored values: account, user id, an optional password and a
 * session. A successful user is saved through PDBHelper, then the view receives autoLoginSuccess.
 * Both a failure response and a request error lead to autoLoginFailure. Every view call is guarded
 * against a missing view. The callback carries a UserEntity rather than the UserInfo used by
 * LoginPresenter, so there is no tourist-reminder branch.
 */
package com.jalralio.sdk.presenter;

import android.text.TextUtils;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.WelcomeView;

import okhttp3.Request;

public class WelcomePresenter extends PBasePresenter<WelcomeView> {
    public void autoLogin(String account, String userId, String pwd, String session) {
        LogUtils.d("Point","welcome  start");
        // A null password becomes "" before sending.
        PRequest.login(account, TextUtils.isEmpty(pwd) ? "" : pwd, userId, session, new PCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                if (userEntity != null) {
                    LogUtils.d("Point","welcome success");

                    PDBHelper.getInstance().addUser(userEntity);
                    WelcomeView view = getView();
                    if (view != null) {
                        view.autoLoginSuccess(userEntity);
                    }
                }
            }

            // A server failure and a transport error (onError below) end in the same
            // autoLoginFailure, so the view cannot tell them apart.
            @Override
            public void onFailure(HttpStatus response) {
                super.onFailure(response);
                WelcomeView view = getView();
                if (view != null) {
                    view.autoLoginFailure();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                WelcomeView view = getView();
                if (view != null) {
                    view.autoLoginFailure();
                }
            }

            // This is an empty override without a super call, so any base behaviour for this hook
            // is skipped for this request.
            @Override
            public void onComplete() {

            }

            // This is also empty with no super call, so nothing runs before the request is sent.
            @Override
            public void onRequestBefore() {

            }
        });
    }
}

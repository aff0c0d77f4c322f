/*
 * Drives the account-registration and guest-credential screens. Input is checked locally first,
 * then sent through PRequest, and results reach the attached AccountRegisterView through PCallBack
 * overrides. A successful registration is saved with PDBHelper before the view is told, so the
 * local user list is already updated when the view reacts. getGuestInfo only passes the
 * server-provided guest account and password on to the view.
 */
package com.jalralio.sdk.presenter;

import android.text.TextUtils;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.GuestStatus;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.AccountRegisterView;

/**
 * 账号注册的逻辑层控制类(Presenter)，继承自PBasePresenter
 */
public class AccountRegisterPresenter extends PBasePresenter<AccountRegisterView> {

    /***
     * 账号注册
     * @param account
     * @param password
     */
    public void accountRegister(String account, String password) {

        //账号或者密码为空
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            // Empty input is reported through the view. The length checks below show a toast
            // instead, so the view gets no failure callback for them.
            getView().registerFailure("账号或密码不能为空");
            return;
        }

        //长度判断
        if (account.length() < 5 || account.length() > 60) {
            // Bounds are inclusive: "abcd" (4 characters) is rejected and "abcde" (5) passes.
            PTools.showToast(PSDKHelper.getActivity(), "账号长度不能小于5位,大于60位");
            return;
        }
        // The password may be 6 to 30 characters inclusive; a 31-character password stops here and
        // no request is sent.
        if (password.length() < 6 || password.length() > 30) {
            PTools.showToast(PSDKHelper.getActivity(), "密码长度不能小于6位,大于30位");
            return;
        }

        LogUtils.d("Point","Registration begins");
        //网络请求
        PRequest.registByAccount(account, password, new PCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // A null entity ends the flow with no view callback and nothing stored.
                if (userEntity != null) {
                    LogUtils.d("Point","Registration success");
                    PDBHelper.getInstance().addUser(userEntity);
                    getView().registerSuccess(userEntity);
                }
            }
        });
    }

    /***
     * 游客信息
     */
    public void getGuestInfo() {
        PRequest.getGuestInfo(new PCallBack<GuestStatus>() {
            @Override
            public void onSuccess(GuestStatus guestStatus) {
                // Unlike the register callback, this one checks getView() for null, so a result
                // that arrives with no attached view is dropped.
                if (guestStatus != null&&getView()!=null) {
                    getView().guestSuccess(guestStatus.getAccount(),guestStatus.getPassword());
                }
            }
        });
    }
}

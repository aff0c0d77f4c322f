/*
 * Callback through which the SDK reports init, login, pay and logout outcomes, each as a PEnum
 * code plus a message.
 */
package com.jalralio.sdk.callback;

import com.jalralio.sdk.model.UserEntity;

/**
 * SDK对外监听回调
 */
public interface PListener {

    /**
     * There are six codes in all: login and logout have only a success value, while init and pay
     * also have a failure value.
     */
    enum PEnum {
        WX_INITIALIZE_SUCCESS,
        WX_INITIALIZE_FAILURE,
        WX_LOGIN_SUCCESS,
        WX_PAY_SUCCESS,
        WX_PAY_FAILURE,
        WX_LOGOUT_SUCCESS
    }

    //初始化
    void InitListener(PEnum code, String msg);

    //登录
    void LoginListener(PEnum code, String msg, UserEntity user);

    //支付(cp订单号)
    void PayListener(PEnum code, String msg, String cpOrderId);

    //注销
    void LogoutListener(PEnum code, String msg);
}

/*
 * Warning dialog shown after a tourist login, offering to bind a phone number or continue straight
 * into the game. backView records which screen opened it. goBack uses it, and it is passed on to
 * the binding screen so that screen can route back the same way.
 */
package com.jalralio.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.presenter.TouristTipPresenter;
import com.jalralio.sdk.view.TouristTipView;

/**
 * 警告，游客登陆
 */
public class TouristTipUI extends PBase<TouristTipView, TouristTipPresenter> implements TouristTipView, View.OnClickListener {

    private TextView p_tip_tv;                                  // 提示文字
    private Button p_tips_button;                               // 绑定手机号按钮
    private TextView p_tips_continue;                           // 直接进入游戏
    private UserEntity user;                                    // 游客登陆信息
    /**
     * goBack recognises "loginUI", "switchUI" and "mobileUI".
     */
    private String backView;

    @Override
    protected TouristTipPresenter createPresenter() {
        return new TouristTipPresenter();
    }

    @Override
    protected void initView() {
        p_tip_tv = thisDialog.PFindViewById("p_tip_tv");
        p_tips_button = thisDialog.PFindViewById("p_tips_button");
        p_tips_continue = thisDialog.PFindViewById("p_tips_continue");
    }

    public TouristTipUI(UserEntity user, String backView) {
        this.user = user;
        this.backView = backView;
    }


    @Override
    protected void initEvent() {
        p_tip_tv.setOnClickListener(this);
        p_tips_button.setOnClickListener(this);
        p_tips_continue.setOnClickListener(this);
    }

    @Override
    protected void goBack() {
        dismiss();
        // The comparison is called on the literal, so a null backView matches nothing. Any
        // unrecognised value only dismisses and opens no screen.
        if ("loginUI".equals(backView)) {
            PSDKHelper.getInstance().loginUI();
        } else if ("switchUI".equals(backView)) {
            PSDKHelper.getInstance().switchAccountUI();
        } else if ("mobileUI".equals(backView)) {
            PSDKHelper.getInstance().mobileRegisterUI();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == p_tip_tv.getId()) {

        } else if (view.getId() == p_tips_button.getId()) {
            dismiss();
            PSDKHelper.getInstance().bindingMobileUI(user, backView);
        } else if (view.getId() == p_tips_continue.getId()) {    // 直接进入游戏
            // With no user nothing happens and the dialog stays open. Otherwise the listener
            // receives the tourist user as a successful login before the welcome dialog opens in
            // non-automatic mode.
            if (user != null) {
                dismiss();
                PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS, "登录成功", user);
                PSDKHelper.getInstance().welcomeUI(user, false);
            }
        }
    }

    @Override
    protected TouristTipView createView() {
        return this;
    }

    @Override
    protected String getContentLayout() {
        return "p_tourist_tip";
    }
}

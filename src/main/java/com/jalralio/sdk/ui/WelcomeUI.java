/*
 * Welcome dialog shown after a login, in two modes chosen by isAuto. In automatic mode it shows a
 * spinner and the masked account, waits two seconds on a Timer, then asks WelcomePresenter to log
 * in again with the stored credentials; autoLoginSuccess and autoLoginFailure handle the outcome.
 * In the other mode the greeting appears at once and show schedules a dismiss after two seconds.
 * dismiss and onClick cancel the timer, and dismiss also cancels the animations, so the pending
 * automatic login does not run once the dialog closes or the user switches account before it
 * fires.
 */
package com.jalralio.sdk.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.presenter.WelcomePresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.WelcomeView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登陆成功后的欢迎界面,分自动登录和非自动登录2种情况
 */
public class WelcomeUI extends PBase<WelcomeView, WelcomePresenter> implements WelcomeView, View.OnClickListener {


    private Timer timer = null;
    private LinearLayout p_welcome_loading; // 自动登录提示
    private ImageView p_welcome_circle; // 自动登录旋转圆
    private RotateAnimation rotateAnimation;

    private AlphaAnimation appearAnimation;
    private RelativeLayout p_welcome_display;
    private TextView p_welcome_greet;
    private String displayName = "";
    private String account = "";
    private boolean isAuto = false;
    private TextView p_welcome_account;        // 登录中的账户
    private TextView p_welcome_switch;    // 切换账户


    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    /**
     * user must not be null, because getAccount is called before the try block.
     */
    public WelcomeUI(final UserEntity user, boolean isAuto) {

        this.isAuto = isAuto;
        displayName = user.getAccount();
        account = user.getAccount();
        try {
            if (PTools.checkMailBox(user.getAccount())) {
                displayName = user.getAccount().split("@")[0];
            } else {
                if (user.getAccount().length() >= 11) {
                    displayName = user.getAccount().substring(0, 3) + "****" + user.getAccount().substring(user.getAccount().length() - 4);
                }
            }
        } catch (Exception e) {
            // On any failure the full account is shown.
            displayName = user.getAccount();
            e.printStackTrace();
        }

        if (isAuto) {
            // Spins around its own centre once per second, repeating up to 1000 times.
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(1000);
            p_welcome_circle.startAnimation(rotateAnimation);
            p_welcome_loading.setVisibility(View.VISIBLE);
            p_welcome_account.setText(displayName + " 登录中...");

            timer = new Timer();
            // The TimerTask runs on the Timer's own thread, so the view work and presenter call
            // are posted to the UI thread. With no activity nothing is posted and the spinner
            // keeps turning.
            timer.schedule(new TimerTask() {
                public void run() {
                    //主线程加载
                    if (null != PSDKHelper.getActivity()) {
                        PSDKHelper.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // The switch control is hidden once the request starts, so
                                // switching is only possible during the first two seconds.
                                p_welcome_switch.setEnabled(false);
                                p_welcome_switch.setVisibility(View.INVISIBLE);
                                mPresenter.autoLogin(user.getAccount(), user.getUid(), user.getPassword(), user.getSessionid());
                            }
                        });
                    }
                }
            }, 2 * 1000);   // 两秒后执行
        } else {
            p_welcome_display.setVisibility(View.VISIBLE);
            p_welcome_greet.setText(displayName + ",欢迎您进入游戏!");
        }
    }

    @Override
    protected void initView() {

        // The window animation style and top gravity are set before the views are bound.
        int anim = PTools.getResId(PSDKHelper.getActivity(), "style", "p_auto_anim");
        thisDialog.getWindow().setWindowAnimations(anim);

        //设置具体弹窗类型
        thisDialog.getWindow().setGravity(Gravity.TOP);

        p_welcome_account = thisDialog.PFindViewById("p_welcome_account");
        p_welcome_switch = thisDialog.PFindViewById("p_welcome_switch");
        p_welcome_loading = thisDialog.PFindViewById("p_welcome_loading");   // 自动登录过渡弹窗
        p_welcome_display = thisDialog.PFindViewById("p_welcome_display");
        p_welcome_greet = thisDialog.PFindViewById("p_welcome_greet");
        p_welcome_circle = thisDialog.PFindViewById("p_welcome_circle");

    }

    @Override
    protected void initEvent() {
        p_welcome_switch.setOnClickListener(this);
    }

    @Override
    public void autoLoginSuccess(UserEntity user) {
        appearAnimation = new AlphaAnimation(0f, 1f);
        appearAnimation.setDuration(800);

        p_welcome_loading.setVisibility(View.GONE);
        p_welcome_display.setVisibility(View.VISIBLE);
        p_welcome_display.startAnimation(appearAnimation);
        p_welcome_greet.setText(displayName + ",欢迎您进入游戏!");

        // 登陆成功过后回调
        PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS, "登录成功", user);
        // Only automatic mode closes itself here, after one second. In the other mode show has
        // already scheduled the dismiss.
        if (isAuto) {
            // new Handler() binds to the looper of the calling thread, which runs the delayed
            // dismiss.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    dismiss();
                }
            }, 1 * 1000);
        }
    }

    @Override
    public void autoLoginFailure() {
        if (account != null) {
            // Accounts that pass the phone-number check go to the mobile screen and anything else
            // to the account login screen. A null account opens neither and only dismisses.
            if (PTools.checkPhoneNumber(account)) {
                PSDKHelper.getInstance().mobileRegisterUI();
            } else {
                PSDKHelper.getInstance().loginUI();
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling the Timer drops the pending automatic login if it has not fired yet.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if (appearAnimation != null) {
            appearAnimation.cancel();
            appearAnimation = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // 非自动登录时,两秒后消失
        if (!isAuto) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    dismiss();
                }
            }, 2 * 1000);
        }
    }

    @Override
    public void onClick(View view) {
        // Cancels a pending automatic login before logging out, then starts the login flow again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        PSDKHelper.getInstance().logout();
        dismiss();
        PSDKHelper.getInstance().login();
    }

    @Override
    protected void goBack() {

    }

    @Override
    protected WelcomeView createView() {
        return this;
    }

    @Override
    protected String getContentLayout() {
        return "p_welcome_main";
    }

}

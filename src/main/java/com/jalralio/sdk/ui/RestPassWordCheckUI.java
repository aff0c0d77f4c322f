/*
 * Second step of a password reset, shown as a dialog. It shows which bound phone the verification
 * code went to, runs a 60-second resend countdown, and hands the new password and code to
 * FindPassWordMorePresenter. The view callbacks sendCodeSuccess, sendCodeFailure and resetSuccess
 * react to the presenter's results. The countdown timer is shared by the constructor, the resend
 * click, the failure callback and dismiss. dismiss cancels it and sets it to null, so each later
 * use is behind a null check.
 */
package com.jalralio.sdk.ui;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.presenter.FindPassWordMorePresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.FindPassWordMoreView;

/**
 * 找回密码界面
 */
public class RestPassWordCheckUI extends PBase<FindPassWordMoreView, FindPassWordMorePresenter> implements FindPassWordMoreView, View.OnClickListener {

    private TextView p_reset_mobile_number;// 手机号

    private ImageView p_reset_eye;// 眼睛

    private EditText p_reset_pwd_et; // 密码

    private TextView p_reset_again;// 重新发送

    private EditText p_reset_code_et;// 验证码

    private Button p_reset_button;// 提交

    private String mobile, account;

    /**
     * 时间时钟
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 59,999 ms gives 59. Html.fromHtml treats the
            // newline inside the markup as whitespace, not as a line break.
            p_reset_again.setText(Html.fromHtml("<font color=\"#DADADA\">重新发送   </font><font color=\"#549C36\">\n" + millisUntilFinished / 1000 + "</font>"));
        }

        @Override
        public void onFinish() {
            p_reset_again.setEnabled(true);
            p_reset_again.setText(Html.fromHtml("<font color=\"#549C36\">获取验证码</font>"));
        }
    };

    @Override
    public FindPassWordMorePresenter createPresenter() {
        return new FindPassWordMorePresenter();
    }

    /**
     * The body uses p_reset_again and p_reset_mobile_number, so initView must already have bound
     * both when it runs. Starting the timer here locks resend for the first 60 seconds the screen
     * is shown.
     */
    public RestPassWordCheckUI(String mobile, String account) {
        this.mobile = mobile;
        this.account = account;
        if (null != timer) {
            timer.start();
            p_reset_again.setEnabled(false);
        }
        // Masks all but the first three and last four characters, e.g. 13812345678 becomes
        // 138****5678. A mobile shorter than four characters makes substring throw, and a null
        // mobile throws a NullPointerException.
        p_reset_mobile_number.setText("您的密保手机是" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) + ",请查收");
    }

    @Override
    public void initView() {
        p_reset_mobile_number = thisDialog.PFindViewById("p_reset_mobile_number");
        p_reset_eye = thisDialog.PFindViewById("p_reset_eye");
        p_reset_pwd_et = thisDialog.PFindViewById("p_reset_pwd_et");
        p_reset_again = thisDialog.PFindViewById("p_reset_again");
        p_reset_code_et = thisDialog.PFindViewById("p_reset_code_et");
        p_reset_button = thisDialog.PFindViewById("p_reset_button");
    }

    @Override
    public void initEvent() {
        p_reset_eye.setOnClickListener(this);
        p_reset_again.setOnClickListener(this);
        p_reset_button.setOnClickListener(this);
    }

    @Override
    protected void goBack() {
        PSDKHelper.getInstance().resetPassWordUI();
    }

    @Override
    public void sendCodeSuccess(String msg) {
        PTools.showToast(PSDKHelper.getActivity(), msg);
    }

    @Override
    public void sendCodeFailure() {
        // Calling onFinish by hand after cancel enables the resend label at once instead of
        // waiting out the countdown.
        if (null != timer) {
            timer.cancel();
            timer.onFinish();
        }
    }

    @Override
    public void resetSuccess(String msg) {
        PTools.showToast(PSDKHelper.getActivity(), msg);
        // dismiss also stops and clears the timer before the login screen opens.
        dismiss();
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public void resetFailure() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == p_reset_button.getId()) {
            String pwd = p_reset_pwd_et.getText().toString().trim();
            String code = p_reset_code_et.getText().toString().trim();
            // Length is checked after trim, so leading and trailing spaces don't count. "abc12" (5
            // characters) and any 31-character password are rejected before a request is made.
            if (pwd.length() < 6 || pwd.length() > 30) {
                PTools.showToast(PSDKHelper.getActivity(), "密码长度不能小于6位,大于30位");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                PTools.showToast(PSDKHelper.getActivity(), "验证码不能为空");
                return;
            }
            // account and mobile are the values given to the constructor, not anything typed on
            // this screen.
            mPresenter.resetPassword(account, mobile, pwd, code);
        } else if (view.getId() == p_reset_eye.getId()) {
            // 129 = 文本密码, 1 = 普通文本
            if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) == p_reset_pwd_et.getInputType()) {// 显示密码
                // Any input type other than the exact text-password combination falls to the else
                // branch and is hidden. The toggle therefore always ends in one of these two
                // states.
                p_reset_pwd_et.setInputType(InputType.TYPE_CLASS_TEXT);
                p_reset_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {// 隐藏密码
                p_reset_pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                p_reset_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            // Puts the caret back at the end of the text after the input type change.
            p_reset_pwd_et.setSelection(p_reset_pwd_et.length());
        } else if (view.getId() == p_reset_again.getId()) {
            if (null != timer) {
                // The countdown restarts before the request is sent. When sendCodeFailure is
                // called, it unlocks the label again.
                timer.start();
                p_reset_again.setEnabled(false);
                mPresenter.sendCode(mobile);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != timer) {
            timer.cancel();
            // onFinish is called directly so the label is left enabled with its default text.
            // Setting the timer to null then turns every later timer branch into a no-op.
            timer.onFinish();
            timer = null;
        }
    }

    @Override
    public FindPassWordMoreView createView() {
        return this;
    }

    @Override
    public String getContentLayout() {
        return "p_reset_password_check";
    }
}

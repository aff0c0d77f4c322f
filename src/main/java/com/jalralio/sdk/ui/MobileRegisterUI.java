/*
 * Mobile login dialog: the user enters a phone number, asks for a code and signs in with it, or
 * switches to guest login, account login or a help page. onClick checks input with PTools before
 * calling the presenter, whose results return through the MobileRegisterView callbacks. A
 * 60-second CountDownTimer disables the resend control after each code request. sendCodeFailure
 * and dismiss both stop it early and run onFinish by hand to restore the label. Saved users from
 * PDBHelper decide whether the back button shows and prefill the number.
 */
package com.jalralio.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.presenter.MobileRegisterPresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.MobileRegisterView;

import java.util.List;

public class MobileRegisterUI extends PBase<MobileRegisterView, MobileRegisterPresenter> implements MobileRegisterView, View.OnClickListener {

    private Button p_register_mobile_button;
    private EditText p_register_mobile_et;
    private EditText p_register_mobile_code_et;
    private TextView p_register_mobile_again;
    private TextView p_register_mobile_account;
    private TextView p_register_mobile_tourist;
    private TextView p_register_mobile_help;

    /**
     * With no saved users the back button is hidden. The first saved account is prefilled only if
     * it passes the phone number check. The guest entry is hidden when the SDK guest switch is on.
     */
    public MobileRegisterUI() {
        List<UserEntity> list = PDBHelper.getInstance().SearchUser();
        if (list == null || list.size()<=0){
            hideBackButton();
        }
        if (list != null && list.size()>0){
            if (PTools.checkPhoneNumber(list.get(0).getAccount())){
                p_register_mobile_et.setText(list.get(0).getAccount());
                p_register_mobile_et.setSelection(list.get(0).getAccount().length());
            }
        }

        if (PSDKHelper.getGuestSwitch()){
            p_register_mobile_tourist.setVisibility(View.GONE);
        }

    }

    @Override
    public MobileRegisterPresenter createPresenter() {
        return new MobileRegisterPresenter();
    }

    @Override
    public void initView() {
        p_register_mobile_et = thisDialog.PFindViewById("p_register_mobile_et");
        p_register_mobile_again = thisDialog.PFindViewById("p_register_mobile_again");
        p_register_mobile_code_et = thisDialog.PFindViewById("p_register_mobile_code_et");
        p_register_mobile_button = thisDialog.PFindViewById("p_register_mobile_button");
        p_register_mobile_tourist = thisDialog.PFindViewById("p_register_mobile_tourist");
        p_register_mobile_account = thisDialog.PFindViewById("p_register_mobile_account");
        p_register_mobile_help = thisDialog.PFindViewById("p_register_mobile_help");
    }

    @Override
    public void initEvent() {
        p_register_mobile_again.setOnClickListener(this);
        p_register_mobile_button.setOnClickListener(this);
        p_register_mobile_tourist.setOnClickListener(this);
        p_register_mobile_account.setOnClickListener(this);
        p_register_mobile_help.setOnClickListener(this);
    }

    @Override
    protected void goBack() {
        // Back goes to the account switch dialog.
        PSDKHelper.getInstance().switchAccountUI();
    }

    @Override
    public MobileRegisterView createView() {
        return this;
    }

    @Override
    public String getContentLayout() {
        return "p_register_phone";
    }

    @Override
    public void sendCodeSuccess(String msg) {
        PTools.showToast(PSDKHelper.getActivity(),msg);
    }

    @Override
    public void sendCodeFailure() {
        // Cancelling alone does not fire onFinish, so it is called directly to reset the label and
        // re-enable the control at once. The null check covers a dialog that was already
        // dismissed.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            p_register_mobile_again.setEnabled(true);
        }
    }

    @Override
    public void loginSuccess(UserEntity userEntity) {
        // Unlike LoginUI, this closes the dialog before reporting success to the listener.
        dismiss();
        PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS,"登录成功",userEntity);
        PSDKHelper.getInstance().welcomeUI(userEntity,false);
    }

    @Override
    public void loginFailure() {
        PTools.showToast(PSDKHelper.getActivity(),"登录失败");
    }

    @Override
    public void loadTouristView(UserEntity userEntity) {
        dismiss();
        // The "mobileUI" tag tells the tourist tip screen which dialog it came from.
        PSDKHelper.getInstance().touristTipUI(userEntity,"mobileUI");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == p_register_mobile_button.getId()) {
            String mobile = p_register_mobile_et.getText().toString().trim();
            String code = p_register_mobile_code_et.getText().toString().trim();
            // Both a valid number and a non-empty code are required; otherwise a single error
            // toast covers either mistake.
            if (PTools.checkPhoneNumber(mobile) && !TextUtils.isEmpty(code)) {
                mPresenter.mobileLogin(mobile, code);
            } else {
                PTools.showToast(PSDKHelper.getActivity(), "手机号或验证码错误");
            }
        } else if (id == p_register_mobile_again.getId()) {
            String mobile = p_register_mobile_et.getText().toString().trim();
            if (PTools.checkPhoneNumber(mobile)) {
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply; a failure reply resets it through sendCodeFailure.
                mPresenter.sendCode(mobile);
                if (timer != null) {
                    timer.start();
                    p_register_mobile_again.setEnabled(false);
                }
            } else {
                PTools.showToast(PSDKHelper.getActivity(), "请输入正确的手机号");
            }
        } else if (id == p_register_mobile_tourist.getId()) {
            mPresenter.defaultLogin();
        } else if (id == p_register_mobile_account.getId()) {
            dismiss();
            PSDKHelper.getInstance().loginUI();
        } else if (id == p_register_mobile_help.getId()) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Builds the help page address from the SDK pay base URL and the site from the
                // init info. Any failure, such as no app able to open it, is only logged.
                intent.setData(Uri.parse(PSDKHelper.getPAYUrl()+"/help/index?site="+ PSDKHelper.getInitInfo().getSite()));
                PSDKHelper.getActivity().startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs for 60 seconds and ticks once a second. onTick shows whole seconds left, so 59400 ms
     * shows 59.
     */
    private CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            p_register_mobile_again.setText(Html.fromHtml("<font color=\"#DADADA\">"+"重新发送"+"</font><font color=\"#549C36\">"+"\n"+millisUntilFinished/1000+"</font>"));
        }

        @Override
        public void onFinish() {
            p_register_mobile_again.setEnabled(true);
            p_register_mobile_again.setText(Html.fromHtml("<font color=\"#549C36\">"+"获取验证码"+"</font>"));
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // Setting the timer to null makes later clicks and sendCodeFailure skip it, so a stopped
        // countdown is not restarted after close.
        if (timer != null){
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }
}

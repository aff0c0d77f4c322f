/*
 * Account entry for password reset: onClick passes the trimmed account to the presenter, whose
 * reply returns through checkBindingSuccess or checkBindFailure. Back returns to the login dialog,
 * and the help link opens the SDK help page in a browser.
 */
package com.jalralio.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.presenter.FindPassWordPresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.FindPassWordView;

/**
 * Password reset, step one: checks whether the account has a bound mobile. On success it opens the
 * code check dialog with the mobile and username.
 */
public class ResetPassWordUI extends PBase<FindPassWordView,FindPassWordPresenter> implements FindPassWordView,View.OnClickListener {

    private EditText p_reset_account_et;
    private Button p_reset_button;
    /**
     * Holds the last account submitted; it is set on each button tap.
     */
    private String account;
    private TextView p_reset_help;

    @Override
    public FindPassWordPresenter createPresenter() {
        return new FindPassWordPresenter();
    }

    @Override
    public void initView() {
        p_reset_account_et = thisDialog.PFindViewById("p_reset_account_et");
        p_reset_button = thisDialog.PFindViewById("p_reset_button");
        p_reset_help = thisDialog.PFindViewById("p_reset_help");
    }

    @Override
    public void initEvent() {
        p_reset_button.setOnClickListener(this);
        p_reset_help.setOnClickListener(this);
    }

    @Override
    protected void goBack() {
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public FindPassWordView createView() {
        return this;
    }

    @Override
    public String getContentLayout() {
        return "p_reset_password";
    }

    @Override
    public void checkBindingSuccess(String mobile,String username,String msg) {
        PTools.showToast(PSDKHelper.getActivity(),msg);
        // The dialog closes before the next one opens, passing on the mobile and username from the
        // check.
        dismiss();
        PSDKHelper.getInstance().resetPassWordCheckUI(mobile,username );
    }

    @Override
    public void checkBindFailure(String msg) {
        // On failure the message is shown and the dialog stays open for another try.
        PTools.showToast(PSDKHelper.getActivity(),msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == p_reset_button.getId()) {
            account = p_reset_account_et.getText().toString().trim();
            // There is no local check, so an empty account is sent as is.
            mPresenter.checkBindStatus(account);
        }else if (id == p_reset_help.getId()){
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Same help page as the mobile dialog: the pay base URL plus the site from the
                // init info. Any failure to open it is only logged.
                intent.setData(Uri.parse(PSDKHelper.getPAYUrl()+"/help/index?site="+ PSDKHelper.getInitInfo().getSite()));
                PSDKHelper.getActivity().startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}

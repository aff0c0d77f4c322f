/*
 * Account-and-password login dialog built on PBase. initView looks up its widgets by name in the
 * "p_account_login" layout, initEvent wires them, and onClick sends each tap to the presenter or
 * to another SDK dialog. Login results come back through the LoginView callbacks, which report to
 * the SDK listener, close this dialog and open the welcome or tourist screen. Saved accounts from
 * PDBHelper prefill the fields and feed a drop-down popup. The count and rotation fields track
 * that arrow between opens, and dismiss also hides the popup.
 */
package com.jalralio.sdk.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.callback.PPopCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.custom.AccountPoPuHelper;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.presenter.LoginPresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.LoginView;

import java.util.List;

public class LoginUI extends PBase<LoginView,LoginPresenter> implements LoginView,View.OnClickListener, View.OnLongClickListener {

    private Button p_login_button;
    private TextView p_login_find_password;
    private TextView p_login_register_tv;
    private TextView p_login_binding_tv;

    private ImageView p_login_drop_down;
    private EditText p_login_username_et;
    private EditText p_login_password_et;
    private RelativeLayout p_pop;
    /**
     * Click counter for the drop-down arrow. Its parity picks the arrow angle, and it starts at 1
     * so the first open turns the arrow to 180.
     */
    private int count = 1;
    private int rotation = 0;

    /**
     * Prefills from the first saved user, but only if the username field has already been
     * assigned; a null or empty list leaves the fields blank. The username is set before the
     * password because the username watcher clears the password on every change.
     */
    public LoginUI() {
        List<UserEntity> list = PDBHelper.getInstance().SearchUser();
        if (list != null && list.size()>0) {
            if (p_login_username_et != null) {
                p_login_username_et.setText(list.get(0).getAccount());
                p_login_username_et.setSelection(list.get(0).getAccount().length());
                p_login_password_et.setText(TextUtils.isEmpty(list.get(0).getPassword())?"":list.get(0).getPassword());
            }
        }
    }

    @Override
    public void loginSuccess(UserEntity userEntity) {
        // Reports success to the SDK listener before closing, then opens the welcome screen with
        // the logged-in user.
        PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS,"登录成功",userEntity);
        dismiss();
            PSDKHelper.getInstance().welcomeUI(userEntity,false);
    }

    @Override
    public void loadTouristView(UserEntity userEntity) {
        dismiss();
        // The "loginUI" tag tells the tourist tip screen which dialog it came from.
        PSDKHelper.getInstance().touristTipUI(userEntity,"loginUI");
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        // Each widget is looked up by its id name in the layout, so these strings must match the
        // layout's ids.
        p_login_username_et = thisDialog.PFindViewById("p_login_username_et");
        p_login_password_et = thisDialog.PFindViewById("p_login_password_et");

        p_login_button = thisDialog.PFindViewById("p_login_button");
        p_login_drop_down = thisDialog.PFindViewById("p_login_drop_down");
        p_login_find_password = thisDialog.PFindViewById("p_login_find_password");
        p_login_register_tv = thisDialog.PFindViewById("p_login_register_tv");
        p_login_binding_tv = thisDialog.PFindViewById("p_login_binding_tv");

        p_pop = thisDialog.PFindViewById("p_pop");
    }

    @Override
    public void initEvent() {
        p_login_button.setOnClickListener(this);
        p_login_drop_down.setOnClickListener(this);
        p_login_find_password.setOnClickListener(this);

        p_login_register_tv.setOnClickListener(this);
        p_login_binding_tv.setOnClickListener(this);

        p_login_username_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the username wipes the password, so a password never stays paired
                // with a different account.
                p_login_password_et.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void goBack() {
        // Back leaves this dialog for the mobile register dialog.
        PSDKHelper.getInstance().mobileRegisterUI();
    }

    @Override
    public LoginView createView() {
        return this;
    }

    @Override
    public String getContentLayout() {
        return "p_account_login";
    }

    @Override
    public void onClick(View v) {
        // Compares against each widget's id, so the branches rely on these ids being distinct.
        int id = v.getId();
        if (id == p_login_find_password.getId()) {
            PSDKHelper.getInstance().resetPassWordUI();
            dismiss();
        }else if (id == p_login_button.getId()) {
            String userName = p_login_username_et.getText().toString().trim();
            String passWord = p_login_password_et.getText().toString().trim();
            // Values are only trimmed; empty ones are passed on unchecked.
            mPresenter.login(userName,passWord);
        }else if (id == p_login_drop_down.getId()){
            // Odd counts turn the arrow to 180 and even counts back to 360. The first tap (count
            // 1) gives 180 and the next (count 2) gives 360.
            if (count %2 ==0){
                rotation = 360;
            }else {
                rotation = 180;
            }
            p_login_drop_down.setRotation(rotation);
            List<UserEntity> list = PDBHelper.getInstance().SearchUser();
            // The popup comes from AccountPoPuHelper.getInstance for the SDK activity. Its width
            // is taken from p_pop so the list lines up with that row.
            AccountPoPuHelper.getInstance(PSDKHelper.getActivity())
                            .setData(list)
                            .setWidthPX(p_pop.getWidth())
                            .setCallBack(new PPopCallBack() {
                                @Override
                                public void onClick(UserEntity userEntity) {
                                    p_login_username_et.setText(userEntity.getAccount());
                                    p_login_username_et.setSelection(p_login_username_et.length());
                                    // Username first, then password, since setting the username
                                    // triggers the watcher that clears the password.
                                    p_login_password_et.setText(TextUtils.isEmpty(userEntity.getPassword())?"":userEntity.getPassword());
                                    p_login_drop_down.setRotation(360);
                                    // Picking an account also counts as a toggle. After an open
                                    // (count 1 to 2) and a pick (2 to 3), the next tap is odd and
                                    // opens to 180 again.
                                    count = count +1;
                                }
                            })
                            .showPopupWindow(p_pop);

            count = count +1;
        }else if (id == p_login_binding_tv.getId()){
            PSDKHelper.getInstance().bindingMobileUI(null,"bindingUI");
            dismiss();
        }else if (id == p_login_register_tv.getId()){
            PSDKHelper.getInstance().accountRegisterUI();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The popup is shown through its helper rather than as part of this dialog's content, so
        // it is hidden here as well or it would stay on screen.
        AccountPoPuHelper.getInstance(PSDKHelper.getActivity()).hidePopupWindow();
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        PTools.showToast(PSDKHelper.getActivity(),"版本号等待开发");
        return false;
    }
}

/*
 * Account-switch dialog that preselects the first user returned by the local user store and lets
 * the user pick another from a popup list. It then logs in again through SwitchAccountPresenter
 * using the chosen user's stored session. The callbacks loginSuccess, loadTouristView and
 * sessionFailure each close this dialog and open the next screen through PSDKHelper. count and
 * rotation only drive the direction of the drop-down arrow. currentUser is the only state read
 * when Next is clicked.
 */
package com.jalralio.sdk.ui;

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
import com.jalralio.sdk.presenter.SwitchAccountPresenter;
import com.jalralio.sdk.view.SwitchAccountView;

import java.util.List;

/**
 * 切换账户界面
 */
public class SwitchAccountUI extends PBase<SwitchAccountView, SwitchAccountPresenter> implements SwitchAccountView, View.OnClickListener {


    private EditText p_switch_account_username_et;                               // 手机/邮箱
    private ImageView p_switch_account_drop_down;                                // 下箭头
    private Button p_switch_account_button;                                      // 下一步
    private TextView p_switch_account_more;                                      // 更多登陆

    private RelativeLayout p_pop;
    /**
     * An odd value before a drop-down click turns the arrow to 180 and an even value turns it to
     * 360. Both the drop-down click and a popup pick increment it.
     */
    private int count = 1;
    private int rotation = 0;                                                     // 旋转角度 0->180  180->360

    private UserEntity currentUser;                                             // 当前选中的用户

    @Override
    protected SwitchAccountPresenter createPresenter() {
        return new SwitchAccountPresenter();
    }

    @Override
    protected void initView() {
        p_switch_account_drop_down = thisDialog.PFindViewById("p_switch_account_drop_down");
        p_switch_account_button = thisDialog.PFindViewById("p_switch_account_button");
        p_switch_account_more = thisDialog.PFindViewById("p_switch_account_more");
        p_switch_account_username_et = thisDialog.PFindViewById("p_switch_account_username_et");
        p_pop = thisDialog.PFindViewById("p_pop");
    }

    public SwitchAccountUI() {
        // No back button is offered, which matches the empty goBack.
        this.hideBackButton();

        /**
         * 初始化当前用户为最新一个,并显示用户名
         */
        List<UserEntity> userList = PDBHelper.getInstance().SearchUser();
        if (null != userList && userList.size() > 0) {
            // currentUser is set only when the username field is already bound. Otherwise Next
            // does nothing until a user is picked from the popup.
            if (null != p_switch_account_username_et) {
                currentUser = userList.get(0);
                p_switch_account_username_et.setText(userList.get(0).getAccount());
            }
        }
    }

    @Override
    protected void initEvent() {
        p_switch_account_drop_down.setOnClickListener(this);
        p_switch_account_button.setOnClickListener(this);
        p_switch_account_more.setOnClickListener(this);
    }

    @Override
    protected void goBack() {

    }


    @Override
    public void sessionFailure() {
        dismiss();
        PSDKHelper.getInstance().mobileRegisterUI();
    }

    @Override
    public void loadTouristView(UserEntity user) {
        dismiss();
        // "switchUI" makes TouristTipUI come back to this screen when its back action is used.
        PSDKHelper.getInstance().touristTipUI(user, "switchUI");
    }

    @Override
    public void loginSuccess(UserEntity user) {
        // The game listener is told first, then the welcome dialog opens in non-automatic mode.
        PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS, "登录成功", user);
        dismiss();
        // 登陆成功提示
        PSDKHelper.getInstance().welcomeUI(user, false);
    }

    @Override
    public void onClick(View view) {

        // 点击下拉框
        if (view.getId() == p_switch_account_drop_down.getId()) {
            // Trace from count = 1: the first click gives 180 and count 2. Picking a user sets 360
            // and count 3, so the next click flips back to 180. Closing the popup without a pick
            // leaves count at 2, so the next click gives 360.
            if (count % 2 == 0) {
                rotation = 360;
            } else {
                rotation = 180;
            }
            p_switch_account_drop_down.setRotation(rotation);
            List<UserEntity> userList = PDBHelper.getInstance().SearchUser();
            // The user list is read again on each opening. The popup width is set to p_pop's
            // current pixel width.
            AccountPoPuHelper.getInstance(PSDKHelper.getActivity()).setData(userList).setWidthPX(p_pop.getWidth()).setCallBack(new PPopCallBack() {
                @Override
                public void onClick(UserEntity user) {
                    currentUser = user;
                    p_switch_account_username_et.setText(user.getAccount());
                    p_switch_account_username_et.setSelection(p_switch_account_username_et.length());
                    p_switch_account_drop_down.setRotation(360);
                    count++;
                }
            }).showPopupWindow(p_pop);
            count++;
        } else if (view.getId() == p_switch_account_button.getId()) {
            // Uses the stored account, uid and session id rather than the text field, so hand
            // edits to the field do not change who logs in.
            if (null != currentUser) {
                mPresenter.sessionLogin(currentUser.getAccount(), currentUser.getUid(), currentUser.getSessionid());
            }
        } else if (view.getId() == p_switch_account_more.getId()) {
            dismiss();
            PSDKHelper.getInstance().mobileRegisterUI();
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The account popup is hidden together with the dialog.
        AccountPoPuHelper.getInstance(PSDKHelper.getActivity()).hidePopupWindow();
    }

    @Override
    protected SwitchAccountView createView() {
        return this;
    }

    @Override
    protected String getContentLayout() {
        return "p_switch_account";
    }

}

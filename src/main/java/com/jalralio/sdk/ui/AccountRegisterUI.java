/*
 * Registration dialog. Its views are looked up by string id in the p_register_account layout, and
 * every click goes through one onClick. The trimmed account and password go to
 * AccountRegisterPresenter only while the agreement checkbox is checked. guestSuccess,
 * registerSuccess and registerFailure are the AccountRegisterView callbacks, and createView
 * returns this dialog as that view. On success the form is saved as an image, the dialog closes
 * and the welcome UI opens; the back action returns to the login UI.
 */
package com.jalralio.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.presenter.AccountRegisterPresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.AccountRegisterView;

/**
 * 注册页面
 * 
 */

public class AccountRegisterUI extends PBase<AccountRegisterView, AccountRegisterPresenter> implements AccountRegisterView, View.OnClickListener {

	/**
	 * 账号
	 */
	private EditText p_register_account_et;
	/**
	 * 密码
	 */
	private EditText p_register_password_et;
	/**
	 * 注册按钮
	 */
	private Button p_register_button;
	/**
	 * 眼睛-可视化密码
	 */
	private ImageView p_register_eye;
	/**
	 * 用户协议
	 */
	private CheckBox p_register_cb;
	/**
	 * 前面的-同意
	 */
	private TextView p_register_agree;
	/**
	 * 蓝色的《用户协议》
	 */
	private TextView p_register_user_protocol;


	@Override
	public AccountRegisterPresenter createPresenter() {
		return new AccountRegisterPresenter();
	}

	@Override
	public void initView() {
		p_register_account_et = thisDialog.PFindViewById("p_register_account_et");
		p_register_password_et = thisDialog.PFindViewById("p_register_password_et");
		p_register_button = thisDialog.PFindViewById("p_register_button");
		p_register_eye = thisDialog.PFindViewById("p_register_eye");
		p_register_cb = thisDialog.PFindViewById("p_register_cb");
		p_register_agree = thisDialog.PFindViewById("p_register_agree");
		p_register_user_protocol = thisDialog.PFindViewById("p_register_user_protocol");
	}

	@Override
	public void initEvent() {
		p_register_button.setOnClickListener(this);
		p_register_eye.setOnClickListener(this);
		// The agree text is registered so that tapping the words toggles the checkbox in onClick.
		p_register_agree.setOnClickListener(this);
		p_register_user_protocol.setOnClickListener(this);
	}

	@Override
	protected void goBack() {
		PSDKHelper.getInstance().loginUI();
	}

	@Override
	public AccountRegisterView createView() {
		return this;
	}

	@Override
	public String getContentLayout() {
		return "p_register_account";
	}

	@Override
	public void show() {
		super.show();
		// Each showing requests guest info again; guestSuccess then overwrites whatever the two
		// fields hold.
		mPresenter.getGuestInfo();

	}

	@Override
	public void registerSuccess(UserEntity user) {
		// The SDK listener is notified with WX_LOGIN_SUCCESS before any UI work, so an exception
		// in the snapshot steps below comes after that notice has gone out.
		PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS, "登录成功", user);
		// The password is switched to plain text and the eye set to on before the capture, so the
		// saved image of the ll layout shows the password as typed.
		p_register_password_et.setInputType(InputType.TYPE_CLASS_TEXT);
		p_register_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
		LinearLayout bitmapview = thisDialog.PFindViewById("ll");
		Bitmap snapshot = PTools.createViewBitMap(bitmapview);
		// The file name is the current time in milliseconds, so each registration writes a new
		// image rather than replacing an earlier one.
		PTools.saveBitmap(PSDKHelper.getActivity(), System.currentTimeMillis() + "", snapshot);
		// dismiss runs before welcomeUI, so this dialog is closed when the welcome screen opens.
		dismiss();
		PSDKHelper.getInstance().welcomeUI(user, false);
	}

	@Override
	public void registerFailure(String message) {
		PTools.showToast(PSDKHelper.getActivity(), message);
	}

	@Override
	public void guestSuccess(String account, String password) {
		// Both values must be non-empty; if either is empty, neither field is touched, so a
		// half-filled guest pair never shows.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password))
			return;
		p_register_account_et.setText(account);
		// Puts the cursor after the filled account text.
		p_register_account_et.setSelection(account.length());
		p_register_password_et.setText(password);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		if (id == p_register_button.getId()) {

			String account = p_register_account_et.getText().toString().trim();
			String password = p_register_password_et.getText().toString().trim();
			// The agreement is checked at tap time; when unchecked, only the toast shows and
			// nothing is sent. Empty account or password is not checked here.
			if(!p_register_cb.isChecked()){
				PTools.showToast(PSDKHelper.getActivity(), "请阅读并同意《用户服务协议》");
				return;
			}
			mPresenter.accountRegister(account, password);
		}
		else if (id == p_register_eye.getId()) {

			// The toggle works on an exact match with the masked type TYPE_CLASS_TEXT |
			// TYPE_TEXT_VARIATION_PASSWORD. A match switches to plain text with the eye on. Any
			// other type, including the plain text set by registerSuccess, becomes masked with the
			// eye off.
			if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) == p_register_password_et.getInputType()) {
				p_register_password_et.setInputType(InputType.TYPE_CLASS_TEXT);
				p_register_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable",
								"p_eye_on"));
			} else {
				p_register_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				p_register_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable",
								"p_eye_off"));
			}
			// Keeps the cursor at the end of the password after the input type changes.
			p_register_password_et.setSelection(p_register_password_et.length());
		}
		else if(id == p_register_cb.getId()||id == p_register_agree.getId()){
			// Flips the box, so tapping the label acts the same as tapping the checkbox.
			if(p_register_cb.isChecked()){
				p_register_cb.setChecked(false);
			}else {
				p_register_cb.setChecked(true);
			}
		}
		else if(id == p_register_user_protocol.getId()){
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				// The protocol page is getPAYUrl plus "/userprotocol.html", opened by whatever app
				// handles ACTION_VIEW. If startActivity throws, for example
				// ActivityNotFoundException when nothing handles the link, the trace is printed
				// and the dialog stays open.
				Uri content_url = Uri.parse(PSDKHelper.getPAYUrl()+"/userprotocol.html");
				intent.setData(content_url);
				PSDKHelper.getActivity().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}

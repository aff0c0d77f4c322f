/*
 * Dialog that binds a phone number to an account. The user enters account, password, phone and SMS
 * code; the resend text sends a code and runs a 60-second countdown, and confirm passes all four
 * values to BindingMobilePresenter. Accounts stored in PDBHelper feed both the initial fill and a
 * drop-down popup, and picking one whose istemp is "3" fills its stored password and locks the
 * fields. sendCodeFailure and dismiss both stop the countdown and restore the resend text.
 * loginSuccess closes the dialog, notifies the SDK listener and opens the welcome UI.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.callback.PPopCallBack;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.custom.AccountPoPuHelper;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.presenter.BindingMobilePresenter;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.BindingMobileView;

import java.util.List;

/**
 * 绑定手机号界面
 */
public class BindingMobileUI extends PBase<BindingMobileView, BindingMobilePresenter> implements BindingMobileView, View.OnClickListener {

	/**
	 * 手机号
	 */
	private EditText p_binding_mobile_number;
	/**
	 * 可视化密码
	 */
	private ImageView p_binding_eye;
	/**
	 * 密码
	 */
	private EditText p_binding_pwd_et;
	/**
	 * 重新获取验证码
	 */
	private TextView p_binding_again;
	/**
	 * 验证码
	 */
	private EditText p_binding_code_et;
	/**
	 * 绑定手机按钮
	 */
	private Button p_binding_button;
	/**
	 * 下拉查看账户
	 */
	private ImageView p_binding_drop_down;
	/**
	 * 账户
	 */
	private EditText p_binding_username_et;
	/**
	 * 点击下拉框
	 */ 
	private RelativeLayout p_binding_rl; 
	/**
	 * 下拉菜单
	 */
	private RelativeLayout p_pop;
	/**
	 * 点击次数
	 */
	private int count=1;
	/**
	 * 反转角度
	 */
	private int rotation=0;
	/**
	 * 切换后，跳转的UI界面
	 */
	private String backView;
	/**
	 * 之前用户
	 */
	private UserEntity user;
	/**
	 * 当前用户
	 */
	private UserEntity currentUser;



	@Override
	public BindingMobilePresenter createPresenter() {
		return new BindingMobilePresenter();
	}

	/**
	 * user is later handed to touristTipUI on back, and backView picks the back target. The first
	 * stored account becomes currentUser and fills the username field. The fill is skipped when
	 * the list is null or empty, or when the username field is still unbound.
	 */
	public BindingMobileUI(UserEntity user, String backView) {
		this.user = user;
		this.backView = backView;
		List<UserEntity> list = PDBHelper.getInstance().SearchUser();
		if(list != null && list.size() > 0){
			// This early return also leaves currentUser null.
			if (p_binding_username_et == null)
				return;
			currentUser = list.get(0);

			// An istemp of "3" hides the eye, fills the stored password and disables both fields;
			// other values leave the fields as laid out.
			if("3".equals(currentUser.getIstemp())){
				p_binding_eye.setVisibility(View.INVISIBLE);
				p_binding_pwd_et.setText(currentUser.getPassword());
				p_binding_pwd_et.setEnabled(false);
				p_binding_username_et.setEnabled(false);
			}
			p_binding_username_et.setText(currentUser.getAccount());
		}

	}

	@Override
	public void initView() {
		p_binding_mobile_number = thisDialog.PFindViewById("p_binding_mobile_number");
		p_binding_eye = thisDialog.PFindViewById("p_binding_eye");
		p_binding_pwd_et = thisDialog.PFindViewById("p_binding_pwd_et");
		p_binding_again = thisDialog.PFindViewById("p_binding_again");
		p_binding_code_et = thisDialog.PFindViewById("p_binding_code_et");
		p_binding_button = thisDialog.PFindViewById("p_binding_button");
		p_binding_drop_down = thisDialog.PFindViewById("p_binding_drop_down");
		p_binding_username_et = thisDialog.PFindViewById("p_binding_username_et");
		p_binding_rl = thisDialog.PFindViewById("p_binding_rl");
		p_pop = thisDialog.PFindViewById("p_pop");

	}

	@Override
	public void initEvent() {
		p_binding_eye.setOnClickListener(this);
		p_binding_again.setOnClickListener(this);
		p_binding_button.setOnClickListener(this);
		p_binding_drop_down.setOnClickListener(this);
	}

	@Override
	protected void goBack() {
		// For switchUI, loginUI or mobileUI, back returns to touristTipUI with the original user
		// and the same backView, and bindingUI returns to login. Any other value, including null,
		// makes back do nothing.
		if("switchUI".equals(backView)||"loginUI".equals(backView)||"mobileUI".equals(backView)){
			PSDKHelper.getInstance().touristTipUI(user, backView);
		}else if("bindingUI".equals(backView)){
			PSDKHelper.getInstance().loginUI();
		}
	}

	@Override
	public BindingMobileView createView() {
		return this;
	}

	@Override
	public String getContentLayout() {
		return "p_binding_mobile";
	}

	@Override
	public void sendCodeSuccess(String message) {
		PTools.showToast(PSDKHelper.getActivity(), message);
	}

	@Override
	public void sendCodeFailure() {

		// CountDownTimer.cancel does not call onFinish, so onFinish is called by hand to re-enable
		// the resend text and restore its label. The null check covers the time after dismiss has
		// cleared the timer.
		if (timer != null) {
			timer.cancel();
			timer.onFinish();
		}

	}

	@Override
	public void loginSuccess(UserEntity user) {

		// Dismissing first stops the countdown and hides the popup before the listener is told and
		// the welcome UI opens.
		dismiss();
		PSDKHelper.getListener().LoginListener(PListener.PEnum.WX_LOGIN_SUCCESS, "登录成功", user);
		PSDKHelper.getInstance().welcomeUI(user, false);

	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// 点击确定
		if (id == p_binding_button.getId()) {

			String p_binding_moblie = p_binding_mobile_number.getText().toString().trim();
			String p_binding_username = p_binding_username_et.getText().toString().trim();
			String p_binding_pwd = p_binding_pwd_et.getText().toString().trim();
			String p_binding_code = p_binding_code_et.getText().toString().trim();

			// All four trimmed values are required, so a whitespace-only entry counts as empty.
			// The phone format is checked only when a code is sent.
			if (TextUtils.isEmpty(p_binding_code) || TextUtils.isEmpty(p_binding_moblie) || TextUtils.isEmpty(p_binding_username)
					|| TextUtils.isEmpty(p_binding_pwd)) {
				PTools.showToast(PSDKHelper.getActivity(), "账号,密码,手机号,验证码不能为空");
				return;
			}
			mPresenter.binding(p_binding_username, p_binding_pwd, p_binding_moblie, p_binding_code);

		}

		// 点击可视化密码
		else if (id == p_binding_eye.getId()) {

			// This is the same exact-match toggle: only the masked type switches to plain text,
			// and any other type becomes masked.
			if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) == p_binding_pwd_et.getInputType()) {
				p_binding_pwd_et.setInputType(InputType.TYPE_CLASS_TEXT);
				p_binding_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable",
								"p_eye_on"));
			} else {
				p_binding_pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				p_binding_eye.setBackgroundResource(PTools.getResId(PSDKHelper.getActivity(), "drawable",
								"p_eye_off"));
			}
			p_binding_pwd_et.setSelection(p_binding_pwd_et.length());
		}

		// 点击发送短信
		else if (id == p_binding_again.getId()) {
			String moblie = p_binding_mobile_number.getText().toString().trim();
			// A code is sent only while the timer exists and checkPhoneNumber accepts the number.
			// The countdown starts and the resend text is disabled before the request; otherwise
			// the phone toast shows.
			if (timer != null && PTools.checkPhoneNumber(moblie)) {
				timer.start();
				p_binding_again.setEnabled(false);
				mPresenter.sendCode(moblie);
			} else {
				PTools.showToast(PSDKHelper.getActivity(), "请输入正确的手机号");
			}

		}
		else if (id == p_binding_drop_down.getId()) {
			//旋转角度
			if (count %2==0) {
				rotation=360;
			}else {
				rotation=180;
			}
			p_binding_drop_down.setRotation(rotation);
			// The account list is read again on every tap, so accounts stored after construction
			// also appear.
			List<UserEntity> userList = PDBHelper.getInstance().SearchUser();

			// The popup is anchored to p_pop and takes its current pixel width.
			AccountPoPuHelper
					.getInstance(PSDKHelper.getActivity())
					.setData(userList)
					.setWidthPX(p_pop.getWidth())
					.setCallBack(new PPopCallBack() {
						//点击下拉框里头的item
						@Override
						public void onClick(UserEntity user) {

							currentUser = user;

							// Unlike the constructor, this branch also resets a non-"3" account:
							// the eye is shown, the password cleared and both fields enabled, so a
							// locked state from an earlier pick does not carry over.
							if("3".equals(currentUser.getIstemp())){
								p_binding_eye.setVisibility(View.INVISIBLE);
								p_binding_pwd_et.setText(currentUser.getPassword());
								p_binding_pwd_et.setEnabled(false);
								p_binding_username_et.setEnabled(false);
							}else{
								p_binding_eye.setVisibility(View.VISIBLE);
								p_binding_pwd_et.setText(null);
								p_binding_pwd_et.setEnabled(true);
								p_binding_username_et.setEnabled(true);
							}

							//重置下拉旋转角度
							p_binding_drop_down.setRotation(360);
							// This extra increment keeps the odd/even rule in step with the arrow
							// just reset to 360.
							count++;
							p_binding_username_et.setText(user.getAccount());
							p_binding_username_et.setSelection(p_binding_username_et.length());
						}
					}).showPopupWindow(p_pop);

			count++;

		}
	}

	/**
	 * Counts 60,000 ms with a tick every 1,000 ms. The timer is a field initializer, so it exists
	 * once construction finishes, until dismiss clears it.
	 */
	private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {

			// Shows whole seconds left by integer division, e.g. 45800 ms gives 45, after the
			// resend label.
			p_binding_again.setText(Html.fromHtml("<font color=\"#DADADA\">"
					+ "重新发送" + "</font><font color=\"#549C36\">\n" + millisUntilFinished / 1000 + "" + "</font>"));

		}

		@Override
		public void onFinish() {
			p_binding_again.setEnabled(true);
			// Re-enables the text and restores its label. This runs at the natural end of the
			// countdown and is also called by hand from sendCodeFailure and dismiss.
			p_binding_again.setText(Html.fromHtml("<font color=\"#549C36\">" + "获取验证码" + "</font>"));
		}
	};

	@Override
	public void dismiss() {
		super.dismiss();
		if (timer != null) {
			timer.cancel();
			timer.onFinish();
			// Clearing the field makes later calls skip the timer, and the send-code branch then
			// falls to its phone toast.
			timer = null;
		}
		// The popup comes from AccountPoPuHelper.getInstance, so an account list left open is
		// hidden along with the dialog.
		AccountPoPuHelper.getInstance(PSDKHelper.getActivity()).hidePopupWindow();
	}

}

package com.wx.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.wx.platform.common.WXConfig;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXPermission;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Sdk main entry method that encapsulates the external interface
 * All the way to functional modules <br>
 */
public class WXCommPlatform {

	private static WXCommPlatform instance;

	private WXCommPlatform() {

	}

	/**
	 * Singleton pattern
	 */
	public static WXCommPlatform getInstance() {
		// This uses double-checked locking without volatile on instance. The outer check skips the
		// lock once the instance exists.
		if (instance == null) {
			synchronized (WXCommPlatform.class) {
				if (instance == null) {
					instance = new WXCommPlatform();
				}
			}
		}
		return instance;
	}

	/**
	 *
	 *  Requests permissions, then loads the server addresses and initializes the SDK <br>
	 *
	 * @param ctx      callback activity of the current interface<br>
	 * @param info     sdk settings<br>
	 * @param listener callback listener after initialization<br>
	 */
	public void initialize(final Activity ctx, final WXSetting info, final WXCallBackListener listener) {

		// Apply for permissions
		WXPermission.getInstance().requestPermission(ctx, new WXPermission.PermissionGrant() {

			// This reports an initialize error and stops; no server address is requested.
			@Override
			public void onPermissionRefuse() {
				/**
				 *Authorization failed
				 */
				listener.OnInitializeListener(WXCallBackListener.WX_Initialize_FLAG_ERROR,
						"\u6743\u9650\u88ab\u62d2\u7edd");
			}

			@Override
			public void onPermissionGranted() {
				// Request address
				requestURL(ctx, info, listener);
			}
		});


	}

	/**
	 * The file is downloaded off the main thread, then read and parsed on the main thread. The
	 * task argument is the cid with every "C" removed, so "C123" becomes "123".
	 */
	private void requestURL(Activity ctx, WXSetting info, WXCallBackListener listener) {
		new AsyncTask<String, Void, Void>() {

			@Override
			protected Void doInBackground(String... params) {
				WXConfig.download(ctx, params[0]);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				String content = WXConfig.ReadTxtFile(ctx);
				// If nothing was read, a tip is shown and initialization never reaches the control
				// center or calls the listener.
				if (TextUtils.isEmpty(content)) {
					WXConfig.showTip(ctx);
					return;
				}
				try {
					// A missing key throws JSONException, which the listener gets as an initialize
					// error.
					JSONObject config = new JSONObject(content);
					JSONObject urlAddress = config.getJSONObject("url_address");
					String general_url = urlAddress.getString("general_url");
					// fails before HOST is set when pay_url is missing
					urlAddress.getString("pay_url");

					// HOST is set before the preferences are written. A key missing further down
					// leaves HOST changed but nothing stored and nothing initialized.
					WXConfig.HOST = general_url;
					SharedPreferences preferences = ctx.getSharedPreferences("wxsdk", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("platform_url", urlAddress.getString("platform_url"));
					editor.putString("pay_url", urlAddress.getString("pay_url"));
					editor.putString("data_url", urlAddress.getString("data_url"));
					editor.putString("general_url", general_url);
					editor.putString("cid", info.getCid());
					// This is a synchronous commit, so the URLs are on disk before the control
					// center initializes and reads them.
					editor.commit();
					WXHelper.getInstance(ctx).e("WXCommPlatform", "url success");
					WXControlCenter.getInstance().inital(ctx, info, listener);

				} catch (JSONException e) {
					e.printStackTrace();
					listener.OnInitializeListener(WXCallBackListener.WX_Initialize_FLAG_ERROR, "地址配置错误");
				}

			}

		}.execute(info.getCid().replace("C",""));

	}



	public void showLoginView(Activity activity, String sessionId) {
		WXControlCenter.getInstance().showLoginView(activity, sessionId);
	}

	/**
	 * Open charge page
	 *
	 * @param activity Activity Context
	 * @param info     pay info
	 */
	public void showChargePage(Activity activity, WXPayInfo info, int price) {
		WXControlCenter.getInstance().showChargePage(activity, info, price);

	}

	/**
	 * Call the function of the management of the server<br>
	 *
	 * @param activity       In principle, activity to the incoming game
	 * @param CenterPageFlag page flag
	 */
	public void showDashboard(Activity activity, int CenterPageFlag) {
		WXControlCenter.getInstance().showDashboard(activity, CenterPageFlag);
	}

	/**
	 * Forwards a pause to the control center.
	 */
	public void onPausePage(Activity activity) {
		WXControlCenter.getInstance().onPause(activity);
	}

	/**
	 * Floating ball sets position coordinates
	 * @param xRatio x position ratio
	 * @param yRatio y position ratio
	 */
	public void onToolShow(Activity activity, double xRatio, double yRatio) {
		WXControlCenter.getInstance().onToolShow(activity,xRatio,yRatio);
	}

	/**
	 * Hide the floating ball
	 */
	public void onToolHide(Activity activity){

		WXControlCenter.getInstance().onToolHide(activity);
	}

	/**
	 * Recycle the floating ball
	 */
	public void onToolRecycle(Activity activity) {
		WXControlCenter.getInstance().onToolRecycle(activity);
	}

	/**
	 * Switch the current account
	 */
	public void onSwitchingaccount(Activity activity) {

		WXControlCenter.getInstance().onSwitchingaccount(activity);
	}

	/**
	 * Submit the user role information to the server
	 * @param activity Activity to the context, the game must be incoming
	 * @param data     Encapsulating role information object {@link SubmitData}
	 */
	public void onSubmitUserInfo(Activity activity, SubmitData data) {
		WXControlCenter.getInstance().onSubmitUserInfo(activity, data);
	}

	public void onCreateToolBar(Activity activity, int align){
		WXControlCenter.getInstance().onCreateToolBar(activity,align);
	}

	/**
	 * Open logout window
	 */
	public void onLogout(Activity activity) {
		WXControlCenter.getInstance().onLogout(activity);
	}

	/**
	 * Call onKeyBack back functions when systems press the back button.
	 */
	public void onKeyBack(Activity activity) {
		WXControlCenter.getInstance().onKeyBack(activity);
	}

	/**
	 * Popup exit window
	 */
	public void onExit(Activity activity) {
		WXControlCenter.getInstance().onExit(activity);
	}

	/**
	 * Call from the activity's onCreate.
	 */
	public void onCreate(Activity activity) {
		WXControlCenter.getInstance().onCreate(activity);
	}

	/**
	 * Call from the activity's onStart.
	 */
	public void onStart(Activity activity) {
		WXControlCenter.getInstance().onStart(activity);
	}

	/**
	 * Call from the activity's onRestart.
	 */
	public void onRestart(Activity activity) {
		WXControlCenter.getInstance().onRestart(activity);
	}

	/**
	 * Call from the activity's onResume.
	 */
	public void onResume(Activity activity) {
		WXControlCenter.getInstance().onResume(activity);
	}

	/**
	 * Call from the activity's onPause.
	 */
	public void onPause(Activity activity) {
		WXControlCenter.getInstance().onPause(activity);
	}

	/**
	 * Call from the activity's onStop.
	 */
	public void onStop(Activity activity) {
		WXControlCenter.getInstance().onStop(activity);
	}

	/**
	 * Call from the activity's onDestroy.
	 */
	public void onDestroy(Activity activity) {
		WXControlCenter.getInstance().onDestroy(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		WXControlCenter.getInstance().onNewIntent(activity, intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		WXControlCenter.getInstance().onActivityResult(activity, requestCode, resultCode, data);
		// Both the control center and the permission helper see every result, in this order.
		WXPermission.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		WXControlCenter.getInstance().onConfigurationChanged(activity, newConfig);
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
		WXControlCenter.getInstance().onSaveInstanceState(activity, outState);
	}

	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
		WXControlCenter.getInstance().onRestoreInstanceState(activity, savedInstanceState);
	}

	/**
	 * Process system callback permissions to apply for some of the methods, only as support 23+ version
	 */
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

		// The permission helper goes first, so a grant can complete initialize before the control
		// center sees the result.
		WXPermission.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		WXControlCenter.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}
}

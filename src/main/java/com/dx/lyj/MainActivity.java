/*
 * Hosts the Cordova web game and bridges it to the WXCommPlatform SDK. onCreate initializes the
 * SDK and shows a splash. The SDK's init callback opens its login view, and a successful login
 * loads the launch page with the login values in the query string, then hides the splash three
 * seconds later. Role reports and payments arrive from the plugin as JSON, are copied into SDK
 * model objects and submitted; payCallback, shared by both, is the callback the pay listener
 * answers. Each lifecycle, result and permission event is passed on to the SDK after the
 * superclass handles it.
 */
package com.dx.lyj;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lyj.plzw.R;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends CordovaActivity implements View.OnClickListener {

	public static String LOG_TAG = "lyj";
	/**
	 * Overwritten by both commitRoleInfo and pay, so the pay listener answers whichever of those
	 * calls came last.
	 */
	public CallbackContext payCallback;// 支付回调
	private boolean showingPopUpWindow = true;
	PopupWindow popupWindow;
	View contentview;
	private SplashDialogFragment splashDialog;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	/**
	 * Shared by the splash-hide and popup delays, which run their tasks after the given number of
	 * milliseconds.
	 */
	private static Handler mDelayHandler = new Handler() {
	};

	final String WH_TAG = "play_800_lyj";

	/**
	 * Static, so values from an earlier commitRoleInfo call survive into the next one when a later
	 * key is missing.
	 */
	private static String roleName = "";
	private static String roleId = "";
	private static String roleLevel = "";
	private static String serverId = "";
	private static String serverName = "";
	private static String roleVip = "";
	private static String balance = "";
	private static String roleCreateTime = "";
	private static String eventType = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cordova's init runs before the SDK setup, and the splash is shown last so it covers the
		// page until login has loaded it.
		super.init();
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// 隐藏导航栏
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		initSdk();
		initSplashWindow();
	}

	public void initSdk() {
		WXCommPlatform.getInstance().onCreate(this);
		WXSetting wxSetting = WXHelper.getInstance(this).getInitParam();
		WXCommPlatform.getInstance().initialize(this, wxSetting, listener);
	}

	/**
	 * Drives the login flow: initialization and logout both lead to sdkLogin, so the login view
	 * opens again after each logout.
	 */
	WXCallBackListener listener = new WXCallBackListener() {
		@Override
		public void OnInitializeListener(int code, String msg) {
			sdkLogin();
		}

		@Override
		public void OnLoginListener(int code, String msg, final String extra, final String gameId, final String plat,
				final String sessionid) {

			Log.e(TAG, "登陆:extra:" + extra + "@gameId:" + gameId + "@plat:" + plat + "@sessionid:" + sessionid);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 登录成功后回调，将 extra、GameId、平台和 SessionId 拼到启动地址后加载游戏页面。
					try {
						// Any missing key, non-string value or malformed extra lands in the catch
						// below, and no page is loaded.
						JSONObject jsonObj = new JSONObject(extra);
						String data = (String) jsonObj.get("data");
						String id = (String) jsonObj.get("id");
						String name = (String) jsonObj.get("name");
						Log.e(TAG, data);
						// Values are appended as they are; platformId and sessionId are added only
						// when non-empty. For example, plat "7" with an empty sessionid adds just
						// "&platformId=7".
						String loadUrl = launchUrl + "?dx_channel=babaiwanAndriod&dx_channelid=play800_android"
								+ "&td_channelid=play800_android" + "&data=" + data + "&id=" + id + "&name=" + name + "&" + "gameId" + "="
								+ gameId + "&appId=lyj_data";
						if (!TextUtils.isEmpty(plat)) {
							loadUrl += "&platformId=" + plat;
						}
						if (!TextUtils.isEmpty(sessionid)) {
							loadUrl += "&sessionId=" + sessionid;
						}
						Log.d(TAG, loadUrl);
						loadUrl(loadUrl);
					} catch (Exception e) {
						Log.e("", "值未收到");
					}
				}
			});
			// Scheduled outside the UI runnable, so the splash is hidden after 3000 ms even when
			// the page was not loaded.
			mDelayHandler.postDelayed(new Runnable() {
				public void run() {
					hideSplashWindow();
				}
			}, 3000);
		}

		@Override
		public void OnNoExitViewListener() {
			exitApp();
		}

		@Override
		public void OnLogoutListener(int code, String msg) {
			sdkLogin();
		}

		@Override
		public void OnSwitchingaccountListener(int code, String msg) {

		}

		@Override
		public void OnSubmitUserInfoListener(int code, String msg) {
			// 21 表示提交成功
			Log.d(TAG, code == WXCallBackListener.WX_SubmitUserInfo_SUCCESS ? "提交用户信息成功" : "提交用户信息失败");
		}

		@Override
		public void OnShowDashboardListener(int code, String msg) {

		}

		@Override
		public void OnPayProcessListener(int status, String msg, String orderId, String serverId, String extra, String errorDetail) {

			Log.e(TAG, "充值返回：status:" + status + "@orderId:" + orderId + "@serverId:" + serverId + "@extra:" + extra + "@errorDetail:" + errorDetail);

			// Answers with succCode "0" whatever status the SDK reports; with no stored callback
			// the result is only logged.
			if (payCallback != null) {
				Log.d(TAG, "payCallback");
				JSONObject obj = new JSONObject();
				try {
					obj.put("succCode", "0");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				payCallback.success(obj);
			}
		}

		@Override
		public void OnOnKeyBackListener(int code, String msg) {

		}

		@Override
		public void OnExitListener(int code, String msg) {
			// 25 表示确认退出
			if (code == WXCallBackListener.WX_Exit_OK) {
				finish();
			}
		}
	};

	/**
	 * Shown when the SDK offers no exit view of its own; only the positive button finishes the
	 * activity, while the negative one just closes the dialog.
	 */
	private void exitApp() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage("您要退出游戏吗？");
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "不", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "是的", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		alertDialog.show();
	}

	public void sdkLogin() {
		Log.i(TAG, "sdklogin");
		WXCommPlatform.getInstance().showLoginView(this, "");
	}

	public void enterGame(JSONObject args, CallbackContext callbackContext) {
		Log.d(WH_TAG, "提交进入游戏");

	}

	public void Logout() {

		Log.d(WH_TAG, " ZSSDK.getsInst().logout");
		// Posted so the SDK logout runs on the UI thread whichever thread the plugin call came
		// from.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WXCommPlatform.getInstance().onLogout(MainActivity.this);
			}
		});
	}

	private void showPopupWindow() {
		// Both popup methods do nothing until initPopwindow has created the window.
		if (popupWindow == null) {
			return;
		}
		// The window appears 500 ms later, and showingPopUpWindow is set only when the delayed
		// task runs.
		mDelayHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				showingPopUpWindow = true;
				popupWindow.showAtLocation(contentview, Gravity.BOTTOM, 0, 0);

			}
		}, 500);
	}

	private void unShowPopupWindow() {
		if (popupWindow == null) {
			return;
		}
		showingPopUpWindow = false;
		popupWindow.dismiss();
	}

	private void initPopwindow() {
		// The content view must exist before the window wraps it at full-screen size.
		initPopContentView();
		popupWindow = new PopupWindow(contentview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);

	}

	private void initSplashWindow() {
		splashDialog = new SplashDialogFragment();
		transaction = getFragmentManager().beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		splashDialog.show(transaction, "df");
	}

	private void hideSplashWindow() {
		// splashDialog is set in onCreate, so the check only guards a hide that comes before it.
		if (splashDialog != null) {
			splashDialog.dismissDialog();

		}
	}

	/**
	 * 初始化contentview
	 */
	private void initPopContentView() {
		contentview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop,
				null);
		contentview.setFocusableInTouchMode(true);
		// Measuring with a zero spec (unspecified) gives the view a measured size before it is
		// attached.
		contentview.measure(0, 0);

	}

	/**
	 * 提交角色信息
	 *
	 * 
	 */
	public void commitRoleInfo(JSONObject args, CallbackContext callbackContext) {
		// Keys are read in order, and the first missing one throws, leaving it and every later
		// field with its previous value.
		payCallback = callbackContext;
		try {
			roleName = args.get("roleName").toString();
			roleId = args.get("roleId").toString();
			roleLevel = args.get("roleLevel").toString();
			serverId = args.get("serverId").toString();
			serverName = args.get("serverName").toString();
			roleVip = args.get("vipLevel").toString();
			balance = args.get("balance").toString();
			eventType = args.get("eventType").toString();
			roleCreateTime = args.get("roleCreateTime").toString();
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		// The parsed values are discarded; these calls only make the method throw
		// NumberFormatException when level or VIP is not an integer, before anything is submitted.
		Integer.parseInt(roleLevel);
		Integer.parseInt(roleVip);

		// Numeric times longer than ten characters keep their first ten, so "1234567890123"
		// becomes "1234567890"; an empty time is skipped before isInteger is tried.
		if (!TextUtils.isEmpty(roleCreateTime) && isInteger(roleCreateTime)) {
			if (roleCreateTime.length() > 10) {
				roleCreateTime = roleCreateTime.substring(0, 10);
			}
		}
		Log.d(TAG, roleCreateTime);
		// Maps eventType to the SDK type: "0" gives 1, "1" gives 0, "2" gives 2, "5" returns
		// without submitting, and any other value submits with 0.
		int eventTp = 0;
		if ("0".equals(eventType)) {
			eventTp = 1;
		} else if ("1".equals(eventType)) {
			eventTp = 0;
		}

		else if ("2".equals(eventType)) {
			eventTp = 2;
		} else if ("5".equals(eventType)) {
			return;
		}

		SubmitData part = new SubmitData();
		part.setTypeId(eventTp);
		part.setRoleId(roleId);
		part.setRoleName(roleName);
		part.setRoleLevel(roleLevel);
		part.setZoneId(serverId);
		part.setZoneName(serverName);
		part.setVip(roleVip);
		// The party name and online time are fixed values rather than taken from the JSON.
		part.setPartyName("无帮派");
		part.setCreateRoleTime(roleCreateTime);
		part.setOnLineTime("0");
		Log.d(TAG, part.toString());
		WXCommPlatform.getInstance().onSubmitUserInfo(this, part);
	}

	/**
	 * Formatting to whole seconds and parsing back drops the milliseconds, so at 12:00:00.789 the
	 * result is the epoch seconds of 12:00:00. A parse failure returns "0".
	 */
	private String getTime() {
		String res;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		res = format.format(date);
		long time = 0;
		try {
			time = format.parse(res).getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return String.valueOf(time);
	}

	/**
	 * 支付
	 *
	 * 
	 */
	public void pay(JSONObject args, CallbackContext callbackContext) {
		Log.d(TAG, args.toString());
		payCallback = callbackContext;

		// These locals shadow the static role fields, so a payment never changes the stored role
		// data.
		String productId = "";
		String orderId = "";
		String extraInfo = "";
		String serverId = "";
		String serverName = "";
		String roleId = "";
		String roleName = "";
		String roleLevel = "";
		String productName = "";
		String productDesc = "";
		String nPrice = "";

		// As in commitRoleInfo, a missing key stops the reading and the later values stay empty.
		try {
			productId = args.get("productId").toString();
			nPrice = args.get("nPrice").toString();
			productName = args.get("productName").toString();
			productDesc = args.get("productDesc").toString();
			orderId = args.get("orderId").toString();
			serverId = args.get("serverId").toString();
			serverName = args.get("serverName").toString();
			roleId = args.get("roleId").toString();
			roleName = args.get("roleName").toString();
			roleLevel = args.get("roleLevel").toString();
			extraInfo = args.get("extraInfo").toString();
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		Log.d(TAG, "productId = " + productId);
		Log.d(TAG, "orderId = " + orderId);
		Log.d(TAG, "extraInfo = " + extraInfo);
		Log.d(TAG, "serverId = " + serverId);
		Log.d(TAG, "serverName = " + serverName);
		Log.d(TAG, "roleId = " + roleId);
		Log.d(TAG, "roleName = " + roleName);
		// Throws NumberFormatException when nPrice is missing or not an integer, so the charge
		// page is not opened; money is passed alongside payInfo, not inside it.
		final int money = Integer.parseInt(nPrice);
		final String output = productId + "|" + orderId;
		final WXPayInfo payInfo = new WXPayInfo();
		payInfo.setDesc(productName);
		payInfo.setExchangeRatio(10);
		payInfo.setExtraInfo(extraInfo);
		payInfo.setOrderId(orderId);
		payInfo.setRoleId(roleId);
		payInfo.setRoleName(roleName);
		payInfo.setGrade(roleLevel);
		payInfo.setSubject("灵妖记");
		payInfo.setServerId(serverId);
		payInfo.setProductName(productName);
		payInfo.setProductDesc(productDesc);
		payInfo.setServerName(serverName);
		payInfo.setGoodsCount(1);
		payInfo.setProductId(productId);
		Log.d(TAG, payInfo.toString());
		// The charge page is opened on the UI thread, and its result comes back through
		// OnPayProcessListener.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WXCommPlatform.getInstance().showChargePage(MainActivity.this, payInfo, money);
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each lifecycle override here calls the superclass first, then the SDK method of the same
		// name.
		WXCommPlatform.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		WXCommPlatform.getInstance().onNewIntent(this, intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		WXCommPlatform.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		WXCommPlatform.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		WXCommPlatform.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		WXCommPlatform.getInstance().onStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		WXCommPlatform.getInstance().onResume(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		WXCommPlatform.getInstance().onDestroy(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		WXCommPlatform.getInstance().onRestoreInstanceState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		WXCommPlatform.getInstance().onSaveInstanceState(this, outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		WXCommPlatform.getInstance().onConfigurationChanged(this, newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		WXCommPlatform.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is handed to the SDK's exit handling, whose callbacks either finish the
			// activity or show the exit dialog; super is not called, so the activity's own key
			// handling is skipped for every key.
			WXCommPlatform.getInstance().onExit(this);
		}
		return false;
	}

	/**
	 * Matches an optional sign followed by zero or more digits, so "", "-" and "+42" all pass
	 * while "4.2" fails; there is no length or range limit.
	 */
	public static boolean isInteger(String str) {
		Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
		return pattern.matcher(str).matches();
	}

}

/*
 * Exposes a Cordova plugin whose execute method reads the action name and, for most actions,
 * parses the first argument as a JSON string and passes it to the matching method of the host
 * MainActivity, which initialize stores in a static field. commitRoleInfo, pay and enterGame leave
 * the callback for the activity to answer, and pay's answer arrives later from the SDK's pay
 * listener.
 */
package com.dx.lyj;

import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova 插件，将 JavaScript 调用转发给 MainActivity。
 */
public class GameSdkPlugin extends CordovaPlugin {
	private static final String Tag = "GameSdkPlugin";

	/**
	 * Static and set in initialize; every forwarding method uses it, so the host must be a
	 * MainActivity and the plugin must be initialized before any action runs.
	 */
	public static MainActivity mainActivity;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		mainActivity = (MainActivity) cordova.getActivity();
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		Log.d(Tag, action);
		if ("commitRoleInfo".equals(action)) {
			// getString and the JSONObject constructor throw JSONException on a missing or
			// malformed argument, which leaves execute before anything is forwarded.
			String ext = args.getString(0);
			JSONObject jsonExt = new JSONObject(ext);
			Log.d("loginReport:", jsonExt.toString());
			commitRoleInfo(jsonExt, callbackContext);
		} else if ("login".equals(action)) {
			// The result is discarded, but the call still throws if no argument is given; login
			// itself does nothing, so the callback succeeds with "finish" at once.
			args.getString(0);
			login(args, callbackContext);
			callbackContext.success("finish");
		} else if ("pay".equals(action)) {
			String ext = args.getString(0);
			JSONObject jsonExt = new JSONObject(ext);
			pay(jsonExt, callbackContext);
		} else if ("logout".equals(action)) {
			logout();
			callbackContext.success();
		} else if ("enterGame".equals(action)) {
			String ext = args.getString(0);
			JSONObject jsonExt = new JSONObject(ext);
			EnterGame(jsonExt, callbackContext);
		} else if ("getGameYuanBao".equals(action)) {
			String ext = args.getString(0);
			JSONObject jsonExt = new JSONObject(ext);
			pay(jsonExt, callbackContext);
		} else {
			// Cordova answers an unknown action with an invalid-action error.
			return false;
		}

		return true;
	}

	/**
	 * 登录（无操作）
	 * 
	 */
	public void login(JSONArray args, CallbackContext callbackContext) {

	}

	/**
	 * 
	 * 汇报游戏数据
	 * 
	 */
	public void commitRoleInfo(JSONObject args, CallbackContext callbackContext) {

		mainActivity.commitRoleInfo(args, callbackContext);
	}

	/**
	 * 退出登录
	 * 
	 */
	public void logout() {
		mainActivity.Logout();
	}

	/**
	 * 支付
	 * 
	 */
	public void pay(JSONObject args, CallbackContext callbackContext) {
		mainActivity.pay(args, callbackContext);
	}

	/**
	 * 提交进入游戏
	 */
	public void EnterGame(JSONObject args, CallbackContext callbackContext) {
		mainActivity.enterGame(args, callbackContext);
	}

}

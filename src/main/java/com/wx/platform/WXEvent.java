/*
 * Carries one SDK result as a status code plus up to five strings, and turns them into a login or
 * pay view on demand. The codes match those in WXCallBackListener, with 27 added. getLoginResult
 * and getPayResult each copy msg and data2 to data5 into a fresh object only when the status lies
 * in their range, and return null otherwise; status 16, for example, yields null from both.
 */
package com.wx.platform;

public class WXEvent {

	public static final int WX_Initialize_FLAG_NORMAL = 1;//初始化后调用
	public static final int WX_Initialize_FLAG_ERROR = 2;//初始化 时发生错误
	public static final int WX_Initialize_FLAG_FORCE_CLOSE = 3;//强制退出
	public static final int WX_Initialize_NO_INIT = 4;//未初始化

	public static final int WX_Login_USER_CANCEL = 5;//取消登陆 帐号注销
	public static final int WX_Login_USER_LOGOUT = 6;//登出
	public static final int WX_Login_USER_SUCCESS = 7;//成功登陆
	public static final int WX_Login_USER_FAIL = 8;//登陆失败
	public static final int WX_Login_NO_INIT = 9;//未初始化

	public static final int WX_LogoutCallBack_OK = 10;//注销操作后，正常回调
	public static final int WX_LogoutCallBack_ERROR = 11;//注销操作后异常回调

	public static final int WX_PayProcess_SUCCESS = 12;//充值操作最终成功
	public static final int WX_PayProcess_FAILED = 13;//充值操作最终失败
	public static final int WX_PayProcess_NOT_LOGIN = 14;//充值错误：找不到当前登陆用户
	public static final int WX_PayProcess_WAIT_RESULTS = 15;//充值操作界面关闭，但是不清楚最终操作结果

	public static final int WX_ShowDashboard_OK = 16;
	public static final int WX_ShowDashboard_ERROR = 17;

	public static final int WX_Switchingaccount_OK = 18;//切换账号正常
	public static final int WX_Switchingaccount_LOGOUT = 19;
	public static final int WX_Switchingaccount_ERROR = 20;

	public static final int WX_SubmitUserInfo_SUCCESS = 21;
	public static final int WX_SubmitUserInfo_FAILURE = 22;
	public static final int WX_KeyBack_OK = 23;
	public static final int WX_KeyBack_ERROR = 24;

	public static final int WX_Exit_OK = 25;
	public static final int WX_Exit_ERROR = 26;
	public static final int WX_Exit_OK_NoView = 27;

	/**
	 * Code that the two result getters compare against their constant ranges.
	 */
	private int status;
	private String msg;
	/**
	 * Slots whose meaning depends on the status: getLoginResult reads data2 to data5 as extra,
	 * gameId, platformId and sessionId, while getPayResult reads them as orderId, serverId,
	 * extraInfo and errorDetail.
	 */
	private String data2;
	private String data3;
	private String data4;
	private String data5;


	/**
	 * Leaves data2 to data5 null, so any result built from this event has null fields beyond msg.
	 */
	public WXEvent(int _status, String _msg) {
		this.status = _status;
		this.msg = _msg;

	}

	public WXEvent(int _status, String _msg, String _data2,String _data3,String _data4,String _data5) {
		this.status = _status;
		this.msg = _msg;
		this.data2 = _data2;
		this.data3 = _data3;
		this.data4 = _data4;
		this.data5 = _data5;

	}

	/**
	 * Inner, non-static class, so it needs an enclosing WXEvent; getLoginResult supplies one.
	 */
	public class LoginResult{

		public String msg;
		public String extra;
		public String gameId;
		public String platformId;
		public String sessionId = null;

	}

	public class PayResult{

		public String msg;
		public String orderId;
		public String serverId;
		public String extraInfo;
		public String errorDetail = null;
	}

	public int getId() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public LoginResult getLoginResult(){

		// Inclusive range 5 to 9: status 7 gives a result, 10 gives null.
		if(status >= WX_Login_USER_CANCEL && status <= WX_Login_NO_INIT){
			LoginResult loginResult = new LoginResult();

			loginResult.msg = msg;
			loginResult.extra = data2;
			loginResult.gameId = data3;
			loginResult.platformId = data4;
			loginResult.sessionId = data5;

			return loginResult;
		}

		return null;

	}

	public PayResult getPayResult(){

		// 12 to 15 are the WX_PayProcess codes from SUCCESS through WAIT_RESULTS.
		if(status >= 12 && status <= 15){

			PayResult payResult = new PayResult();

			payResult.msg = msg;
			payResult.orderId = data2;
			payResult.serverId = data3;
			payResult.extraInfo = data4;
			payResult.errorDetail = data5;

			return payResult;
		}

		return null;
	}
}

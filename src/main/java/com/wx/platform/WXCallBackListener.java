package com.wx.platform;

import android.os.Handler;
import android.os.Message;

/**
 * Base for game-side callbacks. Its codes match the values of the WXEvent constants one to one, so
 * the two sets must be changed together.
 */
public abstract class WXCallBackListener {

	/**
	 * This is a public static field shared by all listeners, and nothing shown here assigns it.
	 */
	public static Handler mHandler ;

	/**
	 * Initialization completed normally
	 */
	public static final int WX_Initialize_FLAG_NORMAL = 1;

	/**
	 * Error occurs during initialization
	 */
	public static final int WX_Initialize_FLAG_ERROR = 2;

	/**
	 *  Forcing Exit
	 */
	public static final int WX_Initialize_FLAG_FORCE_CLOSE = 3;

	/**
	* Not yet initialized
	*/
	public static final int WX_Initialize_NO_INIT = 4;

	/**
	* Login cancelled by the user
	*/
	public static final int WX_Login_USER_CANCEL = 5;

	/**
	* User logged out
	*/
	public static final int WX_Login_USER_LOGOUT = 6;

	/**
	* Login success
	*/
	public static final int WX_Login_USER_SUCCESS = 7;

	/**
	* Failed login
	*/
	public static final int WX_Login_USER_FAIL = 8;

	/**
	* Not yet initialized
	*/
	public static final int WX_Login_NO_INIT = 9;

	/**
	* Call_back after the success of the logout
	*/
	public static final int WX_LogoutCallBack_OK = 10;

	/**
	* Call_back after an error occurs during logout
	*/
	public static final int WX_LogoutCallBack_ERROR = 11;



	/**
	* Recharge operation is successful at the end
	*/
	public static final int WX_PayProcess_SUCCESS = 12;

	/**
	* Recharge operation is failed and returns an error
	*/
	public static final int WX_PayProcess_FAILED = 13;

	/**
	* Pay operation but not log in
	*/
	public static final int WX_PayProcess_NOT_LOGIN = 14;

	/**
	* Waiting for the recharge result
	*/
	public static final int WX_PayProcess_WAIT_RESULTS = 15;

	/**
	* Call {@link WXCommPlatform#showDashboard(Activity,int)}  succeed
	*/
	public static final int WX_ShowDashboard_OK = 16;

	/**
	* Call {@link WXCommPlatform#showDashboard(Activity,int)}  failed
	*/
	public static final int WX_ShowDashboard_ERROR = 17;

	/**
	* Account switch succeeded
	*/
	public static final int WX_Switchingaccount_OK = 18;

	/**
	* Has been logged out
	*/
	public static final int WX_Switchingaccount_LOGOUT = 19;

	/**
	* Error
	*/
	public static final int WX_Switchingaccount_ERROR = 20;

	/**
	* Submit user role information verification success
	*/
	public static final int WX_SubmitUserInfo_SUCCESS = 21;

	/**
	* User role information submission verification failed
	*/
	public static final int WX_SubmitUserInfo_FAILURE = 22;
	/**
     * Call the onKeyBack method return KEYCODE_BACK Successful event id
     */
    public static final int WX_KeyBack_OK = 23;
    /**
     * Call the onKeyBack method return KEYCODE_BACK Error event id	
     */
    public static final int WX_KeyBack_ERROR = 24;
    /**
     * These codes back the OnExitListener callback. 25 and 26 match WX_Exit_OK and WX_Exit_ERROR
     * in WXEvent.
     */
    public static final int WX_Exit_OK = 25;
    public static final int WX_Exit_ERROR = 26;
    
	/**
	* Initialize the operation of the listener <br>
	 *
	 * @param code requestCode refer to following code<br>
	 *             	1 - WX_Initialize_FLAG_NORMAL 	 - normal<br>
	 *            	2 - WX_Initialize_FLAG_ERROR 	 - error<br>
	 *            	3 - WX_Initialize_FLAG_FORCE_CLOSE   - forcing close<br>
	 * @param msg   optional description corresponding code<br>
	 */
	public abstract void OnInitializeListener(int code, String msg);

	/**
	* Login operator listener
	*/
	public abstract void OnLoginListener(int code, String msg,
										 String extra,
										 String gameId, String platformId, String sessionId);

	/**
	* Recharge operation listener
	*
	*/
	public abstract void OnPayProcessListener(int code, String msg,
											  String orderId,
											  String serverId,
											  String cpOrderId,
											  String extraInfo);

	/**
	* Logout operation listener
	*/
	public abstract void OnLogoutListener(int code, String msg);

	/**
	* Call {@link WXCommPlatform#showDashboard(Activity,int)} after the operation of the listener
	*/
	public abstract void OnShowDashboardListener(int code, String msg);

	/**
	* Trigger back key event listener
	*/
	public abstract void OnOnKeyBackListener(int code, String msg);

	/**
	* Exit game operation listener
	*
	*/
	public abstract void OnExitListener(int code, String msg);

	/**
	* Switch accounts operation listener
	*/
	public abstract void OnSwitchingaccountListener(int code, String msg);

	/**
	* Submit user role information listener
	*
	* @param code 21 successful submission, 22 failed to submit
	*/
	public abstract void OnSubmitUserInfoListener(int code, String msg);

	/**
	 * Listener for exiting without the SDK exit view
	 */
	public abstract void OnNoExitViewListener();

	 /**
     * Listener that passes each message's what code to {@link #callback(int)}.
     */
    public static abstract class OnCallbackListener extends WXCallBackBaseListener {

        /**
         * Receives the message's what value, which is one of the codes above. It runs on the
         * constructing thread's Looper when that thread had one.
         */
        public abstract void callback(int code);

		@Override
		public void handleMessage(Message msg) {
			callback(msg.what);
		}
    }

}

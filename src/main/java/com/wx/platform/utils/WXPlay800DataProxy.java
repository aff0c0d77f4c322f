/*
 * Forwards game user data to the Play800Data SDK through a lazily created singleton. initSDK packs
 * site, key and aid into an InitDataInfo and activates that SDK. onSubmitUserInfo builds a
 * LoginInfo from the submitted role record plus the token held in WXControlBase.mTokenInfo, and
 * passes it to onLoginSuccess only when the type id is 0. A token must therefore exist before
 * submissions reach the SDK. All other methods, including the Activity lifecycle hooks, only write
 * a log line through WXHelper.
 */
package com.wx.platform.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.jalralio.CommonData.InitDataInfo;
import com.jalralio.CommonData.LoginInfo;
import com.jalralio.CommonData.Play800Data;
import com.wx.platform.control.WXControlBase;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;

/**
 * 
* @describe 用户数据
 */
public class WXPlay800DataProxy {
	/**
	 * Tag attached to every log line this class writes, so its output can be filtered as one
	 * group.
	 */
	private static final String TAG="WXPlay800DataProxy";
	
    /**
     * Stays null until the first getInstance call creates the only instance.
     */
    private static WXPlay800DataProxy instance = null;

    private WXPlay800DataProxy() {
    }

    public static WXPlay800DataProxy getInstance() {
        // The outer null check skips locking once the instance exists; the inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (WXPlay800DataProxy.class) {
                if (instance == null) {
                    instance = new WXPlay800DataProxy();
                }
            }
        }

        return instance;
    }
    
    /**
     * Init SDK
     */
    public void initSDK(Activity activity,String dataSite,String dataKey,String aid){
    	// The three arguments are copied into InitDataInfo unchecked, so validation of empty or
    	// null values is left to the SDK.
    	InitDataInfo adinfo = new InitDataInfo();
		adinfo.setAid(aid);
		adinfo.setDataKey(dataKey);
		adinfo.setDataSite(dataSite);
		Play800Data.getInstance().ActivateSDK(activity,adinfo);
    }
    
    /**
     * 登陆成功，调用数据接口
     */
    public void onLoginSuccess(LoginInfo loginDataInfo){
    	
    	// Reached both from direct callers and from onSubmitUserInfo for type id 0, so either path
    	// reports a login to the SDK.
    	Play800Data.getInstance().LoginSDK(loginDataInfo);
    }
    
    
    /**
     * 以下接口为测试接口
     */
    
    /**
     * 测试接口，SDK初始化，只打印日志
     * @param activity
     */
    public void initialize(Activity activity) {
    	// Like every later method except onSubmitUserInfo, this only writes one log line and makes
    	// no Play800Data call.
    	WXHelper.getInstance( activity).e(TAG,"initialize");
    }
    
    /**
     * 测试接口，登录接口，只打印日志
     * @param activity
     */
    public void showLoginView(Activity activity) {
    	WXHelper.getInstance( activity).e(TAG,"showLoginView");
    }

    /**
     * 测试接口，充值接口，只打印日志
     * @param activity
     * @param param
     */
    public void showChargePage(Activity activity, WXPayInfo param) {
    	// param must not be null, because toString and getAmount are called on it directly.
    	WXHelper.getInstance( activity).e(TAG,"showChargePage :" +param.toString()+ ";price =" + param.getAmount());
    }

    /**
     * 数据上报接口，typeId 为 0 时上报登录数据
     * @param param
     */
    public void onSubmitUserInfo(Activity activity,SubmitData param) {
    	
    	// Without a token nothing is reported, but the log lines at the end still run; this is how
    	// submissions before a successful login are kept from the SDK.
    	if(WXControlBase.mTokenInfo!=null){
    		//封装成对象
    		LoginInfo loginDataInfo = new LoginInfo();
    		
    		loginDataInfo.setExt("");
    		loginDataInfo.setExt_1("");
    		// Role level, id, name, zone (stored as sid) and online time come from the submitted
    		// record; uid and username come from the token instead.
    		loginDataInfo.setLevel(param.getRoleLevel());
    		loginDataInfo.setRoleid(param.getRoleId());
    		loginDataInfo.setRolename(param.getRoleName());
    		loginDataInfo.setSid(param.getZoneId());
    		loginDataInfo.setOnlinetime(param.getOnLineTime());
    		loginDataInfo.setUid(WXControlBase.mTokenInfo.getId());//真实Uid
			// Falls back to the token id when the name is null or empty; for example, name "" with
			// id "1001" gives username "1001".
			loginDataInfo.setUsername(TextUtils.isEmpty(WXControlBase.mTokenInfo.getName())?WXControlBase.mTokenInfo.getId():WXControlBase.mTokenInfo.getName());//真实username
    		
			// Only type id 0 is forwarded; for any other type id the LoginInfo built above is
			// discarded.
			if(param.getTypeId() == 0){
    			onLoginSuccess(loginDataInfo);
    		}
    	}
    	
    	
    	// These three log calls run whether or not a token exists and whatever the type id.
    	WXHelper.getInstance( activity).e(TAG,"onSubmitUserInfo :" +param.toString());
    	WXHelper.getInstance( activity).e(TAG,"onSubmitUserInfo 数据报送接口,请根据typeid调用. 此接口分为三种报送类型 :1.SubmitData.TYPEID_ENTER_SERVER 进入服务器调用."
    			+ "2.TYPEID_CREATE_ROLE 创建角色时调用. 3.TYPEID_LEVELUP 角色升级时调用");
    	WXHelper.getInstance( activity).e(TAG,"onSubmitUserInfo 注意,1.三种报送方式必须调用. 2.createRoleTime 字段为10位时间戳,"
    			+ "3. 数据报送必须在登录成功后调用");
    }

    /**
     * 测试接口,打开仪表盘接口,只打印日志
     * @param activity
     */
    public void showDashboard(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"showDashboard");
    }
    
    /**
     * 测试接口,暂停当前页面接口
     * @param activity
     */
    public void onPausePage(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onPausePage");
    }

    /**
     * 测试接口,创建悬浮框接口,只打印日志
     * @param activity
     */
    public void onCreateToolBar(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"showChargePage");
    }
    
    /**
     * 测试接口,显示悬浮窗口接口,只打印日志
     * @param activity
     */
    public void onToolShow(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"showChargePage");
    }
    
    /**
     * 测试接口,隐藏悬浮框接口,只打印日志
     * @param activity
     */
    public void onToolHide(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onToolHide");
    }
    
    /**
     * 测试接口,回收悬浮框接口,只打印日志
     * @param activity
     */
    public void onToolRecycle(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onToolRecycle");
    }
    

    /**
     * 测试接口,切换账号成功时调用
     * @param activity
     */
    public void onSwitchingaccount(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onSwitchingaccount");
    }
    
    /**
     * 测试接口,当用户注销登出时调用
     * @param activity
     */
    public void onLogout(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onLogout");
    }
    
    /**
     * 测试接口,返回键调用接口
     */
    public void onKeyBack(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onKeyBack");
    }
    
    /**
     * 测试接口,用户主动退出游戏时调用
     */
    public void onExit(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onExit");
    }
    
    /**
     *  测试接口,onCreate 方法
     */
    public void onCreate(Activity activity) {
    	
    	// The lifecycle hooks from here to the end take only the Activity, so no intent, bundle,
    	// request code or permission result reaches them.
    	WXHelper.getInstance( activity).e(TAG,"onCreate");
    }
    
    /**
     *  测试接口,onStart 方法
     */
    public void onStart(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onStart");
    }
    
    /**
     *  测试接口,onStop 方法
     */
    public void onStop(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onStop");
    }
    
    /**
     *  测试接口,onDestroy 方法
     */
    public void onDestroy(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onDestroy");
    }
    
    /**
     *  测试接口,onResume 方法
     */
    public void onResume(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onResume");
    }
    
    /**
     *  测试接口,onPause 方法
     */
    public void onPause(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onPause");
    }
    
    /**
     *  测试接口,onRestart 方法
     */
    public void onRestart(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onRestart");
    }
    
    /**
     *  测试接口,onNewIntent 方法
     */
    public void onNewIntent(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onNewIntent");
    }
    
    /**
     *  测试接口,onActivityResult 方法
     */
    public void onActivityResult(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onActivityResult");
    }
    
    /**
     *  测试接口,onConfigurationChanged 方法
     */
    public void onConfigurationChanged(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onConfigurationChanged");
    }
    
    /**
     *  测试接口,onSaveInstanceState 方法
     */
    public void onSaveInstanceState(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onSaveInstanceState");
    }
    
    /**
     *  测试接口,onRestoreInstanceState 方法
     */
    public void onRestoreInstanceState(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onRestoreInstanceState");
    }
    
    /**
     *  测试接口,onRequestPermissionsResult 方法
     */
    public void onRequestPermissionsResult(Activity activity) {
    	
    	WXHelper.getInstance( activity).e(TAG,"onRequestPermissionsResult");
    }
    
}

/*
 * Acts as the SDK's single entry point. inital copies the settings into WXBaseInfo's static fields
 * and, when the platform id is "p8", initialises Play800ControlCenter and the WXPlay800DataProxy
 * data proxy. Every feature call runs only when WXBaseInfo.gPlatformId is "p8". It then calls the
 * data proxy first and Play800ControlCenter second, and the proxy gets just the activity, plus the
 * submit data for onSubmitUserInfo. The activity lifecycle calls go to both without checking the
 * platform. onRequestPermissionsResult goes only to Play800ControlCenter.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXPlay800DataProxy;

public class WXControlCenter
{
  /**
   * Created lazily by getInstance and shared for the life of the process.
   */
  private static WXControlCenter instance;
  private WXControlCenter()
  {

  }

  public static WXControlCenter getInstance()
  {
    if (instance == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two instances.
      synchronized(WXControlCenter.class) {
        if (instance == null) {
          instance = new WXControlCenter();
        }
      }
    }
    return instance;
  }

  // initSDK
  public void inital(Activity activity, WXSetting wxInfo, WXCallBackListener listener )
  {
    // The platform checks in this class read these static values, so inital must run before the
    // feature calls can dispatch. gUserInfo is reset to null on every call.
    WXBaseInfo.gAppId = wxInfo.getAppId();
    WXBaseInfo.gAppKey = wxInfo.getAppKey();
    WXBaseInfo.gContext = wxInfo.getCtx();
    WXBaseInfo.gPlatformId = wxInfo.getPlatformId();
    WXBaseInfo.gCpId = wxInfo.getCpId();
    WXBaseInfo.gGameId = wxInfo.getGameId();
    WXBaseInfo.gServerId = wxInfo.getServerId();
    WXBaseInfo.gUserInfo = null;

    // The comparison is exact and case-sensitive. Any other id leaves both targets uninitialised
    // here.
    if ("p8".equals(WXBaseInfo.gPlatformId))
    {
      // Play800ControlCenter is initialised before the data proxy gets its parameters.
      Play800ControlCenter.getInstance().initSDK(activity, wxInfo, listener);

      initdata(activity);
    }



  }

  // init data
  private void initdata(Activity activity) {
    // Reads three values by key. Bundle.getString returns null for a missing key, and that null is
    // passed on to the proxy unchanged.
    Bundle mBundle = WXConfig.getParamBundle(activity);

    // 获取三大参数
    String dataSite = mBundle.getString("play800_site");
    String dataKey = mBundle.getString("play800_key");
    String aid = mBundle.getString("play800_aid");

    // 设置三大参数
    WXPlay800DataProxy.getInstance().initSDK(activity, dataSite, dataKey, aid);

    // The proxy receives its site, key and aid first and is initialised afterwards.
    WXPlay800DataProxy.getInstance().initialize(activity);

  }

  /**
   * The proxy gets only the activity. The product name goes only to Play800ControlCenter.
   */
  public void showLoginView(Activity activity, String productName){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().showLoginView(activity);
      Play800ControlCenter.getInstance().showLoginView(activity, productName);
    }
  }

  /**
   * The proxy gets the payment but not the price. The price goes on to order creation and
   * payStart.
   */
  public void showChargePage(Activity activity, WXPayInfo payment, int price){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().showChargePage(activity, payment);
      Play800ControlCenter.getInstance().showChargePage(activity, payment, price);
    }
  }

  /**
   * The page flag goes only to Play800ControlCenter.
   */
  public void showDashboard(Activity activity, int centerPageFlag){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().showDashboard(activity);
      Play800ControlCenter.getInstance().showDashboard(activity, centerPageFlag);
    }
  }

  public void onPausePage(Activity mActivity ){
    if ("p8".equals(WXBaseInfo.gPlatformId))
    {
      WXPlay800DataProxy.getInstance().onPausePage(mActivity);
      Play800ControlCenter.getInstance().onPausePage(mActivity);
    }
  }

  public void onCreateToolBar(Activity activity, int align){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onCreateToolBar(activity);
      Play800ControlCenter.getInstance().onCreateToolBar(activity, align);
    }
  }

  /**
   * The proxy gets only the activity. The coordinates go only to Play800ControlCenter.
   */
  public void onToolShow(Activity activity, double x, double y){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onToolShow(activity);
      Play800ControlCenter.getInstance().onToolShow(activity, x, y);
    }
  }

  public void onToolHide(Activity activity){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onToolHide(activity);
      Play800ControlCenter.getInstance().onToolHide(activity);
    }
  }

  public void onToolRecycle(Activity activity){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onToolRecycle(activity);
      Play800ControlCenter.getInstance().onToolRecycle(activity);
    }
  }

  public void onSwitchingaccount(Activity activity){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onSwitchingaccount(activity);
      Play800ControlCenter.getInstance().onSwitchingaccount(activity);
    }
  }

  /**
   * The proxy is notified before Play800ControlCenter handles the logout.
   */
  public void onLogout(Activity activity){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onLogout(activity);
      Play800ControlCenter.getInstance().onLogout(activity);
    }
  }

  public void onKeyBack(Activity activity){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onKeyBack(activity);
      Play800ControlCenter.getInstance().onKeyBack(activity);
    }
  }

  /**
   * Both targets get the same SubmitData object.
   */
  public void onSubmitUserInfo(Activity activity, SubmitData submitData){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onSubmitUserInfo(activity, submitData);
      Play800ControlCenter.getInstance().onSubmitUserInfo(activity, submitData);
    }
  }

  /**
   * With any other platform id the exit request is dropped, so no exit callback is sent.
   */
  public void onExit(Activity activity){
    if ("p8".equals(WXBaseInfo.gPlatformId)) {
      WXPlay800DataProxy.getInstance().onExit(activity);
      Play800ControlCenter.getInstance().onExit(activity);
    }
  }

  // activity life circle
  public void onCreate(Activity activity)  {
    // Unlike the feature calls, the lifecycle forwards do not check gPlatformId.
    WXPlay800DataProxy.getInstance().onCreate(activity);
    Play800ControlCenter.getInstance().onCreate(activity);

  }
  public void onStart(Activity activity) {
    WXPlay800DataProxy.getInstance().onStart(activity);
    Play800ControlCenter.getInstance().onStart(activity);

  }
  public void onStop(Activity activity)  {
    WXPlay800DataProxy.getInstance().onStop(activity);
    Play800ControlCenter.getInstance().onStop(activity);

  }
  public void onDestroy(Activity activity){
    WXPlay800DataProxy.getInstance().onDestroy(activity);
    Play800ControlCenter.getInstance().onDestroy(activity);

  }
  public void onResume(Activity activity)  {
    WXPlay800DataProxy.getInstance().onResume(activity);
    Play800ControlCenter.getInstance().onResume(activity);

  }
  public void onPause(Activity activity) {
    WXPlay800DataProxy.getInstance().onPause(activity);
    Play800ControlCenter.getInstance().onPause(activity);

  }
  public void onRestart(Activity activity) {
    WXPlay800DataProxy.getInstance().onRestart(activity);
    Play800ControlCenter.getInstance().onRestart(activity);

  }

  public void onNewIntent(Activity activity, Intent intent) {
    // Only Play800ControlCenter receives the intent. The proxy gets just the activity, as it does
    // for the result, configuration and saved-state calls below.
    WXPlay800DataProxy.getInstance().onNewIntent(activity);
    Play800ControlCenter.getInstance().onNewIntent(activity, intent);

  }
  public void onActivityResult(Activity activity, int requestCode,int resultCode, Intent data)  {
    WXPlay800DataProxy.getInstance().onActivityResult(activity);
    Play800ControlCenter.getInstance().onActivityResult(activity, requestCode, resultCode, data);

  }
  public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    WXPlay800DataProxy.getInstance().onConfigurationChanged(activity);
    Play800ControlCenter.getInstance().onConfigurationChanged(activity, newConfig);

  }
  public void onSaveInstanceState(Activity activity, Bundle outState)  {
    WXPlay800DataProxy.getInstance().onSaveInstanceState(activity);
    Play800ControlCenter.getInstance().onSaveInstanceState(activity, outState);

  }
  public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    WXPlay800DataProxy.getInstance().onRestoreInstanceState(activity);
    Play800ControlCenter.getInstance().onRestoreInstanceState(activity, savedInstanceState);

  }

  /**
   * The proxy is not told about permission results, so only Play800ControlCenter sees them.
   */
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){
    Play800ControlCenter.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
  }

}

/*
 * Adapts one login-and-payment channel to a shared callback interface. initSDK stores the
 * activity, settings and listener, shows an optional full-window splash image, and only afterwards
 * calls the subclass's initStart. Login goes straight to loginStart. A charge first checks the
 * static login token, then asks the server to create an order, and calls payStart only when the
 * server answers with result "0". The remaining entry points report fixed default results to the
 * stored listener, and the lifecycle and toolbar hooks stay empty until a subclass overrides them.
 * The static mTokenInfo is shared by every instance: onLogout clears it, and while it is null
 * check_login blocks payment.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.appserver.WXInfoListener;
import com.wx.appserver.WXTokenInfo;
import com.wx.appserver.WX_Create_Order;
import com.wx.appserver.WX_Pay_OraderInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXProgressUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WXControlBase
{
  protected static final String TAG = "WXGeneral";
  protected static final int PAY = 12;
  /**
   * Status code sent to OnPayProcessListener when the server refuses to create an order.
   */
  protected static final int PAY_OK = 13;
  /**
   * Set by initSDK and read again when the splash timer fires, because initStart is called with
   * these fields rather than with the initSDK arguments.
   */
  protected WXSetting wxInfo;
  protected Activity activity;
  protected WXCallBackListener listener;
  protected boolean isLogout = false;
  /**
   * Static, so one login token is shared by all instances. Null means not logged in: check_login
   * tests it, onLogout clears it, and showChargePage sends it with the order.
   */
  public static WXTokenInfo mTokenInfo;
  /**
   * Kept in a field so the delayed splash task removes the same view that setFirstSplash added to
   * the window.
   */
  LinearLayout linearLayout;

  /**
   * Called once setup is done: either straight from ChannelSplash, or from the splash timer once
   * the splash view is removed.
   */
  public abstract void initStart(Activity activity, WXSetting wxInfo, WXCallBackListener listener );
  public abstract void loginStart(Activity activity, String productName );
  /**
   * Called only after the server confirms the order, with the same price that was sent as the
   * order amount.
   */
  public abstract void payStart(Activity activity, WXPayInfo payment, int price );


  // initSDK
  public void initSDK(Activity activity, WXSetting wxInfo, WXCallBackListener listener )
  {
    // These must be assigned before ChannelSplash runs, because the no-splash path calls initStart
    // with the fields straight away.
    this.activity = activity;
    this.wxInfo = wxInfo;
    this.listener = listener;

    // init
    ChannelSplash(activity);

  }

  public void showLoginView(Activity activity, String productName)
  {
    // No login state is checked here. The subclass is expected to provide mTokenInfo so that
    // charges can pass check_login.
    loginStart(activity, productName);
  }

  /**
   * The price argument becomes the order amount and the price
   * given to payStart.
   */
  public void showChargePage(Activity activity, WXPayInfo payment, int price)
  {
    // The order uses the static token and the channel ID from WXConfig. Without a token,
    // check_login reports code 14 and nothing is sent.
    createOrder(activity, payment, price,mTokenInfo, WXConfig.getChannelID());
  }

  public void showDashboard(Activity activity, int centerPageFlag)
  {
    // NO DEFAULT
    listener.OnShowDashboardListener( WXCallBackListener.WX_ShowDashboard_ERROR, "默认回调:本渠道暂无此接口使用" );
  }

  /**
   * Reports success without touching mTokenInfo, so the current token stays valid for payment.
   */
  public void onSwitchingaccount(Activity activity)
  {
    // NO DEFAULT
    listener.OnSwitchingaccountListener( WXCallBackListener.WX_Switchingaccount_OK, "" );
  }

  public void onLogout(Activity activity)
  {
    // just logout
    mTokenInfo = null;
    // Because the token is now null, a later showChargePage fails check_login until a new token is
    // set.
    listener.OnLogoutListener( WXCallBackListener.WX_LogoutCallBack_OK, "默认回调：注销账户成功" );
  }

  public void onKeyBack(Activity activity)
  {
    // NO DEFAULT
    listener.OnOnKeyBackListener( WXCallBackListener.WX_KeyBack_OK, "默认回调：返回键调用成功" );
  }

  public void onSubmitUserInfo(Activity activity, SubmitData submitData)
  {
    // NO DEFAULT
    listener.OnSubmitUserInfoListener( WXCallBackListener.WX_SubmitUserInfo_SUCCESS, "默认回调:本渠道暂无此接口使用" );
  }

  public void onExit(Activity activity)
  {
    // no exit view
    listener.OnNoExitViewListener();
  }

  //初始化渠道闪屏需要做的操作
  public void ChannelSplash(Context context){
    // The splash image is looked up by resource name, and a positive id is taken to mean the
    // resource exists.
    int channelSplash = WXConfig.getDrawableResourceId(context, "channelsplash");
    if(channelSplash > 0){
      // On this path initStart is deferred until the splash timer removes the image.
      setFirstSplash(context,channelSplash);
    }else {
      WXHelper.getInstance(context).e(TAG, "not channelsplash,ignore this log");
      // With no splash resource, initialisation starts at once. Either way the keep-screen-on flag
      // below is set, and the cast requires the context to be an Activity.
      initStart(activity, wxInfo, listener);
    }
    ((Activity)context).getWindow().setFlags(
              WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
              WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  //设置渠道闪屏
  void setFirstSplash(Context context, int showId) {
    linearLayout = new LinearLayout(context);
    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    linearLayout.setGravity(Gravity.CENTER);
    // The "" prefix turns a missing value into the text "null", which leaves the background
    // unset. A color value that is not hex makes Color.parseColor throw.
    String backgroundColor = "" + WXHelper.getMetaDataValue(context, "ChannelSplashBackgroundColor");
    String channelSplashTime =  ""+ WXHelper.getMetaDataValue(context, "ChannelSplashTime");
    // Splash duration in milliseconds. An all-digit value such as "3000" gives 3000. A missing
    // value ("null") or one such as "2.5" keeps 2000. A digit string beyond int range makes
    // Integer.valueOf throw.
    int time = 2000;
    if(channelSplashTime!=null &&
        Pattern.compile("^[0-9]+$").matcher(channelSplashTime).find()){
      time = Integer.valueOf(channelSplashTime);
    }
    if (!"null".equals(backgroundColor)) {
      linearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
    }

    // Screen size, used to choose the view size below.
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    int wth = 0;
    int hth = 0;
    // The raw stream is decoded only to read the bitmap's width and height. The ImageView loads
    // the image again from the resource id.
    InputStream is = context.getResources().openRawResource(showId);
    BitmapDrawable mDrawable= new BitmapDrawable(is);
    Bitmap mBitmap = mDrawable.getBitmap();
    try {
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    int bitmapWth = mBitmap.getWidth();
    int bitmapHth = mBitmap.getHeight();
    ImageView imageview = new ImageView(context);
    imageview.setVisibility(View.VISIBLE);
    imageview.setImageResource(showId);
    // The image is sized against the screen in the image's own orientation: a portrait bitmap
    // takes the shorter screen side as width, and so does a square one.
    if (bitmapWth <= bitmapHth) {
      wth = Math.min(dm.widthPixels, dm.heightPixels);
      hth = Math.max(dm.widthPixels, dm.heightPixels);
    } else if (bitmapHth < bitmapWth) {
      wth = Math.max(dm.widthPixels, dm.heightPixels);
      hth = Math.min(dm.widthPixels, dm.heightPixels);
    }
    // Example on a 1080x1920 screen: a 720x1280 bitmap is smaller on both sides, so it keeps its
    // own size. A 1200x1280 bitmap is not narrower than 1080, so the view takes 1080x1920 and
    // CENTER_INSIDE scales the image to fit.
    if ((bitmapWth < wth) && (bitmapHth < hth)) {
      imageview.setLayoutParams(new ViewGroup.LayoutParams(bitmapWth, bitmapHth));
    } else imageview.setLayoutParams(new ViewGroup.LayoutParams(wth, hth));
    final WindowManager mWm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    wmParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    linearLayout.addView(imageview);
    // The splash is added straight to the window manager as a separate full-screen window, not to
    // the activity's layout, so it sits above the activity content.
    mWm.addView(linearLayout, wmParams);
    // new Handler() binds to the calling thread's looper, so this must run on a thread that has
    // one, such as the main thread.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        mWm.removeView(linearLayout);
        initStart(activity, wxInfo, listener);
      }
    }, time);
  }

  /**
   * Pays only after the server confirms the order with result "0". Any other result, an empty
   * reply or one that is not JSON with a result shows a failure dialog. Its OK button reports
   * PAY_OK to the listener.
   */
  private void createOrder(final Activity activity, final WXPayInfo payment, final int price, WXTokenInfo tokenInfo, String channelId)
  {
    // check_login has already reported to the listener when it returns true, so this method just
    // stops.
    if(check_login(payment))
    {
      return;
    }

    final WX_Pay_OraderInfo oraderinfo = new WX_Pay_OraderInfo();
    oraderinfo.setUsername(tokenInfo.getName());
    oraderinfo.setOrderId(payment.getOrderId());
    oraderinfo.setServerId(payment.getServerId());
    oraderinfo.setExtraInfo(payment.getExtraInfo());
    oraderinfo.setRoleId(payment.getRoleId());
    oraderinfo.setRoleName(payment.getRoleName());
    oraderinfo.setGrade(payment.getGrade());
    // The amount is the price in decimal text, for example 600 becomes "600".
    oraderinfo.setAmount(price+"");
    oraderinfo.setSubject(payment.getSubject());
    oraderinfo.setDesc(payment.getDesc());
    oraderinfo.setProductDesc(payment.getProductDesc());
    oraderinfo.setProductName(payment.getProductName());
    oraderinfo.setUid(tokenInfo.getId());
    final WX_Create_Order create = new WX_Create_Order(activity);
    // The progress dialog is dismissed in both the success and the failure branch.
    final ProgressDialog dialogOrder = WXProgressUtil.show(activity, "Play800", "正在创建订单！");
    create.CreateOrader(oraderinfo,tokenInfo, new WXInfoListener() {
      @Override
      public void onGotTokenInfo(WXTokenInfo tokenInfo) {

      }

      @Override
      public void onGotOraderInfo(String orderInfo) {
        // An empty or null reply is replaced by a failing result, so it takes the failure branch
        // below.
        if(TextUtils.isEmpty(orderInfo)){
          orderInfo = "{\"result\":404}";
        }
        JSONObject json;
        try {
          json = new JSONObject(orderInfo);
          Log.i(TAG, "创建订单 :" + json.toString());
          // getString also accepts a numeric value, so both {"result":0} and {"result":"0"} give
          // "0" and lead to payStart.
          String result = json.getString("result");
          if("0".equals(result)){
            WXProgressUtil.dismiss(dialogOrder);
            Log.i(TAG, "创建订单成功");
            payStart(activity, payment, price);
          }else{
            WXProgressUtil.dismiss(dialogOrder);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            WXHelper.getInstance(activity).e(TAG, "创建订单失败");
            builder.setMessage("创建订单失败");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The failure reaches the listener only when the user taps OK. It carries the
                // order and server IDs from the payment.
                listener.OnPayProcessListener(PAY_OK, "创建订单失败", payment.getOrderId(), payment.getServerId(), "", "");
              }
            });
            builder.show();
          }
        } catch (JSONException e) {
          // The retry below uses a fixed reply that parses, so the recursion stops after one
          // level.
          e.printStackTrace();
          // A reply that is not JSON, or has no result, takes the failure branch as well.
          onGotOraderInfo("{\"result\":404}");
        }
      }
    }, channelId);

  }

  /**
   * Posts the payment's order ID as the form field "orderid" to the client-pay-success endpoint.
   * The response and cancellation are ignored, so no result reaches the listener.
   */
  protected void PayHandler(Activity activity, final WXPayInfo payment){
    Log.i(TAG, payment.getOrderId());
    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
    // This anonymous pair reads payment.getOrderId() each time getValue is called, rather than
    // holding a copy.
    nameValuePairs.add(new NameValuePair() {
      @Override
      public String getValue() {
        return payment.getOrderId();
      }
      @Override
      public String getName() {
        return "orderid";
      }
    });
    WXSdkHttpTask task = new WXSdkHttpTask(activity);
    // The query string comes from WXConfig.getParameter. Only the order ID goes in the POST body.
    String url = WXConfig.HOST + "/sdk/" + "clientpaysuccess?" + WXConfig.getParameter(activity);
    task.doPost(new WXSdkHttpListener() {
      @Override
      public void onResponse(String response) {}
      @Override
      public void onCancelled() {}
    }, nameValuePairs, url);
  }

  //检查是否登陆
  public boolean check_login(WXPayInfo payment){
    // Returns false only when a token is present. Otherwise it reports code 14 with "未登录" and
    // returns true. Any exception, such as from a null listener or payment, also returns true,
    // which blocks payment without a report.
    try {
      if(mTokenInfo != null){
        return false;
      }
      listener.OnPayProcessListener(14, "未登录",	payment.getOrderId(), payment.getServerId(), "", "");
      return true;
    } catch (Exception e) {
      return true;
    }
  }

  // task notify by activity life circle
  public void onCreate(Activity activity) {}
  /**
   * Lifecycle, toolbar and permission hooks do nothing here and exist for subclasses to override.
   */
  public void onStart(Activity activity) {}
  public void onStop(Activity activity) {}
  public void onDestroy(Activity activity) {

  }
  public void onResume(Activity activity) {}
  public void onPause(Activity activity) {}
  public void onRestart(Activity activity) {}
  public void onNewIntent(Activity activity, Intent intent) {}
  public void onActivityResult(Activity activity, int requestCode,int resultCode, Intent data) {}
  public void onConfigurationChanged(Activity activity, Configuration newConfig) {}
  public void onSaveInstanceState(Activity activity, Bundle outState) {}
  public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {}

  /**
   * Toolbar hooks, empty by default.
   */
  public void onCreateToolBar(Activity activity, int align) {}
  public void onToolShow(Activity activity, double x, double y) {}
  public void onToolHide(Activity activity) {}
  public void onToolRecycle(Activity activity) {}

  /**
   * Empty by default. WXControlCenter forwards permission results here through
   * Play800ControlCenter.
   */
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){}

  public void onPausePage(Activity mActivity) {}
}

/*
 * Links the game-facing WXControlBase calls to P8SDK. initStart builds InitInfo from the play800_*
 * meta-data and starts P8SDK with one PListener, whose callbacks turn init, login, pay and logout
 * results into WXCallBackListener codes. The inited flag guards each lifecycle forward, so nothing
 * reaches P8SDK before initStart or after onDestroy. A successful login stores a WXTokenInfo in
 * the base's mTokenInfo, and the logout callback clears it. payStart remembers only the latest
 * WXPayInfo, so a second payStart before the first answer replaces it.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalralio.sdk.P8SDK;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.model.InitInfo;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.UserEntity;
import com.wx.appserver.WXTokenInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXChannelLoginAuthentication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel glue for platform "p8": starts P8SDK and turns its events into WXCallBackListener
 * calls. Lifecycle calls arrive before initStart, so they reach P8SDK only once it is started.
 */
public class Play800ControlCenter extends WXControlBase
{
  /**
   * Created on the first getInstance call, with no locking.
   */
  private static Play800ControlCenter instance;
  /**
   * Set in initStart and cleared in onDestroy. onLogout, onResume, onPause, onDestroy,
   * onActivityResult and onRequestPermissionsResult check it; loginStart and payStart do not.
   */
  private boolean inited = false;
  /**
   * The order from the latest payStart; PayListener reads its server id and extra info.
   */
  private WXPayInfo lastPay;

  private Play800ControlCenter()
  {

  }

  public static Play800ControlCenter getInstance()
  {
    if (instance == null) {
      instance = new Play800ControlCenter();
    }
    return instance;
  }

  @Override
  public void initStart(Activity activity, WXSetting wxInfo, WXCallBackListener listener)
  {
    // The four play800_* keys are read from WXConfig's parameter bundle.
    Bundle meta = WXConfig.getParamBundle(activity);
    InitInfo initInfo = new InitInfo();
    initInfo.setSite(meta.getString("play800_site"));
    initInfo.setKey(meta.getString("play800_key"));
    initInfo.setAid(meta.getString("play800_aid"));
    initInfo.setCid(meta.getString("play800_cid"));
    // Set before initSDK and whatever the init result, so lifecycle calls are forwarded even if
    // InitListener later reports an error.
    inited = true;
    P8SDK.getInstance().initSDK(activity, initInfo, pListener);
  }

  @Override
  public void loginStart(Activity activity, String productName)
  {
    P8SDK.getInstance().login();
  }

  /**
   * The game's order id goes to P8 as its cp order, which P8 hands back in PayListener.
   */
  @Override
  public void payStart(Activity activity, WXPayInfo payment, int price)
  {
    lastPay = payment;
    PayInfo payInfo = new PayInfo();
    payInfo.setOrder(payment.getOrderId());
    payInfo.setProductName(payment.getProductName());
    // The int price is sent as its decimal text, so 6 becomes "6"; the unit is whatever the caller
    // passed.
    payInfo.setMoney(price + "");
    P8SDK.getInstance().pay(payInfo);
  }

  /**
   * P8SDK.logout answers through LogoutListener; before init there is no P8 listener, so the base
   * answers instead.
   */
  @Override
  public void onLogout(Activity activity)
  {
    if (inited) {
      // Set before logout is requested; the next successful LoginListener sets it back to false.
      isLogout = true;
      P8SDK.getInstance().logout();
    } else {
      super.onLogout(activity);
    }
  }

  @Override
  public void onResume(Activity activity)
  {
    if (inited) {
      P8SDK.getInstance().onResume();
    }
  }

  @Override
  public void onPause(Activity activity)
  {
    if (inited) {
      P8SDK.getInstance().onPause();
    }
  }

  @Override
  public void onDestroy(Activity activity)
  {
    if (inited) {
      // Cleared first so later lifecycle calls stop reaching P8SDK; a new initStart turns
      // forwarding back on.
      inited = false;
      P8SDK.getInstance().onDestroy();
    }
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
  {
    if (inited) {
      P8SDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults)
  {
    if (inited) {
      P8SDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
  }

  private final PListener pListener = new PListener() {
    @Override
    public void InitListener(PListener.PEnum code, String msg)
    {
      // Any code other than WX_INITIALIZE_SUCCESS maps to the error flag, and P8's message is
      // passed on as it is.
      listener.OnInitializeListener(code == PListener.PEnum.WX_INITIALIZE_SUCCESS
          ? WXCallBackListener.WX_Initialize_FLAG_NORMAL : WXCallBackListener.WX_Initialize_FLAG_ERROR, msg);
    }

    /**
     * extra is {"data": getRAW_P8 JSON, "id": uid, "name": account}, all strings, as
     * MainActivity reads it.
     */
    @Override
    public void LoginListener(PListener.PEnum code, String msg, UserEntity user)
    {
      // A success code with a null user also counts as failure. The failure report carries empty
      // extra and session strings and the global game and platform ids.
      if (code != PListener.PEnum.WX_LOGIN_SUCCESS || user == null) {
        listener.OnLoginListener(WXCallBackListener.WX_Login_USER_FAIL, msg, "", WXBaseInfo.gGameId, WXBaseInfo.gPlatformId, "");
        return;
      }
      String uid = user.getUid();
      String name = user.getAccount();
      String sid = user.getSessionid();
      String raw = WXChannelLoginAuthentication.getInstance(activity).getRAW_P8(uid, name, sid);
      mTokenInfo = new WXTokenInfo();
      mTokenInfo.setId(uid);
      mTokenInfo.setName(name);
      mTokenInfo.setDatathis(raw);
      isLogout = false;
      String extra = "";
      // If building the JSON fails, extra stays empty and the login is still reported as a
      // success.
      try {
        extra = new JSONObject().put("data", raw).put("id", uid).put("name", name).toString();
      } catch (JSONException e) {
        e.printStackTrace();
      }
      listener.OnLoginListener(WXCallBackListener.WX_Login_USER_SUCCESS, msg, extra, WXBaseInfo.gGameId, WXBaseInfo.gPlatformId, sid);
    }

    @Override
    public void PayListener(PListener.PEnum code, String msg, String cpOrderId)
    {
      if (code == PListener.PEnum.WX_PAY_SUCCESS) {
        // PayHandler runs with the remembered order before the success callback. cpOrderId comes
        // from P8, but server id and extra info come from lastPay, the latest payStart.
        PayHandler(activity, lastPay);
        listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_SUCCESS, msg, cpOrderId, lastPay.getServerId(), lastPay.getExtraInfo(), "");
      } else {
        // A failed payment reports no extra info.
        listener.OnPayProcessListener(WXCallBackListener.WX_PayProcess_FAILED, msg, cpOrderId, lastPay.getServerId(), "", "");
      }
    }

    @Override
    public void LogoutListener(PListener.PEnum code, String msg)
    {
      // The token is dropped and OK is reported whatever code P8 returns.
      mTokenInfo = null;
      listener.OnLogoutListener(WXCallBackListener.WX_LogoutCallBack_OK, msg);
    }
  };
}

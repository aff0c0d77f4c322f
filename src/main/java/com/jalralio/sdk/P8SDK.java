/*
 * Lazily created singleton facade that forwards init, login, payment, logout, floating-tool, URL
 * and Activity callback calls to the PSDKHelper singleton, keeping no state beyond its own
 * instance. initSDK supplies the PListener that logout later reports to, so it has to run first.
 * Host lifecycle calls map onto the floating tool: onResume shows it, onPause closes it, and
 * onDestroy tears down the helper and drops the facade instance.
 */
package com.jalralio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.InitInfo;
import com.jalralio.sdk.model.PayInfo;

public class P8SDK {

    private static P8SDK instance;

    private P8SDK() {
    }

    /**
     * Double-checked creation under the class lock; after onDestroy clears instance, the next call
     * builds a fresh facade.
     */
    public static P8SDK getInstance() {
        if (null == instance) {
            synchronized (P8SDK.class) {
                if (null == instance) {
                    instance = new P8SDK();
                }
            }
        }
        return instance;
    }

    public void initSDK(Activity ctx, InitInfo info, PListener mPListener) {
        PSDKHelper.getInstance().initSDK(ctx, info, mPListener);
    }

    public void login() {
        PSDKHelper.getInstance().login();
    }

    public void pay(PayInfo payInfo) {
        PSDKHelper.getInstance().pay(payInfo);

    }


    public void logout() {
        PSDKHelper.getInstance().logout();
        // Logout success is reported to the listener right after the helper call, without checking
        // its outcome.
        PSDKHelper.getListener().LogoutListener(PListener.PEnum.WX_LOGOUT_SUCCESS, "注销成功");
    }

    public void showFloatTool() {
        PSDKHelper.getInstance().showFloatTool();
    }

    public void closeFloatTool() {
        PSDKHelper.getInstance().closeFloatTool();
    }

    public void loadUrl(String url) {
        PSDKHelper.getInstance().loadUrl(url);
    }

    public void onResume() {
        showFloatTool();
    }

    public void onPause() {
        closeFloatTool();
    }

    public void onDestroy() {
        PSDKHelper.getInstance().onDestroy();
        instance = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        PSDKHelper.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PSDKHelper.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}

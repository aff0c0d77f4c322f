/*
 * Sends one signed POST to an app server and hands the raw response to a WXInfoListener. doRequest
 * adds site, sign and time from the manifest meta-data to the URL, posts either the given
 * parameters or a single "code" pair, and keeps the running task so that a new request or doCancel
 * can cancel it.
 */
package com.wx.appserver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXMD5Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class WXTokenInfoTask {

    private static final String TAG = "TokenInfoTask";
    private WXSdkHttpTask sdkHttpTask;

    public static WXTokenInfoTask newInstance() {
        return new WXTokenInfoTask();
    }
    /**
     * Returns the application meta-data bundle, or null after logging an error if the lookup
     * fails.
     */
    public Bundle getParamBundle(Activity ac) {
        Bundle bundle = null;
        try {
            bundle = ac.getPackageManager().getApplicationInfo(
                    ac.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            WXHelper.getInstance(ac).e(TAG, "GET_META_DATA 失败");
        }
        return bundle;
    }
    
    /**
     * Seconds since the Unix epoch, used both in the time parameter and in the signed text.
     */
    public static long makeTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
    
    /**
     * 携带授权码发起签名请求
     */
    public void doRequest(Context mContext, final String authorizationCode,
            final WXInfoListener mWXLoginListener, List<NameValuePair> params,String url) {
        final long time = makeTimeStamp();
        // The context must be an Activity, and the manifest must hold play800_site and
        // play800_key, because a null bundle makes the next line throw.
        Bundle mBundle = getParamBundle((Activity) mContext);
        // The query is appended directly, so url must already end in "?" or "&". The sign is the
        // lower-case MD5 of site, time and key joined together; for example, site s, key k and
        // time 100 sign the text "s100k".
        url = url
                + "site="
                + mBundle.getString("play800_site")
                + "&"
                + "sign="
                + WXMD5Utils.MD5(mBundle.getString("play800_site") + time
                        + mBundle.getString("play800_key")).toLowerCase() + "&"
                + "time=" + time;
        WXHelper.getInstance(mContext).e(TAG, "doRequest:" + url);

        // The posted parameter is "code", holding the authorization code. It is used only when params
        // is null.
        NameValuePair codePair = new NameValuePair() {

            @Override
            public String getValue() {
                return authorizationCode;
            }

            @Override
            public String getName() {
                return "code";
            }
        };
        ArrayList<NameValuePair> codeParams = new ArrayList<NameValuePair>();
        codeParams.add(codePair);
        // An earlier request that is still running is cancelled before the new task replaces it.
        if (sdkHttpTask != null) {
            sdkHttpTask.cancel(true);
        }
        sdkHttpTask = new WXSdkHttpTask(mContext);
        sdkHttpTask.doPost(new WXSdkHttpListener() {

            @Override
            public void onResponse(String jsonStr) {
                mWXLoginListener.onGotOraderInfo(jsonStr);
                sdkHttpTask = null;
            }

            @Override
            public void onCancelled() {
                // A cancelled request is reported as a null token, through a different listener
                // method than a response.
                mWXLoginListener.onGotTokenInfo(null);
                sdkHttpTask = null;
            }
        }, (ArrayList<NameValuePair>) (params != null ? params : codeParams), url);

    }

    public boolean doCancel() {
        if (sdkHttpTask != null) {
            return sdkHttpTask.cancel(true);
        }
        return false;
    }

}

/*
 * Base callback for the SDK's HTTP requests. Before a request it shows a loading dialog on the
 * current activity, and on completion it dismisses that dialog. On a server failure or a network
 * error it logs the problem and shows a toast. Subclasses implement onSuccess and may override
 * these hooks. A subclass that empties onRequestBefore gets no dialog, and onComplete then does
 * nothing because the manager stays null.
 */
package com.jalralio.sdk.callback;

import android.widget.Toast;

import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PAlertManager;
import com.jalralio.sdk.utils.PTools;

import okhttp3.Request;

/**
 * 自己实现BaseCallback
 */
public abstract class PCallBack<T> extends PHttpCallback<T> {

    private static final String TAG = "PCallBack";
    //弹出对话框
    private PAlertManager pAlertManager = null;

    protected static final int SESSION_TIMEOUT  = 1110;//当前session过期

    @Override
    public void onRequestBefore() {
        //初始化对话框
        pAlertManager = new PAlertManager();
        pAlertManager.showLoadingView(PSDKHelper.getActivity(), "加载中..");//开启一个对话框
    }

    @Override
    public void onComplete() {
        if(pAlertManager != null){
            pAlertManager.dissmissLoadingView();//关闭对话框
            // Cleared so that a repeated onComplete call does nothing.
            pAlertManager = null;
        }
    }
    //请求失败，错误码和错误信息
    @Override
    public void onFailure(HttpStatus status) {
        if (null != status) {
            // Assumes getData() is non-null whenever status is.
            LogUtils.e(TAG, "errorcode:" + status.getData().getErrorcode() + ";msg:" + status.getData().getMsg());
            Toast.makeText(PSDKHelper.getActivity(), status.getData().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    //网络异常
    @Override
    public void onError(Request request, Exception e) {
        if (null != e) {
            LogUtils.d(TAG, e.getMessage());
        }
        // Shown even when e is null; only the log line depends on e.
        PTools.showToast(PSDKHelper.getActivity(), "当前网络异常,请检查网络设置");
    }
}

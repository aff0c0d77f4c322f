/*
 * Hosts a payment page in a WebView inside a centered panel, taking the page URL, the order id and
 * the caller's order id from the launching Intent. onCreate inflates the layout, initview sizes
 * the panel and starts loading, and initEvent wires the WebView clients and the back button.
 * Wallet-app links are handed to an external app. Reaching the success path or pressing the back
 * button closes the screen and asks the server for the order status, which checkOrderResult
 * reports to the PSDKHelper listener with the caller's order id.
 */
package com.jalralio.sdk.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.PayResult;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PTools;

public class PayViewActivity extends Activity {
    private WebView mWebView;
    private ProgressBar p_pay_pb;
    private LinearLayout p_pay_ll;
    private static final String TAG = "PayViewActivity";
    private String order_id, cp_order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is looked up by name through the Activity held by PSDKHelper, while the
        // views below are resolved through this Activity.
        setContentView(PTools.getResId(PSDKHelper.getActivity(), "layout", "p_pay_webview"));
        initview();
        initEvent();
    }


    protected void initview() {
        mWebView = findViewById(PTools.getResId(PayViewActivity.this, "id", "p_pay_wv"));
        p_pay_pb = findViewById(PTools.getResId(PayViewActivity.this, "id", "p_pay_pb"));
        p_pay_ll = findViewById(PTools.getResId(PayViewActivity.this, "id", "p_pay_ll"));

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        double width = defaultDisplay.getWidth();
        double height = defaultDisplay.getHeight();
        // The panel takes 95% of the display width and 80% of its height, truncated to ints; on a
        // 1080x1920 display that gives 1026x1536 pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * 0.95), (int) (height * 0.8));
        layoutParams.gravity = Gravity.CENTER;
        p_pay_ll.setLayoutParams(layoutParams);

        String pay_url = this.getIntent().getStringExtra("pay_url");
        order_id = this.getIntent().getStringExtra("order_id");
        cp_order_id = this.getIntent().getStringExtra("cp_order_id");

        if (pay_url != null) mWebView.loadUrl(pay_url);

    }

    protected void initEvent() {
        setWebView();
    }

    private void setWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with these schemes go to whatever app handles them via ACTION_VIEW with
                // request code 1. Returning true keeps the WebView from loading them, and if no
                // app can open the link a toast is shown instead.
                if (url.startsWith("weixin:") || url.startsWith("alipays:")) {
                    try {
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(PayViewActivity.this, "请检测是否安装客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Any URL containing the payment base URL plus /pay/success counts as completion:
                // the screen is finished, the status check is started, and the URL is then left to
                // the default handling.
                if (url.contains(PSDKHelper.getPAYUrl() + "/pay/success")) {
                    LogUtils.d("Point", "UrlLoading_" + "Payment success");
                    PayViewActivity.this.finish();
                    checkOrderResult();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page does not continue past a certificate
                // problem.
                handler.cancel();
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                p_pay_pb.setVisibility(View.VISIBLE);
                p_pay_pb.setProgress(newProgress);
                if (newProgress >= 100) {
                    p_pay_pb.setVisibility(View.GONE);
                }
            }
        });
        // 开启JavaScript支持
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 返回按钮
        findViewById(PTools.getResId(PayViewActivity.this, "id", "p_pay_back")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaving through the back button also triggers a status check, so the listener
                // hears about the order whether or not payment finished.
                PayViewActivity.this.finish();
                checkOrderResult();
            }
        });
    }

    private void checkOrderResult() {
        // The query uses the logged-in user's uid and order_id, and its result arrives
        // asynchronously after finish has already been called.
        PRequest.checkOrderResult(PSDKHelper.getNowLoginUser().getUid(), order_id, new PCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult data) {
                // A pay_status of 0 or 2 is reported as failure, with status_name appended to the
                // message; any other value, such as 1, is reported as success.
                if (data.getPay_status() == 0 || 2 == data.getPay_status()) {
                    LogUtils.d("Point", "PayResult_" + data.getStatus_name());
                    PSDKHelper.getListener().PayListener(PListener.PEnum.WX_PAY_FAILURE, "支付失败" + data.getStatus_name(), cp_order_id);
                } else {
                    LogUtils.d("Point", "PayResult_" + "支付成功");
                    PSDKHelper.getListener().PayListener(PListener.PEnum.WX_PAY_SUCCESS, "支付成功", cp_order_id);
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key is swallowed, so this screen closes only through the back button
        // or the success URL.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The wallet app's result is not read here; the outcome comes only from the server check.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Loading is stopped before destroy, and the field is cleared so later calls skip the
            // cleanup.
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

}

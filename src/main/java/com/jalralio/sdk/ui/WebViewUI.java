/*
 * Dialog that shows a web page inside an embedded WebView instead of an outside browser, with a
 * progress bar and a back control. initView sizes the window and configures the WebView, and the
 * constructor loads the URL. Pages can call back through the PJSInterface object exposed to
 * JavaScript. Both the back control and the page's closewebview call go through close, which tears
 * down the WebView and then dismisses the dialog.
 */
package com.jalralio.sdk.ui;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.presenter.WebPresenter;
import com.jalralio.sdk.view.WebView;

public class WebViewUI extends PBase<WebView, WebPresenter> implements WebView, View.OnClickListener {

    private android.webkit.WebView mWebView;
    private TextView p_pay_back;
    private ProgressBar p_pay_pb;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    protected void initView() {
        Window dialogWindow = thisDialog.getWindow();

        Display display = PSDKHelper.getActivity().getWindowManager().getDefaultDisplay();   //获取手机屏幕显示对象。
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window takes 80% of display height and 95% of width: a 1080×1920 portrait display
        // gives a height of 1536 and a width of 1026 pixels.
        p.height = (int) (display.getHeight() * 0.8);
        p.width = (int) (display.getWidth() * 0.95);
        dialogWindow.setAttributes(p);

        mWebView = (android.webkit.WebView) thisDialog.PFindViewById("p_pay_wv");
        p_pay_pb = thisDialog.PFindViewById("p_pay_pb");
        p_pay_back = thisDialog.PFindViewById("p_pay_back");

        setWebView();
    }

    @Override
    protected void goBack() {

    }


    @Override
    protected void initEvent() {
        p_pay_back.setOnClickListener(this);
    }

    /**
     * The URL is loaded only if initView has already bound mWebView; otherwise it is ignored.
     */
    public WebViewUI(String url) {
        if (null != mWebView) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        close();
    }

    /**
     * 初始化webView
     */
    private void setWebView() {
        // 这里解决的问题是不用第三方浏览器打开页面 将网页当做一个View加载
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(android.webkit.WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            // Loading the URL in the same WebView and returning true keeps every link inside the
            // dialog. This overload serves older Android versions, and the WebResourceRequest
            // overload below serves API 24 and above.
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, WebResourceRequest request) {
                webView.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler aborts the load on any certificate error instead of
                // proceeding.
                handler.cancel(); // 拒绝无效证书
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                // The bar is shown on every progress update and hidden at 100, so a later
                // navigation shows it again.
                p_pay_pb.setVisibility(View.VISIBLE);
                p_pay_pb.setProgress(newProgress);
                if (newProgress >= 100) {
                    p_pay_pb.setVisibility(View.GONE);
                }
            }

        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 这里增加了内部跟web的交互
        mWebView.addJavascriptInterface(new PJSInterface(), "WXJsCallBack");
        mWebView.requestFocusFromTouch();


        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content; the setting exists only from Lollipop on.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The Safe Browsing setting exists only from Android O on.
            mWebView.getSettings().setSafeBrowsingEnabled(true);
        }
    }

    // 供网页中的js调用的本地方法
    public class PJSInterface {
        @JavascriptInterface
        public void setAlpha(String alpha) {
            try {
                // Only integers from 1 to 255 change the background, used as the alpha of white:
                // "128" gives half-transparent white. "0" and "300" are ignored, and a non-numeric
                // string throws NumberFormatException, which is caught and printed.
                int value = Integer.valueOf(alpha);
                if (value > 0 && value < 256) {
                    mWebView.setBackgroundColor(Color.argb(value, 255, 255, 255));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void Toast(String msg) {

        }


        @JavascriptInterface
        public void closewebview() {
            // JavaScript bridge methods run on a WebView thread, not the UI thread, so close is
            // posted to the UI thread before it touches views.
            PSDKHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            });
        }

        @JavascriptInterface
        public void loginreturn(String msg) {

        }

    }

    private void close() {
        if (null != mWebView) {
            // The WebView is detached from its parent before destroy, as the platform requires.
            // The cast expects a LinearLayout parent; if the cast or a later step throws, the
            // exception is swallowed and the remaining teardown steps are skipped.
            try {
                ((LinearLayout) mWebView.getParent()).removeView(mWebView);
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
                // Clearing the field makes a second close skip the teardown and only dismiss.
                mWebView = null;
            } catch (Exception e) {

            }
        }
        // Runs even when teardown threw.
        dismiss();
    }

    @Override
    protected WebView createView() {
        return this;
    }

    @Override
    protected String getContentLayout() {
        return "p_pay_webview";
    }

}

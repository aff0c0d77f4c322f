/*
 * Shows the page named by the url Intent extra in a PwebView, with an optional progress bar, a
 * history-back button and a button that closes the screen. The hardware back key is swallowed, so
 * those buttons are how the user navigates or leaves.
 */
package com.jalralio.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.custom.PwebView;
import com.jalralio.sdk.utils.PTools;

public class WebViewActivity extends Activity {

    private PwebView mWebView;
    private ProgressBar p_webview_pb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PTools.getResId(PSDKHelper.getActivity(), "layout", "p_webview_main"));
        initview();
        initEvent();
        String url = this.getIntent().getStringExtra("url");
        // Loading starts after initEvent, so the progress client is already attached when the
        // first progress update arrives.
        if (url != null) mWebView.loadUrl(url);
    }

    private void initview() {
        mWebView = findViewById(PTools.getResId(this, "id", "p_webview_wv"));
        p_webview_pb = findViewById(PTools.getResId(this, "id", "p_webview_pb"));
    }

    private void initEvent() {
        // The progress bar is optional in the layout; when it is missing, no progress client is
        // installed.
        if (p_webview_pb != null) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    p_webview_pb.setVisibility(View.VISIBLE);
                    p_webview_pb.setProgress(newProgress);
                    if (newProgress >= 100) {
                        p_webview_pb.setVisibility(View.GONE);
                    }
                }
            });
        }

        // 返回按钮
        findViewById(PTools.getResId(this, "id", "p_webview_backgame")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // onDestroy is called directly to stop and free the WebView before finish. When
                // the framework calls it again, the null check skips the cleanup.
                onDestroy();
                finish();
            }
        });

        findViewById(PTools.getResId(this, "id", "p_webview_pack")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back in the page history only when there is a previous page; otherwise the
                // tap does nothing.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }
}

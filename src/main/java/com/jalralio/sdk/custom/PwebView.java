/*
 * WebView subclass whose three constructors all run the same setup, so instances created in code
 * and those inflated from XML behave identically.
 */
package com.jalralio.sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自带设置的WebView(布局p_webview_main里使用)：页面在本控件内打开
 */
public class PwebView extends WebView {

    public PwebView(Context context) {
        super(context);
        init();
    }

    public PwebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //不用第三方浏览器打开
        setWebViewClient(new WebViewClient());
        // JavaScript and DOM storage are turned on so that pages relying on scripts or
        // localStorage work inside the view.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}

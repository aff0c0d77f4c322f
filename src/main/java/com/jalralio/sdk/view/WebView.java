package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;

/**
 * 网页弹窗界面(不是android.webkit.WebView)
 */
public interface WebView extends PBaseView {
}

package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.view.WebView;

/**
 * 网页弹窗(无网络逻辑)
 */
public class WebPresenter extends PBasePresenter<WebView> {
}

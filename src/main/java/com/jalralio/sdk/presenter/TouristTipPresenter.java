package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.view.TouristTipView;

/**
 * 游客提示(无网络逻辑)
 */
public class TouristTipPresenter extends PBasePresenter<TouristTipView> {
}

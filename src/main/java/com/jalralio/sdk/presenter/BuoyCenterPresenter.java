package com.jalralio.sdk.presenter;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.view.BuoyCenterView;

/**
 * 悬浮球用户中心(无网络逻辑)
 */
public class BuoyCenterPresenter extends PBasePresenter<BuoyCenterView> {
}

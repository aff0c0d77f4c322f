package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;

/**
 * 游客提示界面
 */
public interface TouristTipView extends PBaseView {
}

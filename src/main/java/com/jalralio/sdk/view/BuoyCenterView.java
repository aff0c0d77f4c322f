package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;

/**
 * 悬浮球用户中心界面
 */
public interface BuoyCenterView extends PBaseView {
}

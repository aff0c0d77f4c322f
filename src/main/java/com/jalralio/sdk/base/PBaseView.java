package com.jalralio.sdk.base;

/**
 * 所有界面接口的基类
 */
public interface PBaseView {
}

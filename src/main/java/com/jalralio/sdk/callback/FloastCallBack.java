/*
 * Buoy calls onClick on the main thread each time its floating view is tapped.
 */
package com.jalralio.sdk.callback;

/**
 * 悬浮球点击回调
 */
public interface FloastCallBack {
    void onClick();
}

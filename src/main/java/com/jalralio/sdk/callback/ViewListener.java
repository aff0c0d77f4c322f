/*
 * Parameterless click callback, so the receiver cannot tell which view triggered it.
 */
package com.jalralio.sdk.callback;

/**
 * 界面按钮点击回调
 */
public interface ViewListener {
    void onClick();
}

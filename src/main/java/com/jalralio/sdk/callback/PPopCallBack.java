/*
 * AccountPoPuHelper calls onClick with the tapped saved account just before it hides its list.
 */
package com.jalralio.sdk.callback;

import com.jalralio.sdk.model.UserEntity;

/**
 * 账号下拉列表选中回调
 */
public interface PPopCallBack {
    void onClick(UserEntity user);
}

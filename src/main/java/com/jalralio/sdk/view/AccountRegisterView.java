/*
 * Callbacks for a registration request: the created user, a failure message, or generated guest
 * credentials.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.UserEntity;

/**
 * 请求回调
 */
public interface AccountRegisterView extends PBaseView {
    void registerSuccess(UserEntity userEntity);

    void registerFailure(String failure);

    void guestSuccess(String username, String password);
}

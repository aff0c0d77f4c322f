/*
 * Callbacks for choosing a payment method: failure, or a PayResult to go on paying with.
 */
package com.jalralio.sdk.view;

import com.jalralio.sdk.base.PBaseView;
import com.jalralio.sdk.model.PayResult;

/**
 * 支付方式界面回调
 */
public interface PayView extends PBaseView {
    void payFailure();

    void toPay(PayResult payResult);
}

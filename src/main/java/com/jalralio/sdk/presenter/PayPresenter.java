/*
 * Requests a payment URL for an order and pay type, then hands the result to PayView with the
 * order id attached.
 */
package com.jalralio.sdk.presenter;

import android.text.TextUtils;

import com.jalralio.sdk.base.PBasePresenter;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.model.PayResult;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.view.PayView;

public class PayPresenter extends PBasePresenter<PayView> {


    public void createPayUrl(final String order_id, String payType) {
        // If either value is empty, payFailure is called at once and no request is made.
        if (TextUtils.isEmpty(order_id) || TextUtils.isEmpty(payType)) {
            getView().payFailure();
            return;
        }
        LogUtils.d("Point","Create url start");
        PRequest.createPayUrl(order_id, payType, new PCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                // The view receives only the PayResult, so the order id is copied onto it here.
                // order_id is final so the anonymous callback can read it.
                payResult.setOrder_id(order_id);
                getView().toPay(payResult);
            }
        });
    }
}

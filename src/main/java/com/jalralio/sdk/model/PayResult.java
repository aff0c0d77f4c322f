/*
 * Gson target shared by createPayUrl and checkOrderResult, so each response may fill only some of
 * the fields. Unset strings stay null and pay_status stays 0.
 */
package com.jalralio.sdk.model;

/**
 * 支付链接和支付结果
 */
public class PayResult {

    private String pay_url;
    private String order_id;
    private int pay_status;     //0未支付
    private String status_name;

    public String getPay_url() {
        return pay_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getStatus_name() {
        return status_name;
    }
}

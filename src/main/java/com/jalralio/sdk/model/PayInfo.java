/*
 * Caller-side order input. PRequest.createOrder sends order as cp_order_id, money as money and
 * productName as product_name, all as form strings, and any null becomes an empty string.
 */
package com.jalralio.sdk.model;

/**
 * 支付参数
 */
public class PayInfo {

    private String order;       //cp订单号
    private String productName;
    private String money;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

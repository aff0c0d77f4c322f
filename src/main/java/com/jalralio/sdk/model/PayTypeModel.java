/*
 * Gson fills order_id, plus one PayDetail per pay option, from createOrder's response data.
 */
package com.jalralio.sdk.model;

import java.util.List;

/**
 * 创建订单返回的订单号和支付方式列表
 */
public class PayTypeModel {

    public String order_id;
    public List<PayDetail> pay_detail;

    public static class PayDetail {
        public String pay_type;
        public String desc;
    }
}

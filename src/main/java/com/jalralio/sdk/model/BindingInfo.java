/*
 * PRequest's Gson fills these public fields from getMobileNumber's response data by matching field
 * names.
 */
package com.jalralio.sdk.model;

/**
 * 账号绑定的手机号
 */
public class BindingInfo {
    public String mobile_phone;
    public String username;
    public String msg;
}

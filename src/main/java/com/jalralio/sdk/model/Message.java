/*
 * Gson fills the single msg field from sendCode's response data.
 */
package com.jalralio.sdk.model;

/**
 * 发送验证码的返回信息
 */
public class Message {
    public String msg;
}

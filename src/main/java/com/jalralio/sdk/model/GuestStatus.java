/*
 * Has no setters, so PRequest's Gson parsing fills the private fields by reflection. A status
 * missing from the response defaults to false.
 */
package com.jalralio.sdk.model;

/**
 * 游客开关(status)和游客账号密码(account,password)
 */
public class GuestStatus {

    private String account;
    private String password;
    private boolean status;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public boolean isStatus() {
        return status;
    }
}

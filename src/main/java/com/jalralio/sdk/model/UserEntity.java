/*
 * Plain mutable account record with a getter and setter for every field except id. PRequest parses
 * several login and registration responses straight into it, and UserInfo.getUserEntity copies
 * into it. AccountPoPuHelper displays only its account value. Every value, flags and times
 * included, is kept as a String.
 */
package com.jalralio.sdk.model;

/**
 * 用户信息，服务器返回并保存在本地数据库(id为自增主键)
 */
public class UserEntity {

    private int id;
    private String uid;
    private String account;
    private String password;
    private String istemp;      //"3"为游客账号
    private String sessionid;
    private String sessiontime;
    /**
     * UserInfo.getUserEntity leaves this field unset, so copies made that way hold null here until
     * it is set.
     */
    private String lastLoginTime;   //最近登录时间，本地排序用

    public UserEntity() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIstemp() {
        return istemp;
    }

    public void setIstemp(String istemp) {
        this.istemp = istemp;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getSessiontime() {
        return sessiontime;
    }

    public void setSessiontime(String sessiontime) {
        this.sessiontime = sessiontime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}

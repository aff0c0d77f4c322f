/*
 * Gson target for login responses; it can be converted into a UserEntity.
 */
package com.jalralio.sdk.model;

/**
 * 登录返回的用户信息，remind为true时提示游客绑定
 */
public class UserInfo {

    private String uid;
    private String account;
    private String password;
    private String istemp;
    private String sessionid;
    private String sessiontime;
    private boolean remind;

    //复制出一个可存入数据库的UserEntity
    public UserEntity getUserEntity() {
        // Copies six fields. remind is not carried over, so the new entity's id and lastLoginTime
        // keep their defaults.
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setAccount(account);
        user.setPassword(password);
        user.setIstemp(istemp);
        user.setSessionid(sessionid);
        user.setSessiontime(sessiontime);
        return user;
    }

    public boolean isRemind() {
        return remind;
    }
}

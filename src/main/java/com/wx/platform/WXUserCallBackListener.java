/*
 * Receives login results: user id and name, or failure message.
 */
package com.wx.platform;

public interface WXUserCallBackListener {  
    public void loginSuccess(String uid, String userName);  
    public void loginFailure(String msg);
}

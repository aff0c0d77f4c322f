package com.wx.platform;

/**
 * Receives the outcome of a login attempt.
 */
public interface WXUserCallBackListener {  
    public void loginSuccess(String uid, String token);  
    /**
     * msg carries the failure reason.
     */
    public void loginFailure(String msg);
}

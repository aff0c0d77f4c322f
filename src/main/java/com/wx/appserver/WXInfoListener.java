package com.wx.appserver;

/**
 * Receives token and order results; the order answer arrives unparsed.
 */
public interface WXInfoListener {

	/**
	 * Called with null when the request is cancelled.
	 */
	void onGotTokenInfo(WXTokenInfo tokenInfo);

	/**
	 * The raw response body.
	 */
	void onGotOraderInfo(String orderInfo);
}

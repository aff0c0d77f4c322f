package com.jalralio.CommonData;

import com.wx.platform.utils.WXMD5Utils;

public class Play800MD5 {

	/**
	 * Hex MD5 of the UTF-8 bytes, as the channel layer signs.
	 */
	public static String toMD5(String s) {
		// Delegates straight to WXMD5Utils, so any change there changes every signature.
		return WXMD5Utils.MD5(s);
	}
}

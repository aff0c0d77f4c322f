package com.wx.platform.model;

import android.content.Context;

/**
 * Process-wide copy of the channel settings, filled by WXControlCenter.inital.
 */
public class WXBaseInfo {

	public static String gAppId;
	public static String gAppKey;
	/**
	 * A static field keeps whatever Context is stored here for the life of the process.
	 */
	public static Context gContext;
	public static String gPlatformId;
	public static String gCpId;
	public static String gGameId;
	public static String gServerId;
	public static Object gUserInfo;
}

package com.wx.platform.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalralio.sdk.utils.PTools;
import com.wx.platform.model.WXSetting;

/**
 * Logging and manifest meta-data helper. getInstance keeps the latest context it was given.
 */
public class WXHelper {

	private static WXHelper instance;
	private Context context;

	private WXHelper() {
	}

	public static WXHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new WXHelper();
		}
		// Every call replaces the stored context, so getInitParam reads meta-data through the most
		// recent caller's context.
		instance.context = ctx;
		return instance;
	}

	public void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Channel settings from the meta-data: the Play800 site doubles as app id and game id.
	 */
	public WXSetting getInitParam() {
		WXSetting setting = new WXSetting();
		// The casts assume string values; a numeric manifest value comes back as a number and
		// makes the cast throw ClassCastException.
		setting.setCid((String) getMetaDataValue(context, "play800_cid"));
		// Fixed here, not read from the manifest.
		setting.setPlatformId("p8");
		setting.setCtx(context);
		setting.setAppId((String) getMetaDataValue(context, "play800_site"));
		setting.setAppKey((String) getMetaDataValue(context, "play800_key"));
		setting.setCpId((String) getMetaDataValue(context, "play800_aid"));
		setting.setGameId((String) getMetaDataValue(context, "play800_site"));
		setting.setServerId("");
		return setting;
	}

	/**
	 * The raw meta-data value (a number stays a number), or null when absent.
	 */
	public static Object getMetaDataValue(Context ctx, String key) {
		Bundle metaData = PTools.getMetaDataBundle(ctx);
		// null covers both a manifest with no meta-data and a missing key.
		return metaData == null ? null : metaData.get(key);
	}
}

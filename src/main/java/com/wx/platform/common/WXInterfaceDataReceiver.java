/*
 * Logs a broadcast through WXHelper only when its action and an extras marker both match fixed
 * strings; other broadcasts are ignored.
 */
package com.wx.platform.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wx.platform.utils.WXHelper;

/**
 * 接口数据广播接收
 *
 *
 */
public class WXInterfaceDataReceiver extends BroadcastReceiver {
	
	private static final String TAG = "WXInterfaceDataReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			String action = intent.getAction();
			Bundle bundle = intent.getExtras();
	
			
			// A broadcast without extras has a null bundle, so getString throws and the catch logs
			// its fallback message instead.
			if ("com.jalralio.WXInterfaceDataReceiver".equals(action) 
					&& "play800"
					.equals(bundle.getString("HeyWXCommonSDK"))) {
				WXHelper.getInstance(context).e(TAG, action + ":" + bundle.toString());
			}
		} catch (Exception e) {
			WXHelper.getInstance(context).e(TAG, "not at all radio");
		}
		
	}

}

/*
 * Gathers device, network, app and time details as strings for the logging code to put into each
 * request. It is a lazily created singleton with no state of its own, and every value is read
 * fresh from Android system services or Build on each call. Most getters return a fixed
 * placeholder such as "0", "000000000000" or "NoNetwork" when the platform gives nothing, so
 * callers rarely see empty values.
 */
package com.jalralio.CommonData;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

public class Play800Common {

	private static Play800Common mCommon;

	private Play800Common() {
	}

	/**
	 * Double-checked locking creates at most one instance, but the field is not volatile.
	 */
	public static Play800Common getInstance() {
		if (mCommon == null) {
			synchronized (Play800Common.class) {
				if (mCommon == null) {
					mCommon = new Play800Common();
				}
			}
		}
		return mCommon;
	}

	/** 获取设备号 */
	public String getImei(Context cxt) {
		TelephonyManager telephonyManager = getTelephonyManager(cxt);
		// TextUtils.isEmpty treats null as empty, so a missing device id yields "0"; getDeviceId
		// is called twice.
		return !TextUtils.isEmpty(telephonyManager.getDeviceId()) ? telephonyManager
				.getDeviceId() : "0";
	}

	/** 获取唯一标识码 */
	public String getImsi(Context cxt) {
		TelephonyManager telephonyManager = getTelephonyManager(cxt);
		return !TextUtils.isEmpty(telephonyManager.getSubscriberId()) ? telephonyManager
				.getSubscriberId() : "0";
	}

	/** 获取Mac地址 */
	public String getMacAddress(Context cxt) {
		WifiManager wifiMgr = (WifiManager) cxt
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
				.getConnectionInfo());
		// Twelve zeros are the fallback when Wi-Fi is unavailable or reports no address.
		String mac = "000000000000";
		if (null != wifiInfo && !TextUtils.isEmpty(wifiInfo.getMacAddress()))
			mac = wifiInfo.getMacAddress().replace(":", "");
		return mac;
	}

	/** 获取网络类型 */
	public String getNetworkType(Context cxt) {
		final ConnectivityManager connectionManager = (ConnectivityManager) cxt
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetInfo = connectionManager
				.getActiveNetworkInfo();
		// The platform type name, such as "WIFI" or "MOBILE", is returned as is.
		if (null != activeNetInfo)
			return activeNetInfo.getTypeName();
		else
			return "NoNetwork";
	}

	private TelephonyManager getTelephonyManager(Context cxt) {
		return ((TelephonyManager) cxt
				.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetwork(Context context) {
		// Returns false when there is no connectivity service or no active network; otherwise it
		// reports whether that network is available.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			if (connectivityManager.getActiveNetworkInfo() == null) {
				return false;
			} else {
				return connectivityManager.getActiveNetworkInfo().isAvailable();
			}
		}
	}

	public String getOS() {
		return "android";
	}

	public String getModel() {
		String model = Build.MODEL;
		try {
			 // URL-encodes the model so that spaces become "+", for example "Pixel 5" becomes
			 // "Pixel+5".
			 model = URLEncoder.encode(model,"UTF-8");
			} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return "0";
			}
		return model;
	}

	/**
	 * 取得分辨率
	 */
	public String getResolution(Context cxt) {
		// The cast requires an Activity, so any other Context throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)cxt).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// The real pixel size as floats, e.g. "1080.0x1920.0".
		float width = (float) (dm.widthPixels);
		float height = (float) (dm.heightPixels);
		return width + "x" + height;
	}

	/**
	 * 游戏版本号
	 */
	public String getVersion(Context cxt) {
		PackageManager manager;
		PackageInfo info = null;
		manager = cxt.getPackageManager();
		try {
			info = manager.getPackageInfo(cxt.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			// Returns null if the package lookup fails, and the value is passed on as is.
			return null;
		}
		return info.versionName;
	}

	public String getTime() {

		long time = System.currentTimeMillis();

		// A new formatter is made on each call and formats in the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return format.format(time);

	}

	public String getResilution(Context cxt) {

		// This works with any Context through the window service and gives integer sizes such as
		// "1080x1920"; it is the resolution getter the logging code uses.
		WindowManager wm = (WindowManager) cxt
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		return screenWidth + "x" + screenHeight;
	}

}

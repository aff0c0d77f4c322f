/*
 * Sends activation, login and income logs as HTTP GET query strings to a base URL read from shared
 * preferences. ActivateSDK must run first: it stores the Context and InitDataInfo and loads the
 * base URL, and until then LoginSDK and the pay methods return without sending. LoginSDK caches
 * player fields that later pay logs reuse, and PaySDK stores the PayInfo that PayHandle reads.
 * Each request starts from the device bundle built by getClientInfo, gets event fields added, and
 * is serialized and sent on its own thread by get, which only logs the reply.
 */
package com.jalralio.CommonData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class Play800Data {
	private static Play800Data instance;
	private static final String TAG = "Play800Data";
	/**
	 * Set by ActivateSDK and read by getClientInfo for site, key and aid, so it must be set before
	 * any request is built.
	 */
	private InitDataInfo initinfo;
	/**
	 * Stored by PaySDK; PayHandle dereferences it, so PaySDK must run first.
	 */
	private PayInfo payinfo;
	private Context context;
	
	
	/**
	 * Player fields filled by LoginSDK and sent again with every income log.
	 */
	private String uid;
	private String username;
	private String sid;
	private String roleid;
	private String rolename;
	private String level;
	private String gold;
	private String onlinetime;
	private String ext;
	private String ext_1;
	
	/**
	 * Each path ends with "?" so that the query string built by spliBundle follows it directly.
	 */
	private static final String ACTIVATE_URL = "/sdklog/activate_log?";
	private static final String LOGIN_URL = "/sdklog/login_log?";
	private static final String INCOME_LOG = "/sdklog/apisdk/income_log?";
	/**
	 * Static and reloaded on every ActivateSDK; if the preference is missing it is "", the
	 * resulting URL has no scheme, and the exception is only printed inside get.
	 */
	private static String BASE_URL;


	private Play800Data() {
	}

	public static Play800Data getInstance() {
		if (instance == null) {
			synchronized (Play800Data.class) {
				if (instance == null) {
					instance = new Play800Data();
				}
			}
		}
		return instance;
	}

	/**
	 * 激活日志
	 */
	public void ActivateSDK(Context cxt, InitDataInfo info) {
		// Context and initinfo are assigned before setHost and getClientInfo because both read
		// them.
		this.context = cxt;
		this.initinfo = info;
		setHost(context);
		get(BASE_URL + ACTIVATE_URL,getClientInfo());
	}

	
	
	
	private void setHost(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences(
				"wxsdk", Context.MODE_PRIVATE);
		BASE_URL = preferences.getString("data_url", "");
	}
	
	
	
	
	/**
	 * 登录日志
	 */
	public void LoginSDK(LoginInfo logininfo) {
		
		
		
		this.uid = logininfo.getUid();
		this.username = logininfo.getUsername();
		this.sid = logininfo.getSid();
		this.roleid = logininfo.getRoleid();
		this.rolename=logininfo.getRolename();
		this.level = logininfo.getLevel();
		this.gold = logininfo.getGold();
		this.onlinetime = logininfo.getOnlinetime();
		
		
		
		// Nulls become "" so the query carries empty values instead of the text "null" produced by
		// ""+value in spliBundle.
		if(uid==null) uid="";
		if(username==null) username="";
		if(sid==null) sid="";
		if(roleid==null) roleid="";
		if(rolename==null) rolename="";
		if(level==null) level="";
		if(gold==null) gold="";
		if(onlinetime==null) onlinetime="";
		if(ext==null) ext="";
		if(ext_1==null) ext_1="";
		
		// The player fields above are cached even when no context exists yet, so later pay logs
		// can still use them.
		if (context == null) {
			return;
		}
		Bundle bundle = getClientInfo();
		bundle.putString("uid", uid);
		bundle.putString("username", username);
		bundle.putString("sid", sid);
		bundle.putString("roleid", roleid);
		bundle.putString("rolename", rolename);
		bundle.putString("level", level);
		bundle.putString("gold", gold);
		// This replaces the "android" value that getClientInfo put under the same key.
		bundle.putString("modeltype", "Android");
		bundle.putString("onlinetime", onlinetime);
		bundle.putString("ext", ext);
		bundle.putString("ext_1", ext_1);
		get(BASE_URL + LOGIN_URL,bundle);
	}

	/**
	 * 支付时登记
	 */

	private void PaySDK(PayInfo payinfo) {
		
	
		if (context == null) {
			return;
		}
		this.payinfo = payinfo;
		
		// Null fields are replaced in the caller's PayInfo object itself, which PayHandle later
		// reads again.
		if(payinfo.getIncome_channel()==null) payinfo.setIncome_channel("");
		if(payinfo.getIncome_pid()==null) payinfo.setIncome_pid("");
		if(payinfo.getOrder_id()==null) payinfo.setOrder_id("");
		if(payinfo.getIncome_currency()==null) payinfo.setIncome_currency("");
		if(payinfo.getIncome_money()==null) payinfo.setIncome_money("");
		if(payinfo.getIncome_gold()==null) payinfo.setIncome_gold("");
		if(payinfo.getFree_gold()==null) payinfo.setFree_gold("");
			
		Bundle bundle = getClientInfo();
		bundle.putString("uid", uid);
		bundle.putString("username", username);
		bundle.putString("sid", sid);
		bundle.putString("roleid", roleid);
		bundle.putString("rolename", rolename);
		bundle.putString("level", level);
		bundle.putString("gold", gold);
		bundle.putString("onlinetime", onlinetime);

		bundle.putString("income_channel",payinfo.getIncome_channel());
		bundle.putString("income_pid",payinfo.getIncome_pid());
		bundle.putString("order_id",payinfo.getOrder_id());
		bundle.putString("income_currency",payinfo.getIncome_currency());
		bundle.putString("income_money",payinfo.getIncome_money());
		bundle.putString("income_gold",payinfo.getIncome_gold());
		bundle.putString("free_gold",payinfo.getFree_gold());
		// Status "0" marks the record made before payment; PayHandle sends "1" for the same log
		// path.
		bundle.putString("income_status", "0");

		
		get(BASE_URL + INCOME_LOG,bundle);
	}

	/**
	 * 支付后登记
	 */
	private void PayHandle(String order,String incomegold,String freegold,String currentgold) {
		
		
		if (context == null) {
			return;
		}
		
		// gold must be non-null here, which holds only after LoginSDK; the updated value is kept
		// for later logs.
		if(!gold.equals(currentgold))
		{
			gold=currentgold;
		}
		
		if(payinfo.getIncome_channel()==null) payinfo.setIncome_channel("");
		if(payinfo.getIncome_pid()==null) payinfo.setIncome_pid("");
		if(payinfo.getOrder_id()==null) payinfo.setOrder_id("");
		if(payinfo.getIncome_currency()==null) payinfo.setIncome_currency("");
		if(payinfo.getIncome_money()==null) payinfo.setIncome_money("");
		if(payinfo.getIncome_gold()==null) payinfo.setIncome_gold("");
		if(payinfo.getFree_gold()==null) payinfo.setFree_gold("");
		
		Bundle bundle = getClientInfo();
		bundle.putString("uid", uid);
		bundle.putString("username", username);
		bundle.putString("sid", sid);
		bundle.putString("roleid", roleid);
		bundle.putString("rolename", rolename);
		bundle.putString("level", level);
		bundle.putString("gold", gold);
		bundle.putString("onlinetime", onlinetime);
		
		bundle.putString("income_channel",payinfo.getIncome_channel());
		bundle.putString("income_pid",payinfo.getIncome_pid());
		// The order id and gold amounts come from the arguments, while channel, pid, currency and
		// money still come from the stored PayInfo.
		bundle.putString("order_id",order);
		bundle.putString("income_currency",payinfo.getIncome_currency());
		bundle.putString("income_money",payinfo.getIncome_money());
		bundle.putString("income_gold",incomegold);
		bundle.putString("free_gold",freegold);
		bundle.putString("income_status", "1");

		get(BASE_URL + INCOME_LOG, bundle);
	}

	private Bundle getClientInfo(){
		Play800Common common = Play800Common.getInstance();
		String imei = common.getImei(context); // 设备标识码
		String imsi = common.getImsi(context); // 用IMSI表示
		String mac = common.getMacAddress(context); // MAC地址
		String network = common.getNetworkType(context); // 网络类型
		String model = common.getModel();
		String os = common.getOS(); // 操作系统

		String version = common.getVersion(context); // 游戏版本

		String time = common.getTime();
		String apilevel = Build.VERSION.SDK; // 获得API的版本
		String systemversion = Build.VERSION.RELEASE; // 获得系统版本
		String deviceModel = Build.MODEL;

		String resilution = common.getResilution(context);
		
		

		// Unix time in seconds is used both in the signature and in the "time" field, so the two
		// match.
		long timestamp = System.currentTimeMillis() / 1000;
		// The signature input is the key, "WX", the site, "WX" and the timestamp written twice;
		// for key "k", site "s" and time 100 it is "kWXsWX100100". The result of Play800MD5.toMD5
		// is then lowercased.
		String sign = initinfo.getDataKey() + "WX" + initinfo.getDataSite() + "WX" + timestamp + timestamp;
		String code =  Play800MD5.toMD5(sign);
		
		code = code.toLowerCase();
		
		// A new bundle is made on every call, and callers add their event fields to it.
		Bundle bundle = new Bundle();
		bundle.putString("time", timestamp + "");
		bundle.putString("site", initinfo.getDataSite());
		bundle.putString("sign", code);
		bundle.putString("aid", initinfo.getAid());
		bundle.putString("device", imei);
		bundle.putString("mac", mac);
		bundle.putString("gameversion", version);
		bundle.putString("modeltype", os);
		bundle.putString("device_fr", apilevel);
		bundle.putString("device_imsi", imsi);
		bundle.putString("device_model", deviceModel);
		bundle.putString("device_resolution", resilution);
		bundle.putString("device_version", systemversion);
		bundle.putString("device_net", network);
		return bundle;
	}
	
	
	
	/**
	 * Each call starts a new thread with no retry; the outcome is only logged, and any exception
	 * is printed and dropped.
	 */
	private void get(final String url, final Bundle bundle) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection httpUrlConn = null;
				try {
					// The URL ends with "?", and the query ends with a trailing "&", for example
					// "…login_log?uid=1&sid=2&".
					String urlstr = url + spliBundle(bundle);
					URL url = new URL(urlstr);
					httpUrlConn = (HttpURLConnection) url.openConnection();
					// Only the read timeout is set, at 5000 ms; a response code other than 200 is
					// ignored without any log.
					httpUrlConn.setReadTimeout(5000);
					httpUrlConn.setDoInput(true);
					httpUrlConn.setRequestMethod("GET");
					int code = httpUrlConn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						String result = formatIsToString(httpUrlConn.getInputStream());
						// get返回结果为JSON类型
						JSONObject jsonObject = new JSONObject(result);
						// A result of 0 means success; otherwise data.errorcode and data.msg are
						// logged, and a missing key throws JSONException, which the catch below
						// handles.
						int r = jsonObject.getInt("result");
						if (r == 0) {
							Log.e(TAG, "Data:  success! ");
						} else {
							String errorcode=jsonObject.getJSONObject("data").getInt("errorcode")+"";
							String msg=jsonObject.getJSONObject("data").getString("msg");
							Log.e(TAG, "Data:  error,errorcode :"+errorcode+";Meaaage:"+msg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (httpUrlConn != null) {
						httpUrlConn.disconnect();
					}
				}
			}

		}).start();
	}

	/**
	 * Reads the stream to its end in 1024-byte chunks and decodes it as UTF-8; an IOException
	 * during reading is printed, and whatever bytes were already read are still returned.
	 */
	private static String formatIsToString(InputStream inStream)
			throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			outStream.flush();
			outStream.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] data = outStream.toByteArray();
		return new String(data, "utf-8");// 把字节转换成字符串
	}
	
	private String spliBundle(Bundle bundle) {
		String Blend = "";
		// Appends "key=value&" for each entry in the Bundle's key order, which is not fixed. The
		// one-argument URLEncoder.encode uses the platform default charset, so "a b" becomes
		// "a+b".
		for (String key : bundle.keySet()) {
			Object value = bundle.get(key);
			Blend += key + "=" + URLEncoder.encode("" + value);
			Blend += "&";
		}
		return Blend;
	}

}

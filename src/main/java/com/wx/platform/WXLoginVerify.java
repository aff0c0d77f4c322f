/*
 * Sends a login-verification request off the calling thread and reports the outcome to a caller's
 * callback. Login_Verification posts channel, json and a site value read from the activity's
 * config bundle as a UTF-8 form to url on a new thread. It then turns the HTTP status and the
 * reply's msg field into SUCC or FAIL messages. The singleton's handler receives those messages
 * and calls the callback carried in msg.obj with SUCCESS or FAIL.
 */
package com.wx.platform;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wx.platform.common.WXConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class WXLoginVerify {
	public interface onVerifyCallback {
		int SUCCESS = 1;
		int FAIL = 2;

		void onCallback(int code);
	}

	private WXLoginVerify() {
	}

	protected static final int SUCC = 0;
	protected static final int FAIL = 1;
	/**
	 * Created with the looper of the thread that first calls getInstance, so every callback runs
	 * on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onVerifyCallback callback = (onVerifyCallback) msg.obj;
			switch (msg.what) {
			case SUCC:
				callback.onCallback(onVerifyCallback.SUCCESS);
				break;
			case FAIL:
				callback.onCallback(onVerifyCallback.FAIL);
				break;
			default:
				break;
			}
		}
	};

	private static WXLoginVerify instance;

	public static WXLoginVerify getInstance() {
		if (instance == null) {
			synchronized (WXLoginVerify.class) {
				if (instance == null) {
					instance = new WXLoginVerify();
				}
			}
		}
		return instance;
	}

	/**
	 * 登录信息验证接口
	 */

	public void Login_Verification(Activity activity, final String url,
			final String channel, final String json,final onVerifyCallback back) {
		// With a null channel or json nothing is sent and back is never called.
		if (channel == null || json == null) {
			return;
		}
		Bundle data = WXConfig.getParamBundle(activity);
		final String site = data.getString("play800_site");

		new Thread() {
			private HttpResponse httpResponse;

			@Override
			public void run() {
				HttpPost request = new HttpPost(url);

				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				NameValuePair channelPair = new NameValuePair() {

					public String getValue() {
						return channel;
					}

					public String getName() {
						return "channel";
					}
				};
				pairs.add(channelPair);
				NameValuePair dataPair = new NameValuePair() {

					public String getValue() {
						return json;
					}

					public String getName() {
						return "data";
					}
				};
				pairs.add(dataPair);

				NameValuePair sitePair = new NameValuePair() {

					public String getValue() {
						return site;
					}

					public String getName() {
						return "site";
					}
				};
				pairs.add(sitePair);

				DefaultHttpClient client = new DefaultHttpClient();
				try {
					// Obtained before the request so each branch below only sets what and sends it
					// once.
					Message msg = handler.obtainMessage();
					msg.obj = back; // 传递回调信息
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							pairs, "UTF-8");
					request.setEntity(entity);

					httpResponse = client.execute(request);
					// A non-200 status yields FAIL without reading the body.
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String result = EntityUtils.toString(httpResponse
								.getEntity());
						Log.e("测试登录验证接口", result);
						JSONObject response = new JSONObject(result.trim()); // 请求接口返回data

						// The data value is parsed again as its own JSON object, which must hold a
						// msg key or the catch reports FAIL.
						JSONObject responseData = new JSONObject(response.getString("data")); // 提取data中的msg
						
						// Only an exact lowercase "ok" counts as success; any other text, such as
						// "OK", gives FAIL.
						if ("ok".equals(responseData.getString("msg"))) { // msg
																		// 信息是成功标志
							msg.what = SUCC;
							handler.sendMessage(msg);
						} else{ 
							msg.what = FAIL;
							handler.sendMessage(msg);
						}
					} else { 
						msg.what = FAIL;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					// A fresh message is needed because the earlier one is scoped to the try
					// block.
					Message msg = handler.obtainMessage();
					msg.obj = back;
					msg.what = FAIL;
					handler.sendMessage(msg);
					e.printStackTrace();
				} finally {
					// Frees the connection, also when the body was not read.
					client.getConnectionManager().shutdown();
				}
			}
		}.start();
	}
}

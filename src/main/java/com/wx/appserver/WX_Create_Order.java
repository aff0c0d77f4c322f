/*
 * Builds the form parameters for an order-creation request, posts them to the server's createorder
 * endpoint, and hands the raw reply to a listener. CreateOrader wraps each order field in an
 * anonymous NameValuePair whose value is computed on every getValue call, logs the list, then
 * passes it to doRequest. doRequest tracks one HTTP task in the sdkHttpTask field and cancels any
 * earlier one before posting. The request URL starts with WXConfig.HOST, which WXCommPlatform sets
 * only after its address config loads, so initialization has to finish before an order is created.
 */
package com.wx.appserver;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class WX_Create_Order {

	private static final String TAG = "WX_Create_Order";

	/**
	 * Activity used for the config bundle, the device id, the URL query parameters and the HTTP
	 * task.
	 */
	private Activity activity;

	/**
	 * Task for the request in flight; null when none is pending, so doRequest knows whether there
	 * is one to cancel.
	 */
	private WXSdkHttpTask sdkHttpTask;



	public WX_Create_Order(Activity activity) {
		this.activity = activity;
	}


	/**
	 * Every pair reads info, tokeninfo, params and channel lazily through the captured final
	 * references, so changes made to them after this call still show up in the values logged and
	 * sent. Empty order fields from info are sent as a single space rather than dropped, so each
	 * of those keys stays in the list.
	 */
	public void CreateOrader(final WX_Pay_OraderInfo info, final WXTokenInfo tokeninfo, final WXInfoListener listener, final String channel) {

		// Bundle of configuration values; only the aid and android_site pairs read from it.
		final Bundle params = WXConfig.getParamBundle(activity);
		ArrayList<NameValuePair> paramsList = new ArrayList<NameValuePair>();



		NameValuePair nameValuePair1 = new NameValuePair() {

			@Override
			public String toString() {
				// Renders as "orderId=value"; ArrayList.toString joins these into the logged form,
				// for example "[orderId=1001, serverId=s1, ...]".
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				// TextUtils.isEmpty is true for both null and "", so either one falls back to " ".
				if(TextUtils.isEmpty(info.getOrderId())){
					return " ";
				}

				return info.getOrderId();
			}

			@Override
			public String getName() {

				return "orderId";
			}
		};
		paramsList.add(nameValuePair1);

		NameValuePair nameValuePair2 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {
				if(TextUtils.isEmpty(info.getServerId())){
					return " ";
				}

				return info.getServerId();
			}

			@Override
			public String getName() {

				return "serverId";
			}
		};
		paramsList.add(nameValuePair2);

		NameValuePair nameValuePair3 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getExtraInfo())){
					return " ";
				}
				return info.getExtraInfo();
			}

			@Override
			public String getName() {

				return "extraInfo";
			}
		};
		paramsList.add(nameValuePair3);

		NameValuePair nameValuePair4 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getRoleId())){
					return " ";
				}
				return info.getRoleId();
			}

			@Override
			public String getName() {

				return "roleId";
			}
		};
		paramsList.add(nameValuePair4);

		NameValuePair nameValuePair5 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getRoleName())){
					return " ";
				}
				return info.getRoleName();
			}

			@Override
			public String getName() {

				return "roleName";
			}
		};
		paramsList.add(nameValuePair5);

		NameValuePair nameValuePair6 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getGrade())){
					return " ";
				}
				return info.getGrade();
			}

			@Override
			public String getName() {

				return "grade";
			}
		};
		paramsList.add(nameValuePair6);

		NameValuePair nameValuePair7 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getAmount())){
					return " ";
				}
				return info.getAmount();
			}

			@Override
			public String getName() {

				return "amount";
			}
		};
		paramsList.add(nameValuePair7);

		NameValuePair nameValuePair8 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getUsername())){
					return " ";
				}
				return info.getUsername();
			}

			@Override
			public String getName() {

				return "username";
			}
		};
		paramsList.add(nameValuePair8);


		NameValuePair nameValuePair9 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getSubject())){
					return " ";
				}
				return info.getSubject();
			}

			@Override
			public String getName() {

				return "subject";
			}
		};
		paramsList.add(nameValuePair9);

		NameValuePair nameValuePair10 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getDesc())){
					return " ";
				}
				return info.getDesc();
			}

			@Override
			public String getName() {

				return "desc";
			}
		};
		paramsList.add(nameValuePair10);

		NameValuePair nameValuePair11 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getProductDesc())){
					return " ";
				}
				return info.getProductDesc();
			}

			@Override
			public String getName() {

				return "productDesc";
			}
		};
		paramsList.add(nameValuePair11);

		NameValuePair nameValuePair12 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getProductName())){
					return " ";
				}
				return info.getProductName();
			}

			@Override
			public String getName() {

				return "productName";
			}
		};
		paramsList.add(nameValuePair12);

		NameValuePair nameValuePair13 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				if(TextUtils.isEmpty(info.getUid())){
					return "Tmpuser";
				}
				return tokeninfo.getId();
			}

			@Override
			public String getName() {

				return "uid";
			}
		};
		paramsList.add(nameValuePair13);

		NameValuePair nameValuePair14 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				String aid = params.getString("play800_aid");

				// A missing or empty key yields "" here, unlike the single space used for the
				// order fields.
				if(TextUtils.isEmpty(aid)){

					return "";
				}

				// replace drops every "A", not just a leading one: "A105" becomes "105" and "A1A2"
				// becomes "12".
				return aid.replace("A", "");

			}

			@Override
			public String getName() {

				return "aid";
			}
		};
		paramsList.add(nameValuePair14);

		NameValuePair nameValuePair15 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				String android_site = "";
				// Only this platform id fills the field; for any other id, or a null one, the
				// value is "" because "p8".equals(null) is false.
				if ("p8".equals(WXBaseInfo.gPlatformId)) {

					String game_name = params.getString("WX_GameName");

					if(TextUtils.isEmpty(game_name)) {
						return "";
					}
					// Every "~" is removed, so "my~game" becomes "mygame".
					android_site = game_name.replace("~", "");
				}
				return android_site;

			}

			@Override
			public String getName() {

				return "android_site";
			}
		};
		paramsList.add(nameValuePair15);

		NameValuePair nameValuePair16 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {

				// Passed through unchanged, so a null channel is logged and sent as is.
				return channel;
			}

			@Override
			public String getName() {

				return "channel";
			}
		};
		paramsList.add(nameValuePair16);



		NameValuePair nameValuePair18 = new NameValuePair() {

			@Override
			public String toString() {
				return getName()+"="+getValue();
			}

			@Override
			public String getValue() {
				// Read again on every getValue call, including the one made for the log line.
				return WXConfig.getDeviceID(activity);
			}

			@Override
			public String getName() {

				return "device";
			}
		};
		paramsList.add(nameValuePair18);


		// Logs every key and value, which evaluates each pair once just for the message.
		WXHelper.getInstance(activity).e(TAG, "Order Parame :"+paramsList.toString());
		doRequest(listener, paramsList);

	}

	public void doRequest(final WXInfoListener listener, ArrayList<NameValuePair> paramsList) {

		// The query string from WXConfig.getParameter goes on the URL, while paramsList is handed
		// separately to doPost; HOST must already hold the general_url from the loaded config.
		String url = WXConfig.HOST + "/sdk/createorder?" + WXConfig.getParameter(activity);

		// Cancels a previous order request that is still running, so only the newest one is
		// tracked here.
		if (sdkHttpTask != null) {
			sdkHttpTask.cancel(true);
		}
		sdkHttpTask = new WXSdkHttpTask(activity);
		sdkHttpTask.doPost(new WXSdkHttpListener() {

			@Override
			public void onResponse(String response) {
				// The reply string goes to the listener unparsed; the field is then cleared so a
				// later doRequest has nothing to cancel.
				listener.onGotOraderInfo(response);
				sdkHttpTask = null;
			}

			@Override
			public void onCancelled() {
				// A cancelled order request reports an empty order reply.
				listener.onGotOraderInfo(null);
				sdkHttpTask = null;
			}
		}, paramsList, url);



	}

}

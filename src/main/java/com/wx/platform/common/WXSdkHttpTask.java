package com.wx.platform.common;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * One form POST (UTF-8) per instance, sent off the UI thread; the answer comes back on the UI
 * thread through the listener.
 */
public class WXSdkHttpTask extends AsyncTask<Void, Void, String> {

	private WXSdkHttpListener listener;
	private List<NameValuePair> params;
	private String url;

	public WXSdkHttpTask(Context ctx) {
	}

	public void doPost(WXSdkHttpListener listener, List<NameValuePair> params, String url) {
		this.listener = listener;
		this.params = params;
		this.url = url;
		execute();
	}

	@Override
	protected String doInBackground(Void... voids) {
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : params) {
				String value = pair.getValue();
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, length);
			}
			in.close();
			conn.disconnect();
			return new String(bytes.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		listener.onResponse(response);
	}

	@Override
	protected void onCancelled() {
		listener.onCancelled();
	}
}

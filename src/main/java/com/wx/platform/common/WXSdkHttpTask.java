/*
 * Sends a form POST on a background thread and passes the response body, or null on any failure,
 * to the listener on the UI thread. doPost stores the listener, params and url and then calls
 * execute, so a second doPost on the same instance throws from AsyncTask.
 */
package com.wx.platform.common;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.NameValuePair;

/**
 * One form POST (UTF-8) per instance, sent off the UI thread; the answer comes back on the UI
 * thread through the listener.
 */
public class WXSdkHttpTask extends AsyncTask<Void, Void, String> {

	/**
	 * Static, so every task shares one client and its connection pool.
	 */
	private static final OkHttpClient client = new OkHttpClient();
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
		FormBody.Builder body = new FormBody.Builder();
		for (NameValuePair pair : params) {
			// A null value is sent as an empty string instead of being dropped.
			body.add(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
		}
		// try-with-resources closes the response. A non-2xx status and an exception both give
		// null, so the listener cannot tell them apart.
		try (Response response = client.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
			return response.isSuccessful() ? response.body().string() : null;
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
		// AsyncTask runs this instead of onPostExecute after a cancel, so the listener gets only
		// one of the two calls.
		listener.onCancelled();
	}
}

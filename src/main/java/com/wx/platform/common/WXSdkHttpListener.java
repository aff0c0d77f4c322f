package com.wx.platform.common;

public interface WXSdkHttpListener {

	/**
	 * The response body, or null when the request failed. Called on the UI thread.
	 */
	void onResponse(String response);

	/**
	 * Runs instead of onResponse when the task is cancelled; onResponse then never runs.
	 */
	void onCancelled();
}

package com.wx.appserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WXUrlRequest {
	// 由请求线程写入，调用线程轮询读取
	private static volatile String json = null;
	/**
	 * Blocks the caller in a busy loop until the background thread stores a result. The field is
	 * static, so overlapping calls wait for each other.
	 */
	public static synchronized String request(final String url){
		json = null;
		new Thread(){
			public void run() {
				HttpGet httpRequest = new HttpGet(url);
				HttpClient httpClient = new DefaultHttpClient();
				try {
					HttpResponse response = httpClient.execute(httpRequest);
					json = convertStreamToString(response.getEntity()
							.getContent());
				} catch (Exception e) {
					// A failed request ends the wait with a fixed error string instead of null.
					json = "{msg:请求失败}";
					e.printStackTrace();
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			};
		}.start();
		while (true) {
			if (json != null) {
				break;
			}
		}
		return json;
	}
	
	//把流转换成String
	public static String convertStreamToString(InputStream is) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));

		StringBuilder sb = new StringBuilder();

		String line = null;

		try {
			// Line breaks are dropped when lines are joined. Decoding uses the platform default
			// charset. A read error fails the request rather than return part of the body.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return sb.toString();

	}

}

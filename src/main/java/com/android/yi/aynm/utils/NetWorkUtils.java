/*
 * Runs an HTTP GET on a new background thread for each request. It hands the body, decoded as
 * UTF-8, to the OnDataCallBack given at construction, tagged with the caller's callBackId. A
 * non-200 status or any exception gives the failure callback instead. Both callbacks run on that
 * background thread, not on the main thread.
 */
package com.android.yi.aynm.utils;

import android.content.Context;

import com.android.yi.aynm.interfaces.OnDataCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台线程请求接口, 结果交给OnDataCallBack
 * 
 * */
public class NetWorkUtils {
	Context context;
	OnDataCallBack callBack;

	public NetWorkUtils(Context context, OnDataCallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	public void requestDoGet(final String url, final int callBackId) {
		new Thread() {
			public void run() {
				String result = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// Only a 200 answer sets result; any other status, like a thrown exception
					// that the catch swallows, leaves it null and so reports failure.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						result = new String(readAll(conn.getInputStream()), "UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
				}
				if (result != null) {
					callBack.onCallbackSuccessed(callBackId, result);
				} else {
					callBack.onCallbackFailed(callBackId);
				}
			}
		}.start();
	}

	/**
	 * Reads to end of stream in 4096-byte chunks, then closes it; an empty body gives an empty
	 * array, which still counts as success since "" is not null.
	 */
	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}
}

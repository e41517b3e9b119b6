/*
 * Stand-in for the analytics SDK's MobclickAgent (not the real SDK): it sends nothing anywhere,
 * it only lets the app's code run.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onError(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

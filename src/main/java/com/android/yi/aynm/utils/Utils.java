/*
 * Stateless static helpers that work only from the Context, Activity or SharedPreferences passed
 * in: network presence, the stored login flag, dip-to-pixel conversion and hiding the soft
 * keyboard.
 */
package com.android.yi.aynm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 工具方法
 * 
 * */
public class Utils {

	/** 是否有可用网络 */
	public static boolean isNetWrokAvaible(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both report no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 是否已登录 */
	public static boolean checkLogin(SharedPreferences preference) {
		// Reads the "login" key, false when it was never written.
		return preference.getBoolean("login", false);
	}

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 10 dip at density 1.5 gives 15.5, cast
		// to 15; 3 dip at 1.5 gives 5.0, cast to 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/** 隐藏软键盘 */
	public static void hideInputMethod(Activity activity) {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token to hide from, so nothing is done.
		if (view != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}

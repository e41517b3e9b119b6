/*
 * Called by BuyiUpdate with the raw reply text when the server reports a higher version_code.
 */
package com.android.yi.aynm.interfaces;

/**
 * 有新版本时的回调
 * 
 * */
public interface UpdateCallBack {

	void updateSuccess(String result);
}

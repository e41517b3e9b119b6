/*
 * Callback for one network request; callBackId echoes the id given to NetWorkUtils.requestDoGet,
 * so one listener can tell its requests apart.
 */
package com.android.yi.aynm.interfaces;

/**
 * 网络数据回调
 * 
 * */
public interface OnDataCallBack {

	void onCallbackSuccessed(int callBackId, String result);

	void onCallbackFailed(int callBackId);
}

/*
 * Asks the update endpoint for the latest version and calls back only when its version_code is
 * greater than the one passed in; every other outcome is silent.
 */
package com.android.yi.aynm.update;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.interfaces.UpdateCallBack;
import com.android.yi.aynm.utils.NetWorkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查新版本
 * 
 * */
public class BuyiUpdate {

	/** 服务器的版本比versionCode新时回调updateSuccess */
	public static void isUpdate(final int versionCode, final UpdateCallBack callBack) {
		new NetWorkUtils(null, new OnDataCallBack() {
			@Override
			public void onCallbackSuccessed(int callBackId, String result) {
				try {
					// optInt gives 0 when version_code is missing, so such a reply never triggers
					// an update for a positive versionCode. Example: the server reports 12 and the
					// app passes 11, so updateSuccess is called.
					if (new JSONObject(result).optInt("version_code") > versionCode) {
						callBack.updateSuccess(result);
					}
				} catch (JSONException e) {
				}
			}

			@Override
			public void onCallbackFailed(int callBackId) {
			}
		}).requestDoGet(Constants.APP_UPDATE + "app_id=" + Constants.APP_ID, CallBackID.RESULT_UPDATE_SYNC);
	}
}

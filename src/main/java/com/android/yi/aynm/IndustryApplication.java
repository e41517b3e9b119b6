/*
 * When the device is online at startup, fetches the app's base info and stores its ad settings in
 * shared preferences. onCreate opens the preference file, builds NetWorkUtils with dataCallback
 * and calls initData; a successful reply reaches handler, which parses the text with JsonUtils and
 * writes IS_ALLOW_AD and AD_APP_ID.
 */
package com.android.yi.aynm;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.yi.aynm.bean.BaseInfo;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.utils.JsonUtils;
import com.android.yi.aynm.utils.NetWorkUtils;
import com.android.yi.aynm.utils.Utils;

public class IndustryApplication extends Application {
	NetWorkUtils networkUtil;
	SharedPreferences prefer;

	/**
	 * Created during field setup with no Looper argument, so messages are handled on the thread
	 * that builds the Application, after onCreate has already set prefer.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CallBackID.REQUEST_APP_KEYS_SUCCESSED:
				String result = (String) msg.obj;
				BaseInfo baseInfo = JsonUtils.parseBaseInfos(result);
				prefer.edit().putInt(Constants.IS_ALLOW_AD, baseInfo.getIsAllowAd()).putString(Constants.AD_APP_ID, baseInfo.getAdAppId()).commit();
				Log.d("Application", System.currentTimeMillis() + "," + baseInfo.getAdAppId() + "|" + baseInfo.getIsAllowAd());
				break;
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		prefer = getSharedPreferences(Constants.PREFERENCE, 0);
		if (Utils.isNetWrokAvaible(this)) {
			if (networkUtil == null) {
				networkUtil = new NetWorkUtils(this, dataCallback);
			}
			initData();
		}
	}

	private void initData() {
		String url = Constants.BASE_APP_INFO + "app_id=" + Constants.APP_ID;
		networkUtil.requestDoGet(url, CallBackID.REQUEST_APP_KEYS);
	}

	OnDataCallBack dataCallback = new OnDataCallBack() {

		@Override
		public void onCallbackSuccessed(int callBackId, String result) {
			// callBackId is ignored, so every success is treated as the app-info reply.
			Message msg = handler.obtainMessage(CallBackID.REQUEST_APP_KEYS_SUCCESSED, result);
			handler.sendMessage(msg);
		}

		@Override
		public void onCallbackFailed(int callBackId) {

		}
	};
}

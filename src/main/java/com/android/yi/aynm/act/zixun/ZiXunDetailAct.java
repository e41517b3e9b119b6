/*
 * Shows one news item, named by the "infoId" extra from ZiXunListAct, in the shared detail layout.
 */
package com.android.yi.aynm.act.zixun;

import android.os.Bundle;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.BaseAct;
import com.android.yi.aynm.utils.JsonUtils;

/**
 * 资讯详情
 * 
 * */
public class ZiXunDetailAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		request(Constants.INFORMATION_DETAIL + "app_id=" + Constants.APP_ID + "&id=" + getIntent().getStringExtra("infoId"),
				CallBackID.REQUEST_INFOMATION_DETAIL);
	}

	@Override
	protected void onResult(int callBackId, String result) {
		ZiXunItem item = JsonUtils.parseInfoMationDetail(result);
		// Time and content are joined with a newline, so the time shows as the first line of the
		// body; when both are missing, the body is only a newline.
		showDetail(item.getZiXunId(), item.getZiXunTitle(), item.getZiXunPicture(), item.getZiXunTime() + "\n" + item.getZiXunContent());
	}
}

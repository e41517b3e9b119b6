/*
 * Shows one business, whose id arrives in the "bId" extra set by BusinessListAct, in the shared
 * detail layout; the request is sent once, from onCreate.
 */
package com.android.yi.aynm.act.business;

import android.os.Bundle;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.BaseAct;
import com.android.yi.aynm.utils.JsonUtils;

/**
 * 商家详情
 * 
 * */
public class BusinessDetailAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		request(Constants.BUSINESS_DETAIL + "app_id=" + Constants.APP_ID + "&id=" + getIntent().getStringExtra("bId"),
				CallBackID.REQUEST_BUSINESS_DETAIL);
	}

	@Override
	protected void onResult(int callBackId, String result) {
		// parseBusinessDetail always returns an item, so an unreadable reply reaches showDetail
		// with an empty id and shows the failure toast.
		BusinessItem item = JsonUtils.parseBusinessDetail(result);
		showDetail(item.getBusinessId(), item.getBusinessName(), item.getBusinessLogo(), item.getBusinessContent());
	}
}

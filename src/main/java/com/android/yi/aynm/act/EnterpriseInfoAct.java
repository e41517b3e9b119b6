/*
 * Shows the logged-in user's business in the shared detail layout, requesting it again on every
 * onResume so the screen is refreshed each time it returns to the front.
 */
package com.android.yi.aynm.act;

import android.os.Bundle;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.business.BusinessItem;
import com.android.yi.aynm.utils.JsonUtils;

/**
 * 企业信息: 登录用户的商家
 * 
 * */
public class EnterpriseInfoAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The code stored under "code" in preferences identifies the user; when nothing is stored,
		// an empty code is sent.
		request(Constants.ENTERPRISE_INTRODUCE + "app_id=" + Constants.APP_ID + "&code=" + preference.getString("code", ""),
				CallBackID.REQUEST_ENTERPRISE_INTRODUCE);
	}

	@Override
	protected void onResult(int callBackId, String result) {
		// parseBusinessDetail always returns an item, so an unreadable reply reaches showDetail
		// with an empty id and shows the failure toast.
		BusinessItem item = JsonUtils.parseBusinessDetail(result);
		showDetail(item.getBusinessId(), item.getBusinessName(), item.getBusinessLogo(), item.getBusinessContent());
	}
}

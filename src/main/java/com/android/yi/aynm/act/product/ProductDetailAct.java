/*
 * Shows one product, named by the "pId" extra from ProductListAct, in the shared detail layout,
 * using its first picture as the image.
 */
package com.android.yi.aynm.act.product;

import android.os.Bundle;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.BaseAct;
import com.android.yi.aynm.utils.JsonUtils;

/**
 * 产品详情
 * 
 * */
public class ProductDetailAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		request(Constants.PRODUCT_DETAIL + "app_id=" + Constants.APP_ID + "&id=" + getIntent().getStringExtra("pId"),
				CallBackID.REQUEST_PRODUCT_DETAIL);
	}

	@Override
	protected void onResult(int callBackId, String result) {
		ProductItem item = JsonUtils.parseProductDetail(result);
		// toProduct always fills a list, which may be empty; with no pictures an empty URL goes to
		// showDetail. Example: pictures ["a.jpg","b.jpg"] shows a.jpg.
		String picture = item.getProductPicture().isEmpty() ? "" : item.getProductPicture().get(0);
		showDetail(item.getProductId(), item.getProductTitle(), picture, item.getProductContent());
	}
}

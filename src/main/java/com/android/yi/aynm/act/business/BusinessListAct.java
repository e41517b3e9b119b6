/*
 * Lists the first page of up to 20 businesses by name and opens BusinessDetailAct for the tapped
 * one. The request goes out in onCreate; onResult parses the reply into businessList, which backs
 * both the adapter and the click lookup.
 */
package com.android.yi.aynm.act.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.BaseAct;
import com.android.yi.aynm.utils.JsonUtils;

import java.util.ArrayList;

/**
 * 商家列表
 * 
 * */
public class BusinessListAct extends BaseAct implements AdapterView.OnItemClickListener {
	/**
	 * Null until the reply arrives; the click listener is attached only after this is set.
	 */
	ArrayList<BusinessItem> businessList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// Only page 1 with count 20 is requested.
		request(Constants.BUSINESS_LIST + "app_id=" + Constants.APP_ID + "&count=20&page=1", CallBackID.REQUEST_BUSINESS_LIST);
	}

	@Override
	protected void onResult(int callBackId, String result) {
		businessList = JsonUtils.parseBusinessList(result);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<BusinessItem>(this, android.R.layout.simple_list_item_1, businessList));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, BusinessDetailAct.class);
		// The adapter wraps this same list, so the position indexes it directly.
		intent.putExtra("bId", businessList.get(position).getBusinessId());
		startActivity(intent);
	}
}

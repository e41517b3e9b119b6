/*
 * News list: requests the URL from listUrl in onCreate, shows title and time rows through
 * HomePageZiXunAdapter, and opens ZiXunDetailAct for the tapped item. Subclasses such as SearchAct
 * change only listUrl and keep the parsing, the display and the click handling.
 */
package com.android.yi.aynm.act.zixun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.BaseAct;
import com.android.yi.aynm.adapter.HomePageZiXunAdapter;
import com.android.yi.aynm.utils.JsonUtils;

import java.util.ArrayList;

/**
 * 资讯列表
 * 
 * */
public class ZiXunListAct extends BaseAct implements AdapterView.OnItemClickListener {
	ArrayList<ZiXunItem> zixunList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		request(listUrl(), CallBackID.REQUEST_INFOMATION_LIST);
	}

	/**
	 * Hook read once from onCreate, right after setContentView; an override can use the intent but
	 * not fields that a subclass sets after super.onCreate.
	 */
	protected String listUrl() {
		return Constants.INFORMATION_LIST + "app_id=" + Constants.APP_ID + "&count=20&page=1";
	}

	@Override
	protected void onResult(int callBackId, String result) {
		// Null until this reply arrives; the click listener is attached only after it is set.
		zixunList = JsonUtils.parseInfoMationList(result);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new HomePageZiXunAdapter(this, zixunList, listView));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ZiXunDetailAct.class);
		// zixunList also backs the adapter, so the position indexes it directly.
		intent.putExtra("infoId", zixunList.get(position).getZiXunId());
		startActivity(intent);
	}
}

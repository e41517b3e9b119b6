/*
 * Adapter that shows each ZiXunItem as a two-line row, title above time, over the list it is
 * given. getView reuses recycled rows so that only their text is reset, and the row count always
 * follows the current size of that list.
 */
package com.android.yi.aynm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.yi.aynm.act.zixun.ZiXunItem;

import java.util.ArrayList;

/**
 * 资讯列表: 标题和时间
 * 
 * */
public class HomePageZiXunAdapter extends BaseAdapter {
	Context context;
	ArrayList<ZiXunItem> zixunList;
	ListView listView;

	public HomePageZiXunAdapter(Context context, ArrayList<ZiXunItem> zixunList, ListView listView) {
		this.context = context;
		this.zixunList = zixunList;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		// Reads the list each time, so items the caller adds show up after notifyDataSetChanged.
		return zixunList.size();
	}

	@Override
	public Object getItem(int position) {
		return zixunList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids follow the order of the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the simple_list_item_2 layout, so a row is inflated only when
		// convertView is null.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		ZiXunItem item = zixunList.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getZiXunTitle());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getZiXunTime());
		return convertView;
	}
}

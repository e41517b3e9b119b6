/*
 * Adapter that shows each FriendItem as a two-line row, title above time, over a list the caller
 * owns. updateDatas swaps in a new list and redraws, and getView reuses recycled rows so that only
 * their text is reset.
 */
package com.android.yi.aynm.act.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 商友圈列表: 动态和时间
 * 
 * */
public class FriendAdapter extends BaseAdapter {
	Context context;
	ArrayList<FriendItem> friendsList;
	ListView listView;

	public FriendAdapter(Context context, ArrayList<FriendItem> friendsList, ListView listView) {
		this.context = context;
		this.friendsList = friendsList;
		this.listView = listView;
	}

	/**
	 * The reference is replaced, not copied, so later changes to the passed list show up on the
	 * next redraw.
	 */
	public void updateDatas(ArrayList<FriendItem> friendsList) {
		this.friendsList = friendsList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return friendsList.size();
	}

	@Override
	public Object getItem(int position) {
		return friendsList.get(position);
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
		FriendItem item = friendsList.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getTime());
		return convertView;
	}
}

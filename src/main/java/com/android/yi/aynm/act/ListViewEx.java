/*
 * ListView with a fixed footer that asks its OnLoadListener for more rows whenever scrolling stops
 * with the last position, the footer, on screen. The footer is inflated and added once in the
 * constructor, and callers reach it through getFootView to change or hide it.
 */
package com.android.yi.aynm.act;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.yi.aynm.R;

/**
 * 滚动到最后一行时加载更多的ListView, 底部显示"正在加载"
 * 
 * */
public class ListViewEx extends ListView implements AbsListView.OnScrollListener {

	public interface OnLoadListener {
		void onLoad();
	}

	View footView;
	OnLoadListener loadListener;

	public ListViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		footView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		// The footer is not selectable but is counted in getCount, so it is always the last
		// position.
		addFooterView(footView, null, false);
		setOnScrollListener(this);
	}

	public View getFootView() {
		return footView;
	}

	public void setonLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: 20 items plus the footer give getCount 21, so this fires once position 20 is
		// visible; it fires again every time scrolling stops there, so the listener has to ignore
		// repeat calls while a load is running.
		if (scrollState == SCROLL_STATE_IDLE && loadListener != null && getLastVisiblePosition() == getCount() - 1) {
			loadListener.onLoad();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

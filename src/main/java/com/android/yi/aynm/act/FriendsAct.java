/*
 * Shows the logged-in user's friend activity feed as a paged list. initMainDatas requests page 1
 * with the stored login code and shows a progress dialog. Scrolling to the end triggers
 * loadListener, which bumps page and calls loadMoreMainDatas. Both requests report through the
 * callback methods, which post to handler, where the result either replaces the list or is
 * appended to it. The page and isLoadMoreing fields are shared by these paths, a refresh broadcast
 * received while resumed reloads page 1, and tapping a row opens a detail screen chosen by the
 * row's action.
 */
package com.android.yi.aynm.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.business.BusinessDetailAct;
import com.android.yi.aynm.act.friend.FriendAdapter;
import com.android.yi.aynm.act.friend.FriendItem;
import com.android.yi.aynm.act.product.ProductDetailAct;
import com.android.yi.aynm.act.zixun.ZiXunDetailAct;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.utils.JsonUtils;
import com.android.yi.aynm.utils.NetWorkUtils;
import com.android.yi.aynm.utils.Utils;

import java.util.ArrayList;

public class FriendsAct extends Activity implements OnDataCallBack {
	ListViewEx listView;
	ArrayList<FriendItem> friendsList;
	FriendAdapter adapter;
	FriendsAct instance;
	NetWorkUtils netWorkUtils;
	ProgressDialog dialog;
	TextView emptyTv;
	String TAG = "FriendsAct";
	/**
	 * Page number of the last request: 1 means the result replaces the list, and higher values
	 * append to it.
	 */
	int page = 1;
	/**
	 * True while a load-more request is pending, and also after an empty page has marked the end.
	 * Only initMainDatas clears it for the second case.
	 */
	boolean isLoadMoreing = false;
	SharedPreferences preference;
	RefershReceiver refreshReceiver;
	IntentFilter filter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendslist);
		instance = this;
		initMainViews();
		initMainDatas();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Registered only while resumed, so refresh broadcasts sent while paused are not
			// received. Failures in registering or unregistering are swallowed.
			registerReceiver(refreshReceiver, filter);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
		}
	}

	/**
	 * init main view
	 */
	public void initMainViews() {
		emptyTv = (TextView) findViewById(R.id.emptyTips);
		listView = (ListViewEx) findViewById(R.id.friendsLv);
		listView.setOnItemClickListener(itemListener);
		listView.setonLoadListener(loadListener);
		netWorkUtils = new NetWorkUtils(this, this);
		friendsList = new ArrayList<FriendItem>();
		preference = getSharedPreferences("preference", MODE_PRIVATE);
		refreshReceiver = new RefershReceiver();
		filter = new IntentFilter();
		filter.addAction("com.android.industry1646.Refresh");
	}

	/**
	 * init main data
	 */
	public void initMainDatas() {
		if (Utils.isNetWrokAvaible(instance)) {
			// Resets paging so the result handler clears the old list before adding page 1.
			isLoadMoreing = false;
			page = 1;
			// The dialog can be cancelled, and handler dismisses it on both success and failure.
			dialog = ProgressDialog.show(instance, "", "正在获取消息...", true, true);
			String code = preference.getString("code", "");
			String url = "http://api.tradeapp.example/business/friend_action?app_id=1646"
					+ "&code=" + code + "&page=" + page;
			netWorkUtils.requestDoGet(url, CallBackID.REQUEST_FRIENDS_LIST);
		} else {
			Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * load more
	 * 
	 */
	public void loadMoreMainDatas() {
		// Uses the page number that loadListener has already incremented. No dialog is shown,
		// because the list footer serves as the indicator.
		if (Utils.isNetWrokAvaible(instance)) {
			String code = preference.getString("code", "");
			String url = "http://api.tradeapp.example/business/friend_action?app_id=1646"
					+ "&code=" + code + "&page=" + page;
			netWorkUtils.requestDoGet(url, CallBackID.REQUEST_FRIENDS_MORE_LIST);
		} else {
			Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
		}
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case CallBackID.REQUEST_FRIENDS_LIST_SUCCESSED:
				// Both first-load and load-more results arrive under this case, and page tells
				// them apart.
				dialog.dismiss();
				String friendJdata = (String) msg.obj;
				ArrayList<FriendItem> tempList = JsonUtils
						.parseFriends(friendJdata);
				if (!tempList.isEmpty()) {
					// For example, page 1 with 5 items replaces the list with those 5, while page
					// 2 with 10 items appends them to give 15.
					if(page==1){
						friendsList.clear();
					}
					friendsList.addAll(tempList);
					if (!friendsList.isEmpty()) {
						emptyTv.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						// The adapter is created once and afterwards refreshed with the same list.
						if (adapter == null) {
							adapter = new FriendAdapter(instance, friendsList,
									listView);
							listView.setAdapter(adapter);
							listView.setSelection(0);
						} else {
							adapter.updateDatas(friendsList);
						}
					}
				} else {
					// An empty page after the first marks the end: the footer is hidden and
					// isLoadMoreing stays true, so onLoad sends no more requests. An empty first
					// page shows the empty tip instead of the list.
					if (page != 1) {
						listView.getFootView().setVisibility(View.GONE);
						isLoadMoreing = true;
						Toast.makeText(instance, "暂无更多信息", Toast.LENGTH_SHORT)
								.show();
					} else {
						emptyTv.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				}
				break;
			case CallBackID.REQUEST_FRIENDS_LIST_FAILED:
				dialog.dismiss();
				Toast.makeText(instance, "获取商友圈信息失败", Toast.LENGTH_LONG).show();
				Toast.makeText(instance, "点击商友圈刷新数据", Toast.LENGTH_LONG).show();
				break;
			case CallBackID.REQUEST_FRIENDS_MORE_LIST_FAILED:
				listView.getFootView().setVisibility(View.GONE);
				Toast.makeText(instance, "获取更多信息失败", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	ListViewEx.OnLoadListener loadListener = new ListViewEx.OnLoadListener() {

		@Override
		public void onLoad() {
			// A list of fewer than 10 items is treated as the whole feed, so the footer is removed
			// instead of loading more.
			if (friendsList.size() >= 10) {
				// Nothing happens while a request is pending or after the end has been reached.
				if (!isLoadMoreing) {
					if (Utils.isNetWrokAvaible(instance)) {
						isLoadMoreing = true;
						// Incremented before the request so that loadMoreMainDatas asks for the
						// next page. onCallbackFailed undoes this step.
						page++;
						if (listView.getFootView().getVisibility() != View.VISIBLE) {
							listView.getFootView().setVisibility(View.VISIBLE);
						}
						loadMoreMainDatas();
					} else {
						Toast.makeText(instance, R.string.no_net,
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				if (listView.getFootView() != null) {
					listView.removeFooterView(listView.getFootView());
				}
			}
		}
	};

	AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// position indexes friendsList directly.
			FriendItem fitem = friendsList.get(position);
			String action = fitem.getAction();
			Intent intent = null;
			// Action 1 opens BusinessDetailAct, 2 opens ProductDetailAct and 4 opens
			// ZiXunDetailAct, each with the item id under its own extra key. Any other action does
			// nothing.
			if ("1".equals(action)) {
				intent = new Intent(instance, BusinessDetailAct.class);
				intent.putExtra("bId", fitem.getId());
			} else if ("2".equals(action)) {
				intent = new Intent(instance, ProductDetailAct.class);
				intent.putExtra("pId", fitem.getId());
			} else if ("4".equals(action)) {
				intent = new Intent(instance, ZiXunDetailAct.class);
				intent.putExtra("infoId", fitem.getId());
			}
			if (intent != null) {
				instance.startActivity(intent);
			}
		}
	};

	@Override
	public void onCallbackSuccessed(int callBackId, String result) {
		if (callBackId == CallBackID.REQUEST_FRIENDS_LIST) {
			Message msg = handler.obtainMessage(CallBackID.REQUEST_FRIENDS_LIST_SUCCESSED, result);
			handler.sendMessage(msg);
		} else if (callBackId == CallBackID.REQUEST_FRIENDS_MORE_LIST) {
			// The flag is cleared here, before the handler runs, so the handler can set it again
			// when the page comes back empty.
			isLoadMoreing = false;
			Message msg = handler.obtainMessage(CallBackID.REQUEST_FRIENDS_LIST_SUCCESSED, result);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCallbackFailed(int callBackId) {
		if (callBackId == CallBackID.REQUEST_FRIENDS_LIST) {
			handler.sendEmptyMessage(CallBackID.REQUEST_FRIENDS_LIST_FAILED);
		} else if (callBackId == CallBackID.REQUEST_FRIENDS_MORE_LIST) {
			isLoadMoreing = false;
			// If loading page 3 fails, page returns to 2, and the next onLoad asks for page 3
			// again.
			page--;
			handler.sendEmptyMessage(CallBackID.REQUEST_FRIENDS_MORE_LIST_FAILED);
		}
	}

	class RefershReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads from page 1 with the progress dialog, the same way as on first open.
			if (intent.getAction().equals("com.android.industry1646.Refresh")) {
				initMainDatas();
			}
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}

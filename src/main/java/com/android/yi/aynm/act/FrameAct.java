/*
 * Hosts the app's four-tab main screen. onCreate builds the bottom bar and reads the ad settings,
 * adds the home, info, friends and settings child activities to the TabHost, then starts a
 * category download and a version check. Each bottom-bar click clears every tab's highlight and
 * marks one tab. The info, friends and settings tabs first check the stored login and otherwise
 * open LoginAct, and onActivityResult switches tabs once login returns. Network and update results
 * only pass through the callback methods as messages to handler, which stores categories in BuyiDB
 * and shows the update dialog.
 */
package com.android.yi.aynm.act;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.openapi.v1.AppConnect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.HandlerID;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.category.ProductAllCategoryItem;
import com.android.yi.aynm.db.BuyiDB;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.interfaces.UpdateCallBack;
import com.android.yi.aynm.update.BuyiUpdate;
import com.android.yi.aynm.utils.DialogTools;
import com.android.yi.aynm.utils.JsonUtils;
import com.android.yi.aynm.utils.NetWorkUtils;
import com.android.yi.aynm.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FrameAct extends TabActivity implements OnDataCallBack,
		UpdateCallBack {

	RelativeLayout homeLayout, infoLayout, friendsLayout, settingLayout,
			appLayout;
	ImageView homeImgView, infoImgView, friendsImgView, settingImgView;
	/**
	 * Same object as this, assigned first in onCreate, used where inner classes need the activity
	 * as a Context.
	 */
	FrameAct instance;
	TabHost mTabHost;
	BuyiDB database;
	NetWorkUtils netWorkUtils;
	String TAG = "MainActivity";
	DialogTools dialogTools;
	/**
	 * Counts failed category requests over the activity's life and is never reset, which limits
	 * onCallbackFailed to one retry.
	 */
	int faileCount = 0;
	/**
	 * Read from preferences in initMainViews and checked again at exit: the ad SDK is started, and
	 * later closed, only when the id is non-empty and isShowAd is 1.
	 */
	String adAppId;
	int isShowAd;
	SharedPreferences preference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must be set before the init calls, because they pass instance to BuyiDB, NetWorkUtils
		// and the network checks.
		instance = this;
		initMainViews();
		initTabWeidght();
		initProductCategory();
		checkUpdate();
		MobclickAgent.onError(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(instance);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(instance);
	}

	/**
	 * init main views
	 */
	private void initMainViews() {
		homeImgView = (ImageView) findViewById(R.id.homePressIv);
		infoImgView = (ImageView) findViewById(R.id.infoPressIv);
		friendsImgView = (ImageView) findViewById(R.id.friendsPressIv);
		settingImgView = (ImageView) findViewById(R.id.settingsPressIv);
		homeLayout = (RelativeLayout) findViewById(R.id.home_layout);
		infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
		friendsLayout = (RelativeLayout) findViewById(R.id.friends_layout);
		settingLayout = (RelativeLayout) findViewById(R.id.settings_layout);
		appLayout = (RelativeLayout) findViewById(R.id.app_layout);

		// Home is the start tab, matching setCurrentTab(0) in initTabWeidght, so its highlight is
		// shown from the start.
		homeImgView.setVisibility(View.VISIBLE);
		homeLayout.setSelected(true);
		database = new BuyiDB(instance);
		dialogTools = new DialogTools();
		// The activity is passed as the OnDataCallBack, so request results come back to
		// onCallbackSuccessed and onCallbackFailed below.
		netWorkUtils = new NetWorkUtils(instance, instance);
		preference = getSharedPreferences("preference", MODE_PRIVATE);
		Log.d("ApplicationFr", System.currentTimeMillis() + "");
		adAppId = preference.getString("ad_app_id", "");
		isShowAd = preference.getInt("is_allow_ad", 0);
		// Both conditions must hold: a stored id with is_allow_ad 0 leaves the apps entry hidden
		// and the SDK unstarted.
		if (!TextUtils.isEmpty(adAppId) && isShowAd == 1) {
			AppConnect.getInstance(adAppId, instance);
			appLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * init tab widgets
	 */
	private void initTabWeidght() {
		mTabHost = this.getTabHost();
		Intent homeIntent = new Intent(this, HomePageAct.class);
		mTabHost.addTab(mTabHost.newTabSpec("home").setContent(homeIntent)
				.setIndicator("home"));
		Intent infoIntent = new Intent(this, EnterpriseInfoAct.class);
		mTabHost.addTab(mTabHost.newTabSpec("info").setContent(infoIntent)
				.setIndicator("info"));
		Intent friendIntent = new Intent(this, FriendsAct.class);
		mTabHost.addTab(mTabHost.newTabSpec("friend").setContent(friendIntent)
				.setIndicator("friend"));
		Intent settingIntent = new Intent(this, SettingsAct.class);
		mTabHost.addTab(mTabHost.newTabSpec("setting").setContent(settingIntent)
				.setIndicator("setting"));
		// Tab indexes follow the order they were added (0 home, 1 info, 2 friend, 3 setting), and
		// the state methods below switch by these numbers.
		mTabHost.setCurrentTab(0);
	}

	/**
	 * click
	 * 
	 * @param view
	 */
	public void home$Click(View view) {
		// Clearing every tab first keeps exactly one tab highlighted.
		initBtmState();
		homeLayout.setSelected(true);
		homeImgView.setVisibility(View.VISIBLE);
		mTabHost.setCurrentTab(0);
	}

	/**
	 * click
	 * 
	 * @param view
	 */
	public void info$Click(View view) {
		// Logged-in users switch straight to the tab. Others go to LoginAct with a type extra
		// naming the tab, and the switch happens later in onActivityResult.
		if (Utils.checkLogin(preference)) {
			initInfoState();
		} else {
			Intent intent = new Intent(this, LoginAct.class);
			intent.putExtra("type", "info");
			startActivityForResult(intent, CallBackID.RESULT_LOGIN_BY_FRIEND_CODE);
		}

	}

	/**
	 * click
	 * 
	 * @param view
	 */
	public void apps$Click(View view) {
		// Relies on the SDK instance started in initMainViews with the stored id.
		AppConnect.getInstance(this).showOffers(this);
	}

	/**
	 * click
	 * 
	 * @param view
	 */
	public void friends$Click(View view) {
		if (Utils.checkLogin(preference)) {
			initFriendsState();
		} else {
			Intent intent = new Intent(this, LoginAct.class);
			intent.putExtra("type", "friend");
			startActivityForResult(intent, CallBackID.RESULT_LOGIN_BY_INFO_CODE);
		}
	}

	/**
	 * click
	 * 
	 * @param view
	 */
	public void settings$Click(View view) {
		if (!Utils.checkLogin(preference)) {
			Intent intent = new Intent(this, LoginAct.class);
			intent.putExtra("type", "settings");
			startActivityForResult(intent, CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE);
		} else {
			initSettingsState();
		}
	}

	private void initInfoState() {
		initBtmState();
		infoLayout.setSelected(true);
		infoImgView.setVisibility(View.VISIBLE);
		mTabHost.setCurrentTab(1);
	}

	private void initFriendsState() {
		// Checked before initBtmState clears the selection. Tapping the friends tab while it is
		// already shown broadcasts the refresh action that FriendsAct listens for, so that screen
		// reloads page 1.
		if (friendsLayout.isSelected()) {
			Intent i = new Intent();
			i.setAction("com.android.industry1646.Refresh");
			sendBroadcast(i);
		}
		initBtmState();
		friendsLayout.setSelected(true);
		friendsImgView.setVisibility(View.VISIBLE);
		mTabHost.setCurrentTab(2);
	}

	private void initSettingsState() {
		initBtmState();
		settingLayout.setSelected(true);
		settingImgView.setVisibility(View.VISIBLE);
		mTabHost.setCurrentTab(3);
	}

	/**
	 * init btm
	 */
	private void initBtmState() {
		homeImgView.setVisibility(View.GONE);
		infoImgView.setVisibility(View.GONE);
		friendsImgView.setVisibility(View.GONE);
		settingImgView.setVisibility(View.GONE);
		homeLayout.setSelected(false);
		infoLayout.setSelected(false);
		friendsLayout.setSelected(false);
		settingLayout.setSelected(false);
	}

	/**
	 * init product category
	 */
	private void initProductCategory() {
		// With no network nothing is requested, and the categories already stored stay in use.
		if (Utils.isNetWrokAvaible(instance)) {
			String url = "http://api.tradeapp.example/product/category_relation?&app_id=1646";
			netWorkUtils.requestDoGet(url, CallBackID.REQUEST_PRODUCT_CATEGORY);
		}
	}

	/**
	 * The callbacks only post messages here, so parsing, database writes, dialogs and toasts run
	 * on the thread that created the handler, the activity's main thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
			if (what == CallBackID.REQUEST_PRODUCT_CATEGORY_SUCCESSED) {
				String categoryJdata = (String) msg.obj;
				ArrayList<ProductAllCategoryItem> categoryList = JsonUtils
						.parseProductAllCategory(categoryJdata);
				// An empty parse result leaves the cached categories alone. Only a non-empty list
				// replaces them, deleting first and then adding, so old and new rows are not
				// mixed.
				if (!categoryList.isEmpty()) {
					database.deleteCategory();
					database.addCategory(categoryList);
				}
			} else if (what == HandlerID.HANDLER_SHOW_UPDATE_DIALOG) {
				String jData = (String) msg.obj;
				dialogTools.showUpdateDialog(instance, jData, this);
			} else if (what == HandlerID.HANDLER_NO_SDCARD) {
				Toast.makeText(instance, R.string.no_sdcard, Toast.LENGTH_SHORT)
						.show();
			}
		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This switches on the result code that LoginAct sets, not on the request code, so the tab
		// shown depends on which code the login screen returns.
		if (resultCode == CallBackID.RESULT_LOGIN_BY_INFO_CODE) {
			initInfoState();
		} else if (resultCode == CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE) {
			initSettingsState();
		} else if (resultCode == CallBackID.RESULT_LOGIN_BY_FRIEND_CODE) {
			initFriendsState();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of Back is taken and consumed, so it never reaches the child tab
		// activities. Every other key, including the Back key-up, goes through normally.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			exitApp();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	private void exitApp() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.system_tip);
		String message = getString(R.string.exit_message);
		// The exit_message resource is a format string that gets the app name filled in, and a
		// question mark is appended.
		String exit_message = String.format(message,
				getString(R.string.app_name))
				+ "?";
		alert.setMessage(exit_message);
		alert.setPositiveButton(R.string.sure_btn,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Closes the ad SDK and clears its stored id and flag, so the next launch
						// leaves the apps entry hidden until those preferences are written again.
						if (!TextUtils.isEmpty(adAppId) && isShowAd == 1) {
							AppConnect.getInstance(instance).close();
							preference.edit().putString("ad_app_id", "")
									.putInt("is_allow_ad", 0).commit();
						}
						instance.finish();
						// Ends the whole process after finishing, not just this activity.
						System.exit(0);
					}
				});
		// A null listener means Cancel only dismisses the dialog.
		alert.setNegativeButton(R.string.cancel_btn, null);
		alert.create().show();
	}

	@Override
	public void onCallbackSuccessed(int callBackId, String result) {
		if (callBackId == CallBackID.REQUEST_PRODUCT_CATEGORY) {
			// Only the category request is handled here; other callback ids are ignored.
			Message msg = handler.obtainMessage(CallBackID.REQUEST_PRODUCT_CATEGORY_SUCCESSED, result);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCallbackFailed(int callBackId) {
		if (callBackId == CallBackID.REQUEST_PRODUCT_CATEGORY) {
			// The first failure makes the count 1, which is below 2, so the request is sent once
			// more. A second failure makes it 2 and stops.
			faileCount++;
			if (faileCount < 2) {
				initProductCategory();
			}
		}
	}

	public void checkUpdate() {
		if (Utils.isNetWrokAvaible(instance)) {
			PackageManager manager = this.getPackageManager();
			// If the package lookup throws, the exception is swallowed and no update check is
			// made.
			try {
				PackageInfo packageInfo = manager.getPackageInfo(
						this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
				int versionCode = packageInfo.versionCode;
				// BuyiUpdate gets the installed versionCode and this activity as the
				// UpdateCallBack. A result comes back through updateSuccess, which posts it to
				// handler to show the dialog.
				BuyiUpdate.isUpdate(versionCode, instance);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
	}

	@Override
	public void updateSuccess(String result) {
		// Posted rather than shown directly, so the dialog is built on the handler's thread.
		Message msg = handler.obtainMessage(HandlerID.HANDLER_SHOW_UPDATE_DIALOG, result);
		handler.sendMessage(msg);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}

/*
 * Reuses the news list screen and changes only the request URL, searching for the URL-encoded "q"
 * extra.
 */
package com.android.yi.aynm.act;

import android.net.Uri;

import com.android.yi.aynm.Constants;
import com.android.yi.aynm.act.zixun.ZiXunListAct;

/**
 * 搜索: 列出标题含有关键字("q")的资讯
 * 
 * */
public class SearchAct extends ZiXunListAct {

	@Override
	protected String listUrl() {
		// Called from ZiXunListAct.onCreate, so only the intent is available here.
		return Constants.SEARCH_INFO + "app_id=" + Constants.APP_ID + "&q=" + Uri.encode(getIntent().getStringExtra("q"));
	}
}

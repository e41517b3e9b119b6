/*
 * Settings screen whose only action logs the user out by clearing the saved login flag and code.
 */
package com.android.yi.aynm.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.yi.aynm.R;

/**
 * 设置
 * 
 * */
public class SettingsAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
	}

	/** 退出登录, 回到首页 */
	public void logout$Click(View view) {
		preference.edit().remove("login").remove("code").commit();
		Toast.makeText(this, R.string.logout_done, Toast.LENGTH_SHORT).show();
		// Only when this screen is hosted inside FrameAct is the same view passed to its
		// home$Click; otherwise the screen stays as it is.
		if (getParent() instanceof FrameAct) {
			((FrameAct) getParent()).home$Click(view);
		}
	}
}

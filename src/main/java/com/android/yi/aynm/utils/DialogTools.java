/*
 * Builds and shows the new-version dialog from the update reply text, showing the version name and
 * notes, with a button that opens the download URL.
 */
package com.android.yi.aynm.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.android.yi.aynm.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对话框
 * 
 * */
public class DialogTools {

	/** 新版本对话框, 确定后打开下载地址 */
	public void showUpdateDialog(final Context context, String jData, Handler handler) {
		final JSONObject info;
		try {
			info = new JSONObject(jData);
		} catch (JSONException e) {
			// A reply that cannot be parsed shows no dialog at all.
			return;
		}
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		// Missing fields read as empty strings, so the dialog still shows, with a blank version or
		// blank notes.
		alert.setTitle(context.getString(R.string.update_title, info.optString("version_name")));
		alert.setMessage(info.optString("notes"));
		alert.setPositiveButton(R.string.update_btn, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Opens the "url" field in whatever app handles ACTION_VIEW for it.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.optString("url"))));
			}
		});
		// A null listener only dismisses the dialog.
		alert.setNegativeButton(R.string.cancel_btn, null);
		alert.create().show();
	}
}

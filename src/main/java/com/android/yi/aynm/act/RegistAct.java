/*
 * Registration screen: checks that both fields are filled, sends the URL-encoded name and password
 * to the register endpoint, and on a returned code marks the user as logged in and finishes. The
 * caller passes a "type" extra, which picks the result code it gets back.
 */
package com.android.yi.aynm.act;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.utils.JsonUtils;

/**
 * 注册: 成功后登录, 结果交给LoginAct
 * 
 * */
public class RegistAct extends BaseAct {
	EditText nameEdit;
	EditText pwdEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		nameEdit = (EditText) findViewById(R.id.regist_uname);
		pwdEdit = (EditText) findViewById(R.id.regist_pwd);
	}

	public void regist$Click(View view) {
		String name = nameEdit.getText().toString();
		String pwd = pwdEdit.getText().toString();
		// The name is checked before the password, so only one toast shows at a time.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, "登录名不能为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// Uri.encode keeps characters such as & or spaces in user input from breaking the
			// query string.
			request(Constants.REGIST + "app_id=" + Constants.APP_ID + "&user_name=" + Uri.encode(name)
					+ "&user_password=" + Uri.encode(pwd), CallBackID.REGIST_USER_INFO);
		}
	}

	@Override
	protected void onResult(int callBackId, String result) {
		String code = JsonUtils.parseRegistResult(result);
		// An empty code means the reply had no "code" field or could not be read; the screen stays
		// open for another try.
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, R.string.regist_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		// SettingsAct removes these same two keys on logout.
		preference.edit().putBoolean("login", true).putString("code", code).commit();
		// A missing or unknown type sets no result, so the caller gets the default
		// RESULT_CANCELED.
		String type = getIntent().getStringExtra("type");
		if ("settings".equals(type)) {
			setResult(CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE);
		} else if ("info".equals(type)) {
			setResult(CallBackID.RESULT_LOGIN_BY_INFO_CODE);
		} else if ("friend".equals(type)) {
			setResult(CallBackID.RESULT_LOGIN_BY_FRIEND_CODE);
		}
		finish();
	}
}

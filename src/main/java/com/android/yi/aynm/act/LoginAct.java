/*
 * Collects a user name and password and sends them as a GET login request through NetWorkUtils.
 * When JsonUtils.parseRegistResult returns a non-empty code, it stores login=true and the code in
 * the inherited preference, then finishes with a result code chosen from the "type" extra. Network
 * callbacks are reposted to handler, so the progress dialog and toasts are updated on the main
 * thread. Registration is started for result, and onActivityResult passes its outcome back to this
 * screen's caller. The back key always finishes with RESULT_CANCEL_CODE.
 */
package com.android.yi.aynm.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.R;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.utils.JsonUtils;
import com.android.yi.aynm.utils.NetWorkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginAct extends BaseAct implements OnDataCallBack{

	Button backBtn;
	TextView titleTv;
	EditText nameEdit;
	EditText pwdEdit;
	
	ProgressDialog dialog;
	String TAG = "LoginAct";
	
	/**
	 * Caller tag from the intent: settings, info or friend selects the result code; any other
	 * value finishes after login without setting one.
	 */
	String type;
	
	LoginAct instance;
	
	NetWorkUtils netWorkUtils;
	
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg)
		{
			int code = msg.what;
			if(code == CallBackID.LOGIN_USER_SUCCESSED){
				dialog.dismiss();
				String result = (String) msg.obj;
				String code1 = JsonUtils.parseRegistResult(result);
				// An empty code counts as a failed login, and the screen stays open.
				if(!TextUtils.isEmpty(code1)){
					preference.edit().putBoolean("login", true).putString("code", code1).commit();
					if("settings".equals(type)){
						instance.setResult(CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE);
					}
					else if("info".equals(type)){
						instance.setResult(CallBackID.RESULT_LOGIN_BY_INFO_CODE);
					}
					else if("friend".equals(type)){
						instance.setResult(CallBackID.RESULT_LOGIN_BY_FRIEND_CODE);
					}
					instance.finish();
				}
				else{
					Toast.makeText(instance, instance.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
				}
			}
			else if(code == CallBackID.LOGIN_USER_FAILED){
				dialog.dismiss();
				Toast.makeText(instance, instance.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		instance = this;
		initMainViews();
		getParentData();
	}
	
	public void initMainViews(){
		backBtn = (Button) findViewById(R.id.title_back_btn);
		titleTv = (TextView) findViewById(R.id.title_text_tv);
		nameEdit = (EditText) findViewById(R.id.login_uname);
		pwdEdit = (EditText) findViewById(R.id.login_pwd);
		backBtn.setVisibility(View.VISIBLE);
		titleTv.setText(R.string.login_title);
	}
	
	/**
	 * Must run before any login attempt, because it creates netWorkUtils.
	 */
	public void getParentData(){
		type = getIntent().getStringExtra("type");
		
		netWorkUtils = new NetWorkUtils(this, this);
	}
	
	public void btnBack$Click(View view){
		setResult(CallBackID.RESULT_CANCEL_CODE);
		finish();
	}
	
	public void loginBtn$Click(View view){
		String name = nameEdit.getText().toString();
		String pwd = pwdEdit.getText().toString();
		if(TextUtils.isEmpty(name)){
			Toast.makeText(this, "登录名不能为空", Toast.LENGTH_SHORT).show();
		}
		else if(TextUtils.isEmpty(pwd)){
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		}
		else{
			// The dialog can be cancelled; handler dismisses it on success and on login failure.
			dialog = ProgressDialog.show(this,"", "登录中...",true,true); 
			String url = "http://api.app-backend.example/user/login?user_name=" + encodeParam(name) +
					"&user_password="+encodeParam(pwd)+"&app_id=YOUR_APP_ID";
			netWorkUtils.requestDoGet(url, CallBackID.LOGIN_USER);
		}
	}
	
	// Escapes a value for use as a URL query parameter
	private static String encodeParam(String value){
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	
	/**
	 * The request code follows the type; any other type, null included, uses the friend code.
	 */
	public void registBtn$Click(View view){
		Intent intent = new Intent(this, RegistAct.class);
		intent.putExtra("type", type);
		if("settings".equals(type)){
			startActivityForResult(intent, CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE);
		}
		else if("info".equals(type)){
			startActivityForResult(intent, CallBackID.RESULT_LOGIN_BY_INFO_CODE);
		}
		else{
			startActivityForResult(intent, CallBackID.RESULT_LOGIN_BY_FRIEND_CODE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result from registration is passed on unchanged and this screen closes as well, so the
		// caller sees a single result. RESULT_BIND_SINA_ID is mapped back by type, and
		// RESULT_LOGIN_BY_BDETAIL_CODE finishes without setting a result.
		if(resultCode == CallBackID.RESULT_LOGIN_BY_INFO_CODE){
			setResult(CallBackID.RESULT_LOGIN_BY_INFO_CODE);
			finish();
		}
		else if(resultCode == CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE){
			setResult(CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE);
			finish();
		}
		else if(resultCode == CallBackID.RESULT_LOGIN_BY_FRIEND_CODE){
			setResult(CallBackID.RESULT_LOGIN_BY_FRIEND_CODE);
			finish();
		}
		else if(resultCode == CallBackID.RESULT_BIND_SINA_ID){
			if("settings".equals(type)){
				setResult(CallBackID.RESULT_LOGIN_BY_SETTINGS_CODE);
				finish();
			}
			else if("info".equals(type)){
				setResult(CallBackID.RESULT_LOGIN_BY_INFO_CODE);
				finish();
			}
			else if("friend".equals(type)){
				setResult(CallBackID.RESULT_LOGIN_BY_FRIEND_CODE);
				finish();
			}
			else{
				finish();
			}
		}
		else if(resultCode == CallBackID.RESULT_LOGIN_BY_BDETAIL_CODE){
			finish();
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		// Handles back on key-down and returns true, so the default back handling never runs and
		// the cancel result is always set.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			setResult(CallBackID.RESULT_CANCEL_CODE);
			finish();
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	public void onCallbackSuccessed(int callBackId, String result) {
		if(callBackId == CallBackID.LOGIN_USER){
			Message msg = handler.obtainMessage(CallBackID.LOGIN_USER_SUCCESSED, result);
			handler.sendMessage(msg);
		}
		else if(callBackId == CallBackID.BIND_WEIBO){
			Message msg = handler.obtainMessage(CallBackID.LOGIN_USER_SUCCESSED, result);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCallbackFailed(int callBackId) {
		// A login failure makes handler dismiss the dialog and show the failure toast.
		if(callBackId == CallBackID.LOGIN_USER){
			handler.sendEmptyMessage(CallBackID.LOGIN_USER_FAILED);
		}
		else if(callBackId == CallBackID.BIND_WEIBO){
			handler.sendEmptyMessage(CallBackID.BIND_WEIBO_FAILED);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}

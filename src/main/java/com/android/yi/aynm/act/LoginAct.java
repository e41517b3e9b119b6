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
	
	String type;
	
	LoginAct instance;
	
	NetWorkUtils netWorkUtils;
	
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg)
		{
			int code = msg.what;
			if(code == 10041){
				dialog.dismiss();
				String result = (String) msg.obj;
				String code1 = JsonUtils.parseRegistResult(result);
				if(!TextUtils.isEmpty(code1)){
					preference.edit().putBoolean("login", true).putString("code", code1).commit();
					if("settings".equals(type)){
						instance.setResult(9997);
					}
					else if("info".equals(type)){
						instance.setResult(9998);
					}
					else if("friend".equals(type)){
						instance.setResult(9992);
					}
					instance.finish();
				}
				else{
					Toast.makeText(instance, instance.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
				}
			}
			else if(code == 10040){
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
	
	public void getParentData(){
		type = getIntent().getStringExtra("type");
		
		netWorkUtils = new NetWorkUtils(this, this);
	}
	
	public void btnBack$Click(View view){
		setResult(9996);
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
			dialog = ProgressDialog.show(this,"", "登录中...",true,true); 
			String url = "http://api.app-backend.example/user/login?user_name=" + encodeParam(name) +
					"&user_password="+encodeParam(pwd)+"&app_id=YOUR_APP_ID";
			netWorkUtils.requestDoGet(url, 10039);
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
	
	public void registBtn$Click(View view){
		Intent intent = new Intent(this, RegistAct.class);
		intent.putExtra("type", type);
		if("settings".equals(type)){
			startActivityForResult(intent, 9997);
		}
		else if("info".equals(type)){
			startActivityForResult(intent, 9998);
		}
		else{
			startActivityForResult(intent, 9992);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 9998){
			setResult(9998);
			finish();
		}
		else if(resultCode == 9997){
			setResult(9997);
			finish();
		}
		else if(resultCode == 9992){
			setResult(9992);
			finish();
		}
		else if(resultCode == 9993){
			if("settings".equals(type)){
				setResult(9997);
				finish();
			}
			else if("info".equals(type)){
				setResult(9998);
				finish();
			}
			else if("friend".equals(type)){
				setResult(9992);
				finish();
			}
			else{
				finish();
			}
		}
		else if(resultCode == 9990){
			finish();
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			setResult(9996);
			finish();
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	public void onCallbackSuccessed(int callBackId, String result) {
		if(callBackId == 10039){
			Message msg = handler.obtainMessage(10041, result);
			handler.sendMessage(msg);
		}
		else if(callBackId == 10042){
			Message msg = handler.obtainMessage(10041, result);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCallbackFailed(int callBackId) {
		if(callBackId == 10039){
			handler.sendEmptyMessage(10040);
		}
		else if(callBackId == 10042){
			handler.sendEmptyMessage(10043);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}

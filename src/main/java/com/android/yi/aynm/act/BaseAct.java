/*
 * Base screen that opens the private preference file, sends GET requests through NetWorkUtils with
 * itself as the callback, and replays each result on the main thread through resultHandler before
 * passing it to onResult. Subclasses call request with a callback id and override onResult to
 * parse the text, usually ending in showDetail, which fills the shared detail layout. A failed
 * request, or a success with null text, never reaches onResult; it only shows the load_failed
 * toast.
 */
package com.android.yi.aynm.act;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yi.aynm.Constants;
import com.android.yi.aynm.R;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.utils.AsyncImageLoader;
import com.android.yi.aynm.utils.NetWorkUtils;

/**
 * 界面基类: 保存数据, 请求接口并在主线程处理结果
 * 
 * */
public class BaseAct extends Activity implements OnDataCallBack {

	protected SharedPreferences preference;

	/**
	 * Created on the thread that builds the activity, so messages are handled on the main thread;
	 * msg.what carries the callback id and msg.obj carries the response text.
	 */
	Handler resultHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.obj == null) {
				Toast.makeText(BaseAct.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
			} else {
				onResult(msg.what, (String) msg.obj);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preference = getSharedPreferences(Constants.PREFERENCE, MODE_PRIVATE);
	}

	/** 请求接口, 结果交给onResult */
	protected void request(String url, int callBackId) {
		new NetWorkUtils(this, this).requestDoGet(url, callBackId);
	}

	/** 主线程处理接口结果 */
	protected void onResult(int callBackId, String result) {
	}

	@Override
	public void onCallbackSuccessed(int callBackId, String result) {
		resultHandler.obtainMessage(callBackId, result).sendToTarget();
	}

	@Override
	public void onCallbackFailed(int callBackId) {
		// The message has no obj, so handleMessage shows the failure toast instead of calling
		// onResult.
		resultHandler.sendEmptyMessage(callBackId);
	}

	/** 在详情界面显示一项, 没有这一项时提示加载失败 */
	public void showDetail(String id, String title, final String picture, String content) {
		// The JsonUtils parsers return an empty id when the reply had no usable data, so an empty
		// id means there is nothing to show.
		if (TextUtils.isEmpty(id)) {
			Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		((TextView) findViewById(R.id.detail_title)).setText(title);
		((TextView) findViewById(R.id.detail_content)).setText(content);
		final ImageView image = (ImageView) findViewById(R.id.detail_image);
		// loadDrawable returns null unless the image is already cached, which clears the view
		// until the callback sets the downloaded image; each call makes a new loader, so no cache
		// is shared between calls.
		image.setImageDrawable(new AsyncImageLoader().loadDrawable(this, picture, new AsyncImageLoader.ImageCallback() {
			public void imageLoaded(android.graphics.drawable.Drawable imageDrawable, String imageUrl) {
				if (imageDrawable != null) {
					image.setImageDrawable(imageDrawable);
				}
			}
		}));
	}
}

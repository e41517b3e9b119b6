/*
 * Builds the home screen from five GET requests that onCreate sends through NetWorkUtils: poster
 * index, product list, business list, news list and app settings, each tagged with a CallBackID.
 * NetWorkUtils reports back through onCallbackSuccessed, which reposts the raw response under the
 * matching *_SUCCESSED code to handler, so parsing and adapter setup run in handleMessage on the
 * main thread. Parsed lists are kept in fields that the grid and list adapters and the item-click
 * listeners read by position. Responses may arrive in any order, and each section fills on its
 * own; a failed request leaves its section empty because onCallbackFailed does nothing.
 */
package com.android.yi.aynm.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.openapi.v1.AppConnect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yi.aynm.CallBackID;
import com.android.yi.aynm.R;
import com.android.yi.aynm.act.business.BusinessDetailAct;
import com.android.yi.aynm.act.business.BusinessItem;
import com.android.yi.aynm.act.business.BusinessListAct;
import com.android.yi.aynm.act.product.ProductDetailAct;
import com.android.yi.aynm.act.product.ProductItem;
import com.android.yi.aynm.act.product.ProductListAct;
import com.android.yi.aynm.act.zixun.ZiXunDetailAct;
import com.android.yi.aynm.act.zixun.ZiXunItem;
import com.android.yi.aynm.act.zixun.ZiXunListAct;
import com.android.yi.aynm.adapter.HomePageZiXunAdapter;
import com.android.yi.aynm.adapter.ViewPagerAdapterEx;
import com.android.yi.aynm.bean.BaseInfo;
import com.android.yi.aynm.bean.TuiGuangItem;
import com.android.yi.aynm.interfaces.OnDataCallBack;
import com.android.yi.aynm.utils.AsyncImageLoader;
import com.android.yi.aynm.utils.JsonUtils;
import com.android.yi.aynm.utils.NetWorkUtils;
import com.android.yi.aynm.utils.Utils;

import java.util.ArrayList;

public class HomePageAct extends Activity implements OnDataCallBack{

	/**
	 * Holds this activity so anonymous listeners and inner adapters can use it as a Context;
	 * onCreate sets it before any request is sent.
	 */
	HomePageAct instance;
	EditText editSearch;
	Button moreBtn;
	
	ViewPager mViewPager;
	LinearLayout circleGroup;
	ViewPagerAdapterEx pageAdapter;
	LinearLayout appAdLayout;
	
	/**
	 * Display width in pixels, read in onCreate; setParams derives every grid cell's width from
	 * it.
	 */
	int screenWidth;
	AsyncImageLoader imageLoader;

	/**
	 * Null until the product response arrives, which is why productItemClick checks for null
	 * before indexing.
	 */
	ArrayList<ProductItem> productList;
	ProductAdapter productAdapter;
	GridViewEx productGridView;
	
	ArrayList<BusinessItem> businessList;
	BusinessAdapter businessAdapter;
	GridViewEx businessGridView;
	
	/**
	 * The full parsed news list; only its first three items are copied into newList for display.
	 */
	ArrayList<ZiXunItem> adList;
	/**
	 * The trimmed list the news adapter shows; zixunItemClick indexes this list, so tapped
	 * positions match the rows on screen.
	 */
	ArrayList<ZiXunItem> newList;
	MyListViewEx listView;
	HomePageZiXunAdapter zixunAdapter;
	NetWorkUtils netWorkUtils;
	
	/**
	 * Opened in initMainViews; the app-settings branch of handler writes is_allow_ad and ad_app_id
	 * here.
	 */
	SharedPreferences prefer;
	
	// Message codes are the ones posted from onCallbackSuccessed
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg)
		{
			// msg.obj carries the raw response string from onCallbackSuccessed; each branch parses
			// it and builds its own section.
			int code = msg.what;
			if(code == CallBackID.REQUEST_POSTER_INDEX_SUCCESSED){
				String result = (String) msg.obj;
				ArrayList<TuiGuangItem> list = JsonUtils.parseTuiGuangData(result);
				// A new pager adapter is built for each response and given circleGroup, whose
				// children PageChangeListener later marks to show the current page.
				pageAdapter = new ViewPagerAdapterEx(instance,screenWidth,list,circleGroup);
				mViewPager.setAdapter(pageAdapter);
			}
			else if(code == CallBackID.REQUEST_INFOMATION_LIST_SUCCESSED){
				String result = (String) msg.obj;
				adList = JsonUtils.parseInfoMationList(result);
				initAdvisory();
			}
			else if(code == CallBackID.REQUEST_APP_KEYS_SUCCESSED){
				String result = (String) msg.obj;
				BaseInfo info = JsonUtils.parseBaseInfos(result);
				// Both settings are stored before the check, so the saved values match the latest
				// response even when no banner is shown; the banner appears only when the flag is
				// 1 and the id is non-empty.
				prefer.edit().putInt("is_allow_ad", info.getIsAllowAd()).putString("ad_app_id", info.getAdAppId()).commit();
				if(info.getIsAllowAd() == 1 && !TextUtils.isEmpty(info.getAdAppId())){
					initAppAd();
				}
			}
			else if(code == CallBackID.REQUEST_PRODUCT_LIST_SUCCESSED){
				String result = (String) msg.obj;
				productList = JsonUtils.parseProductList(result);
				initProduct();
			}
			else if(code == CallBackID.REQUEST_BUSINESS_LIST_SUCCESSED){
				String result = (String) msg.obj;
				businessList = JsonUtils.parseBusinessList(result);
				// This adapter keeps its own reference to the parsed list; a later response
				// replaces it with a fresh adapter.
				businessAdapter = new BusinessAdapter(businessList);
				businessGridView.setAdapter(businessAdapter);
				System.out.println("businessGridView");
			}
		};
	};
	
	/**
	 * Looks up the tapped item in businessList by position; the grid shows at most six items from
	 * this same list, so the position stays in range. An item with an empty id opens nothing.
	 */
	private AdapterView.OnItemClickListener businessItemClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(businessList == null || businessList.isEmpty()){
				return;
			}
			BusinessItem mBusiness = businessList.get(position);
			if (mBusiness != null) {
				String bId = mBusiness.getBusinessId();
				if (!TextUtils.isEmpty(bId)) {
					Intent intent = new Intent(instance, BusinessDetailAct.class);
					intent.putExtra("bId", bId);
					startActivityForResult(intent, 111);
				}
			}
		}
	};
	
	/**
	 * Same lookup as for businesses, but against productList, which ProductAdapter reads directly.
	 */
	private AdapterView.OnItemClickListener productItemClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(productList == null || productList.isEmpty()){
				return;
			}
			ProductItem mProduct = productList.get(position);
			if (mProduct != null) {
				String pId = mProduct.getProductId();
				if (!TextUtils.isEmpty(pId)) {
					Intent intent = new Intent(instance, ProductDetailAct.class);
					intent.putExtra("pId", pId);
					startActivityForResult(intent, 111);
				}
			}
		}
	};
	
	/**
	 * Reads newList rather than adList, so the position matches the trimmed list the adapter
	 * shows.
	 */
	private AdapterView.OnItemClickListener zixunItemClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(newList == null || newList.isEmpty()){
				return;
			}
			ZiXunItem item = newList.get(position);
			if (item != null) {
				String infoId = item.getZiXunId();
				if (!TextUtils.isEmpty(infoId)) {
					Intent intent = new Intent(instance, ZiXunDetailAct.class);
					intent.putExtra("infoId", infoId);
					startActivityForResult(intent, 111);
				}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen width is measured before any adapter can call setParams.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		setContentView(R.layout.activity_homepage);
		instance = this;
		
		imageLoader = new AsyncImageLoader();
		
		// initMainViews has to run first because it creates netWorkUtils and prefer, which the
		// request methods and the settings branch of handler rely on.
		initMainViews();
		initSpreadData();
		initProductData();
		initBusinessListData();
		initZixunData();
		checkKeys();
	}

	private void initMainViews(){
		mViewPager = (ViewPager) findViewById(R.id.viewPager); 
		editSearch = (EditText) findViewById(R.id.searchEdit);
		circleGroup = (LinearLayout) findViewById(R.id.circleImagesGroup);
		editSearch.clearFocus();
		appAdLayout = (LinearLayout) findViewById(R.id.appAdLayout);
		
		businessGridView = (GridViewEx) findViewById(R.id.business_gridview);
		productGridView = (GridViewEx) findViewById(R.id.product_gridview);
		listView = (MyListViewEx) findViewById(R.id.zixun_listView);
		 
		businessGridView.setOnItemClickListener(businessItemClick);
		productGridView.setOnItemClickListener(productItemClick);
		listView.setOnItemClickListener(zixunItemClick);
		
		editSearch.setOnKeyListener(keyListener);
		mViewPager.setOnPageChangeListener(new PageChangeListener());
		
		// This activity serves as both the context and the callback target for NetWorkUtils.
		netWorkUtils = new NetWorkUtils(this, this);
		prefer = getSharedPreferences("preference", Context.MODE_PRIVATE);
	}
	
	/**
	 * Requests the app settings; handler uses them to decide whether to show the banner in
	 * appAdLayout.
	 */
	private void checkKeys(){
		String url = "http://api.app-backend.example/app/info?app_id=YOUR_APP_ID";
		netWorkUtils.requestDoGet(url, CallBackID.REQUEST_APP_KEYS);
	}
	
	private void initAppAd(){
		AppConnect.getInstance(this).showBannerAd(this,appAdLayout);
	}
	
	private void initSpreadData() {
		String url = "http://api.app-backend.example/poster/index?app_id=YOUR_APP_ID";
		netWorkUtils.requestDoGet(url,
				CallBackID.REQUEST_POSTER_INDEX);
	}
	
	/**
	 * Asks for six news items, of which initAdvisory displays at most three.
	 */
	private void initZixunData() {
		String url = "http://api.app-backend.example/information/public_list?app_id=YOUR_APP_ID"
				+ "&count=" + 6;
		netWorkUtils.requestDoGet(url,
				CallBackID.REQUEST_INFOMATION_LIST);
	}
	
	private void initProductData(){
		String url = "http://api.app-backend.example/product/public_list?app_id=YOUR_APP_ID"
				+ "&count=" + 6;
		netWorkUtils.requestDoGet(url, CallBackID.REQUEST_PRODUCT_LIST);
	}
	
	public void initBusinessListData(){
		String url = "http://api.app-backend.example/business/public_list?app_id=YOUR_APP_ID"
				+ "&template=" + 4;
		netWorkUtils.requestDoGet(url, CallBackID.REQUEST_BUSINESS_LIST);
	}

	/**
	 * ProductAdapter reads the productList field itself, so that field must be assigned before
	 * this runs, as the product branch of handler does.
	 */
	private void initProduct() {
		productAdapter = new ProductAdapter();
		productGridView.setAdapter(productAdapter);
		System.out.println("productGridView");
	}

	// Shows at most the first three news items
	private void initAdvisory(){
		// Example: five parsed items give a newList of three, two give two, and an empty list
		// gives an empty newList and an empty list view.
		newList = new ArrayList<ZiXunItem>();
		if (!adList.isEmpty()) {
			int size = adList.size();
			if (size > 3) {
				for(int i = 0;i < 3; i++){
					newList.add(adList.get(i));
				}
			}
			else {
				for(int i = 0;i < size; i++){
					newList.add(adList.get(i));
				}
			}
		}
		zixunAdapter = new HomePageZiXunAdapter(instance,newList,listView);
		listView.setAdapter(zixunAdapter);
		System.out.println("zixun list");
	}
	
	/**
	 * Tags the view with the URL before loading, so the callback can ignore a drawable that
	 * arrives after a recycled view has been rebound to another URL. A cached drawable is shown at
	 * once, stretched to fit; otherwise the placeholder is shown centred until the callback fires.
	 */
	private void setImageViewDrawable(String imageUrl, final ImageView imageView) {
		imageView.setTag(imageUrl);
		Drawable cacheImage = imageLoader.loadDrawable(instance, imageUrl, new AsyncImageLoader.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable, String imageUrl) {
						if (imageDrawable != null && imageView != null
								&& imageView.getTag().equals(imageUrl)) {
							imageView.setImageDrawable(imageDrawable);
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						}
					}
				});
		if (cacheImage != null) {
			imageView.setImageDrawable(cacheImage);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.photo_default));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}
	
	// Sizes a grid cell to a third of the screen width, keeping the given aspect ratio
	public void setParams(int width, int height, ImageView image, TextView text) {
		// Example: on a 1080-pixel screen where Utils.dip2px returns 69 for 23, the cell is (1080
		// - 69) / 3 = 337 pixels wide; with width and height both 306 the ratio is 1.0, so the
		// image is 337 by 337.
		int viewWidth = (screenWidth - Utils.dip2px(instance, 23)) / 3;
		float ratio = (float) height / width;
		int viewHeight = (int) (viewWidth * ratio);
		FrameLayout.LayoutParams parmas1 = new FrameLayout.LayoutParams(viewWidth, viewHeight);
		parmas1.gravity = Gravity.CENTER;
		image.setLayoutParams(parmas1);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		FrameLayout.LayoutParams parmas2 = new FrameLayout.LayoutParams(viewWidth,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		parmas2.gravity = Gravity.BOTTOM;
		text.setLayoutParams(parmas2);
		// An alpha of 127 out of 255 makes the caption background about half transparent over the
		// image.
		text.getBackground().setAlpha(127);
	}

	class ProductAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Caps the grid at six cells: ten products give 6, four give 4, none give 0.
			int count = 0;
			if(productList.isEmpty()){
				count = 0;
			}
			else if(productList.size() <= 6){
				count = productList.size();
			}
			else{
				count = 6;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return productList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			// Inflates and caches child lookups only for a new row; a recycled row reuses its
			// ViewHolder from the tag.
			if(convertView == null){
				convertView = LayoutInflater.from(instance).inflate(R.layout.homepage_gridview_item, null);
				mHolder = new ViewHolder();
				mHolder.imageView = (ImageView) convertView.findViewById(R.id.zixunImage);
				mHolder.textView = (TextView) convertView.findViewById(R.id.zixunTitle);
				convertView.setTag(mHolder);
			}
			else{
				mHolder = (ViewHolder) convertView.getTag();
			}
			setParams(306, 306, mHolder.imageView, mHolder.textView);
			ProductItem mProductItem = productList.get(position);
			if(mProductItem != null){
				mHolder.textView.setText(mProductItem.getProductTitle());
				if(mProductItem != null && mProductItem.getProductPicture() != null && !mProductItem.getProductPicture().isEmpty()){
					// Only the first picture is used, and the suffix is appended to its URL
					// unchanged.
					String imageUrl = mProductItem.getProductPicture().get(0) + "!120x120";
					setImageViewDrawable(imageUrl, mHolder.imageView);
				}
			}
			return convertView;
		}
		
		class ViewHolder{
			ImageView imageView;
			TextView textView;
		}
		
	}
	
	class BusinessAdapter extends BaseAdapter {
		/**
		 * Shadows the activity field of the same name; getCount and getView read this reference.
		 */
		ArrayList<BusinessItem> businessList;
		public BusinessAdapter(ArrayList<BusinessItem> businessList){
			this.businessList = businessList;
		}
		@Override
		public int getCount() {
			int count = 0;
			// Uses the same six-cell cap as ProductAdapter.
			if(businessList.isEmpty()){
				count = 0;
			}
			else if(businessList.size() <= 6){
				count = businessList.size();
			}
			else{
				count = 6;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return businessList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			if(convertView == null){
				convertView = LayoutInflater.from(instance).inflate(R.layout.homepage_gridview_item, null);
				mHolder = new ViewHolder();
				mHolder.imageView = (ImageView) convertView.findViewById(R.id.zixunImage);
				mHolder.textView = (TextView) convertView.findViewById(R.id.zixunTitle);
				convertView.setTag(mHolder);
			}
			else{
				mHolder = (ViewHolder) convertView.getTag();
			}
			setParams(306, 306, mHolder.imageView, mHolder.textView);
			BusinessItem item = businessList.get(position);
			if(item != null){
				mHolder.textView.setText(item.getBusinessName());
				if(item != null && item.getBusinessLogo() != null && !item.getBusinessLogo().equals("")){
					String imageUrl = item.getBusinessLogo() + "!120x120";
					setImageViewDrawable(imageUrl, mHolder.imageView);
				}
			}
			return convertView;
		}
		
		class ViewHolder{
			ImageView imageView;
			TextView textView;
		}
		
	}
	
	class PageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			// Selects only the dot whose index equals the page, which needs circleGroup's children
			// to be ImageViews, one per page.
			for(int i = 0;i < circleGroup.getChildCount();i++){
				ImageView raido = (ImageView) circleGroup.getChildAt(i);
				if(i == position){
					raido.setSelected(true);
				}
				else{
					raido.setSelected(false);
				}
			}
		}
	}
	
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View view) {
			// Expects the clicked view's tag to be a ZiXunItem; an untagged view does nothing.
			ZiXunItem item = (ZiXunItem) (view.getTag());
			if (item != null) {
				Intent intent = new Intent(instance, ZiXunDetailAct.class);
				intent.putExtra("infoId", item.getZiXunId());
				instance.startActivity(intent);
			}
		}
	};
	
	View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View view, int keyCode, KeyEvent event) {
			// Acts only on key-down, so Enter starts one search rather than two; returning false
			// still lets the EditText handle the key.
			if(event.getAction() == KeyEvent.ACTION_DOWN){
				switch (keyCode) {
				case KeyEvent.KEYCODE_ENTER:
					Utils.hideInputMethod(instance);
					handleSeach();
					break;
				}
			}
			return false;
		}
	};
	
	private void handleSeach(){
		// An empty query shows a toast and does not open the search screen.
		if(!TextUtils.isEmpty(editSearch.getText())){
			String searchTxt = editSearch.getText().toString();
			Intent intent = new Intent(this,SearchAct.class);
			intent.putExtra("q", searchTxt);
			startActivity(intent);
		}
		else{
			Toast.makeText(this, R.string.search_txt_empty, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Shares handleSeach with the Enter-key path.
	 */
	public void searchBtn$Click(View view){
		handleSeach();
	}
	
	public void moreBtn$Click(View v){
		Intent intent = new Intent(this,ZiXunListAct.class);
		startActivity(intent);
	}

	@Override
	public void onCallbackSuccessed(int callBackId, String result) {
		// Forwards only the five known request ids; any other id is dropped.
		if(callBackId == CallBackID.REQUEST_POSTER_INDEX){
			Message msg = handler.obtainMessage(CallBackID.REQUEST_POSTER_INDEX_SUCCESSED, result);
			handler.sendMessage(msg);
		}
		else if(callBackId == CallBackID.REQUEST_INFOMATION_LIST){
			Message msg = handler.obtainMessage(CallBackID.REQUEST_INFOMATION_LIST_SUCCESSED, result);
			handler.sendMessage(msg);
		}
		else if(callBackId == CallBackID.REQUEST_APP_KEYS){
			Message msg = handler.obtainMessage(CallBackID.REQUEST_APP_KEYS_SUCCESSED, result);
			handler.sendMessage(msg);
		}
		else if(callBackId == CallBackID.REQUEST_PRODUCT_LIST){
			Message msg = handler.obtainMessage(CallBackID.REQUEST_PRODUCT_LIST_SUCCESSED, result);
			handler.sendMessage(msg);
		}
		else if(callBackId == CallBackID.REQUEST_BUSINESS_LIST){
			Message msg = handler.obtainMessage(CallBackID.REQUEST_BUSINESS_LIST_SUCCESSED, result);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onCallbackFailed(int callBackId) {
		
	}

	public void product$Click(View v){
		Intent intent = new Intent(instance, ProductListAct.class);
		startActivity(intent);
	}
	
	public void zixun$Click(View v){
		Intent intent = new Intent(instance, ZiXunListAct.class);
		startActivity(intent);
	}
	
	public void moreProductClick(View v){
		startActivity(new Intent(instance, ProductListAct.class));
	}
	
	public void moreBusinessClick(View v){
		startActivity(new Intent(instance, BusinessListAct.class));
	}
	
	public void moreZixunClick(View v){
		startActivity(new Intent(instance, ZiXunListAct.class));
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}

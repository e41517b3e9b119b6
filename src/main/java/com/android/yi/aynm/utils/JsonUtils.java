/*
 * Turns reply text into the app's item types using the org.json opt readers, which give an empty
 * string, 0 or null instead of throwing for a missing key. Every entry point goes through toObject
 * first, and the list and detail readers then take the "data" array or object, so an unreadable or
 * empty reply yields an empty list or an item whose fields are all empty strings. The shared
 * toZiXun, toProduct and toBusiness builders keep the field mapping the same for a list row and
 * its detail screen.
 */
package com.android.yi.aynm.utils;

import com.android.yi.aynm.act.business.BusinessItem;
import com.android.yi.aynm.act.category.ProductAllCategoryItem;
import com.android.yi.aynm.act.friend.FriendItem;
import com.android.yi.aynm.act.product.ProductItem;
import com.android.yi.aynm.act.zixun.ZiXunItem;
import com.android.yi.aynm.bean.BaseInfo;
import com.android.yi.aynm.bean.TuiGuangItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 解析接口返回的数据, 读不懂的数据得到空列表或空对象
 * 
 * */
public class JsonUtils {

	/**
	 * Parse errors and null input both end here with an empty object, so callers never receive
	 * null or an exception from this step.
	 */
	private static JSONObject toObject(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
		} catch (NullPointerException e) {
		}
		return new JSONObject();
	}

	private static JSONArray dataArray(String json) {
		JSONArray data = toObject(json).optJSONArray("data");
		// Also covers a "data" value that is an object or a string rather than an array.
		return data == null ? new JSONArray() : data;
	}

	private static JSONObject dataObject(String json) {
		JSONObject data = toObject(json).optJSONObject("data");
		// A reply whose "data" is missing or is an array gives an empty object, and the item built
		// from it has an empty id, which the detail screens treat as a load failure.
		return data == null ? new JSONObject() : data;
	}

	public static BaseInfo parseBaseInfos(String json) {
		// Reads top-level fields, not "data"; is_allow_ad becomes 0 when it is missing.
		JSONObject obj = toObject(json);
		BaseInfo info = new BaseInfo();
		info.setIsAllowAd(obj.optInt("is_allow_ad"));
		info.setAdAppId(obj.optString("ad_app_id"));
		return info;
	}

	public static String parseRegistResult(String json) {
		// Empty string when the key is missing; RegistAct treats that as a failed registration.
		return toObject(json).optString("code");
	}

	public static ArrayList<ProductAllCategoryItem> parseProductAllCategory(String json) {
		ArrayList<ProductAllCategoryItem> list = new ArrayList<ProductAllCategoryItem>();
		JSONArray data = dataArray(json);
		for (int i = 0; i < data.length(); i++) {
			JSONObject obj = data.optJSONObject(i);
			ProductAllCategoryItem item = new ProductAllCategoryItem();
			// Example: {"data":[{"id":"3","name":"Tea","parent_id":"1"}]} gives one item with id
			// 3, name Tea and parent id 1.
			item.setId(obj.optString("id"));
			item.setName(obj.optString("name"));
			item.setParentId(obj.optString("parent_id"));
			list.add(item);
		}
		return list;
	}

	public static ArrayList<TuiGuangItem> parseTuiGuangData(String json) {
		ArrayList<TuiGuangItem> list = new ArrayList<TuiGuangItem>();
		JSONArray data = dataArray(json);
		for (int i = 0; i < data.length(); i++) {
			JSONObject obj = data.optJSONObject(i);
			TuiGuangItem item = new TuiGuangItem();
			// A poster missing either field keeps an empty string for it.
			item.setTitle(obj.optString("title"));
			item.setPicture(obj.optString("picture"));
			list.add(item);
		}
		return list;
	}

	public static ArrayList<FriendItem> parseFriends(String json) {
		ArrayList<FriendItem> list = new ArrayList<FriendItem>();
		JSONArray data = dataArray(json);
		for (int i = 0; i < data.length(); i++) {
			JSONObject obj = data.optJSONObject(i);
			FriendItem item = new FriendItem();
			// Every field is copied as a string, including the action code, which callers compare
			// as text.
			item.setId(obj.optString("id"));
			item.setAction(obj.optString("action"));
			item.setTitle(obj.optString("title"));
			item.setTime(obj.optString("time"));
			list.add(item);
		}
		return list;
	}

	public static ArrayList<ZiXunItem> parseInfoMationList(String json) {
		ArrayList<ZiXunItem> list = new ArrayList<ZiXunItem>();
		JSONArray data = dataArray(json);
		for (int i = 0; i < data.length(); i++) {
			// Example: {"data":[{"id":"7","title":"A"}]} gives one item with id 7, title A, and
			// empty time, picture and content.
			list.add(toZiXun(data.optJSONObject(i)));
		}
		return list;
	}

	public static ZiXunItem parseInfoMationDetail(String json) {
		// The detail reply uses the same field names as a list row, so both go through toZiXun.
		return toZiXun(dataObject(json));
	}

	private static ZiXunItem toZiXun(JSONObject obj) {
		ZiXunItem item = new ZiXunItem();
		item.setZiXunId(obj.optString("id"));
		item.setZiXunTitle(obj.optString("title"));
		item.setZiXunTime(obj.optString("time"));
		item.setZiXunPicture(obj.optString("picture"));
		item.setZiXunContent(obj.optString("content"));
		return item;
	}

	public static ArrayList<ProductItem> parseProductList(String json) {
		ArrayList<ProductItem> list = new ArrayList<ProductItem>();
		JSONArray data = dataArray(json);
		for (int i = 0; i < data.length(); i++) {
			// Each row goes through toProduct, so every row has a picture list, possibly empty.
			list.add(toProduct(data.optJSONObject(i)));
		}
		return list;
	}

	public static ProductItem parseProductDetail(String json) {
		return toProduct(dataObject(json));
	}

	private static ProductItem toProduct(JSONObject obj) {
		ProductItem item = new ProductItem();
		item.setProductId(obj.optString("id"));
		item.setProductTitle(obj.optString("title"));
		item.setProductContent(obj.optString("content"));
		ArrayList<String> pictures = new ArrayList<String>();
		JSONArray array = obj.optJSONArray("pictures");
		// A missing or non-array "pictures" leaves the list empty; otherwise the URLs keep reply
		// order, so index 0 is the one the detail screen shows.
		for (int i = 0; array != null && i < array.length(); i++) {
			pictures.add(array.optString(i));
		}
		item.setProductPicture(pictures);
		return item;
	}

	public static ArrayList<BusinessItem> parseBusinessList(String json) {
		ArrayList<BusinessItem> list = new ArrayList<BusinessItem>();
		JSONArray data = dataArray(json);
		for (int i = 0; i < data.length(); i++) {
			// Rows keep reply order, which is the order the list screen shows and indexes on
			// click.
			list.add(toBusiness(data.optJSONObject(i)));
		}
		return list;
	}

	public static BusinessItem parseBusinessDetail(String json) {
		return toBusiness(dataObject(json));
	}

	private static BusinessItem toBusiness(JSONObject obj) {
		BusinessItem item = new BusinessItem();
		item.setBusinessId(obj.optString("id"));
		item.setBusinessName(obj.optString("name"));
		// The "logo" field becomes the picture that the detail screen loads for a business.
		item.setBusinessLogo(obj.optString("logo"));
		item.setBusinessContent(obj.optString("content"));
		return item;
	}
}

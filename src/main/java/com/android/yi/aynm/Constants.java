/*
 * Collects the compile-time constants the app shares: its numeric app id, third-party share keys
 * and scope, a callback address, server endpoint URLs, preference names and keys, and broadcast
 * action strings. Each server endpoint is URL_GEN plus a path, and most end in "?" so callers
 * append query pairs straight on; IndustryApplication, for example, builds BASE_APP_INFO +
 * "app_id=" + APP_ID. The create, update and create_binding paths have no "?", so any query pairs
 * appended to them need one first. The Weibo endpoints are full addresses that do not use URL_GEN.
 * PREFERENCE, AD_APP_ID and IS_ALLOW_AD name the preference file and the keys that
 * IndustryApplication stores its ad settings under.
 */
package com.android.yi.aynm;

/**
 * 统一回调数据接口地址
 * 
 * */
public class Constants {

	/** APP ID */
	public static final int APP_ID = 1646;

	/** 分享新浪微博的AppKey */
	public static final String CONSUMER_KEY = "";
	/** 分享新浪微博的AppSecret */
	public static final String CONSUMER_SECRET = "";

	/**
	 * Like the other String and int constants here, this is a compile-time constant, so Java
	 * copies its value into every class that reads it; after a change, those classes must be
	 * recompiled as well, or they keep the old value.
	 */
	public static final String QZONE_APP_ID = "";

	/** 微信 */
	public static final String WXAPI = "YOUR_WEIXIN_APP_ID";

	/** 重定向地址,可根据需求进行调整 **/
	public static final String URL_ACTIVITY_CALLBACK = "http://203.0.113.10/api/app/sina/callback";

	/**
	 * The concatenated literals fold into one constant string, a comma-separated list of four
	 * entries with no spaces; a new entry has to be appended with its own leading comma to stay a
	 * separate item.
	 */
	public static final String SCOPE = "get_simple_userinfo," + "add_share," + "add_t," + "add_pic_t";

	/** 数据接口地址 */
	private static final String URL_GEN = "http://api.appserver.example/";

	/** 登陆地址 */
	public static final String LOGIN = URL_GEN + "user/login?";

	/** APP基本信息 */
	public static final String BASE_APP_INFO = URL_GEN + "app/info?";

	/** APP新版本信息 */
	public static final String APP_UPDATE = URL_GEN + "app/upgrade?";

	/** 获取公开信息列表 */
	public static final String INFORMATION_LIST = URL_GEN + "information/public_list?";

	/** 获取公开信息分类 */
	public static final String INFORMATION_CATEGORY = URL_GEN + "information/category?";

	/** 获取搜索信息列表 */
	public static final String SEARCH_INFO = URL_GEN + "information/search_list?";

	/** 获取私人信息分类 */
	public static final String INFORMATION_PRIVATE_CATEGORY = URL_GEN + "information/private_category?";

	/** 获取私人信息列表 */
	public static final String INFORMATION_PRIVATE_LIST = URL_GEN + "information/private_list?";

	/** 获取信息详情 */
	public static final String INFORMATION_DETAIL = URL_GEN + "information/detail?";

	/** 分享信息 */
	public static final String INFORMATION_SHARE = URL_GEN + "information/share?";

	/** 获得产品主分类信息 */
	public static final String PRODUCT_CATEGORY = URL_GEN + "product/category?";

	/** 获得公开产品列表 */
	public static final String PRODUCT_LIST = URL_GEN + "product/public_list?";

	/** 搜索产品列表 */
	public static final String PRODUCT_SEARCH = URL_GEN + "product/search_list?";

	/** 获得产品详情 */
	public static final String PRODUCT_DETAIL = URL_GEN + "product/detail?";

	/** 获得私人产品分类 */
	public static final String PRODUCT_PRIVATE_CATEGORY = URL_GEN + "product/private_category?";

	/** 获得私人产品列表 */
	public static final String PRODUCT_PRIVATE_LIST = URL_GEN + "product/private_list?";

	/** 获得所有子分类 */
	public static final String PRODUCT_CHILD_CATEGORY = URL_GEN + "product/category_child?";

	/** 获得产品分类关系 */
	public static final String PRODUCT_ALL_CATEGORY = URL_GEN + "product/category_relation?";

	/** 分享产品 */
	public static final String PRODUCT_SHARE = URL_GEN + "product/share?";

	/** 获得海报活动信息 */
	public static final String POSTER_INDEX = URL_GEN + "poster/index?";

	/** 获得商家分类列表 */
	public static final String BUSINESS_CATEGORY = URL_GEN + "business/category?";
	
	/** 获得商家演示列表 */
	public static final String BUSINESS_LIST = URL_GEN + "business/public_list?";

	/** 获得商家详情 */
	public static final String BUSINESS_DETAIL = URL_GEN + "business/detail?";

	/** 注册用户信息 */
	public static final String REGIST = URL_GEN + "user/register?";

	/** 绑定微博信息 */
	public static final String BIND_WEIBO = URL_GEN + "user/create_binding";

	/** 修改绑定状态 */
	public static final String USER_UPDATE_BIND = URL_GEN + "user/update_binding?";

	/** 查看绑定信息 */
	public static final String LOOK_BIND_STATE = URL_GEN + "user/get_binding?";

	/** 验证用户名 */
	public static final String VERIFY_NAME = URL_GEN + "user/verify_name?";

	/** 企业介绍 */
	public static final String ENTERPRISE_INTRODUCE = URL_GEN + "business/private_detail?";

	/** 编辑企业资料 */
	public static final String BUSINESS_UPDATE = URL_GEN + "business/update";

	/** 分享商家 */
	public static final String BUSINESS_SHARE = URL_GEN + "business/share?";
	
	/** 获取标签列表 */
	public static final String ENTERPRISE_CATEGORY = URL_GEN + "business/private_category?";

	/** 关注商家 */
	public static final String BUSINESS_FOLLOWERS = URL_GEN + "business/followers?";

	/** 获取关注商家列表 */
	public static final String FRIENDS_LIST = URL_GEN + "business/friend_action?";

	/** 获取朋友列表 */
	public static final String BUSINESS_FRIEND = URL_GEN + "business/friend?";

	/** 取消关注商家 */
	public static final String BUSINESS_CANCEL_FRIEND = URL_GEN + "business/cancel_friend?";

	/** 发布情报 */
	public static final String PUBLISH_INFORMATION = URL_GEN + "information/create";

	/** 发布产品 */
	public static final String PUBLISH_PRODUCT = URL_GEN + "product/create";

	/** APP关注 */
	public static final String APP_FOLLOWS = URL_GEN + "app/follow?";

	/** APP关注状态 */
	public static final String APP_IS_FOLLOWS = URL_GEN + "app/is_follow?";

	/** 获取新浪用户邮箱 */
	public static final String SINA_EMAIL_INFO = "https://api.weibo.com/2/account/profile/email.json";

	/** 广告应用ID的保存键 */
	public static final String AD_APP_ID = "ad_app_id";
	/** 是否允许广告的保存键 */
	public static final String IS_ALLOW_AD = "is_allow_ad";
	
	/** 获取新浪用户信息 */
	public static final String SINA_USER_INFO = "https://api.weibo.com/2/users/show.json";

	/** 保存数据 */
	public static final String PREFERENCE = "preference";

	/** 接收下载成功广播 */
	public static final String DOWNLOAD_SUCCESS_INSTALL_RECEIVER = "com.android.industry.install.download.success";

	/** 接收下载校验失败广播 */
	public static final String DOWNLOAD_FAILED_INSTALL_RECEIVER = "com.android.industry.install.download.fail";

	/** 支持朋友圈分享的版本 */
	public final static int TIMELINE_SUPPORTED_VERSION = 0x21020001;
}

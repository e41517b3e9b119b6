package com.android.yi.aynm;

/**
 * 提供回调ID
 * 
 * */
public class CallBackID {

	/* --------------------------CallBackID start--------------------------- */

	/** 加载资讯列表 */
	public static final int REQUEST_INFOMATION_LIST = 10000;

	/** 加载资讯成功 */
	public static final int REQUEST_INFOMATION_LIST_SUCCESSED = 10001;

	/** 加载资讯失败 */
	public static final int REQUEST_INFOMATION_LIST_FAILED = 10002;

	/** 资讯分类 */
	public static final int REQUEST_INFOMATION_CATEGORY = 10003;

	/** 资讯分类成功 */
	public static final int REQUEST_INFOMATION_CATEGORY_SUCCESSED = 10004;

	/** 海报首页 */
	public static final int REQUEST_POSTER_INDEX = 10005;

	/** 海报首页 */
	public static final int REQUEST_POSTER_INDEX_SUCCESSED = 10006;

	/** 海报首页 */
	public static final int REQUEST_POSTER_INDEX_FAILED = 10007;
	
	/** 加载凭借关键字搜索到的资讯列表 */
	public static final int REQUEST_SEARCH_INFO_LIST = 10008;

	/** 加载资讯成功 */
	public static final int REQUEST_SEARCH_INFO_LIST_SUCCESSED = 10009;

	/** 加载资讯失败 */
	public static final int REQUEST_SEARCH_INFO_LIST_FAILED = 10010;
	
	/** 资讯详情 */
	public static final int REQUEST_INFOMATION_DETAIL = 10011;

	/** 资讯详情成功 */
	public static final int REQUEST_INFOMATION_DETAIL_SUCCESSED = 10012;

	/** 资讯详情失败 */
	public static final int REQUEST_INFOMATION_DETAIL_FAILED = 10013;

	/** 行业产品分类 */
	public static final int REQUEST_PRODUCT_CATEGORY = 10014;

	/** 行业产品分类 */
	public static final int REQUEST_PRODUCT_CATEGORY_SUCCESSED = 10016;

	/** 行业产品分类 */
	public static final int REQUEST_PRODUCT_CATEGORY_FAILED = 10015;

	/** 行业产品列表 */
	public static final int REQUEST_PRODUCT_LIST = 10017;

	/** 产品列表成功 */
	public static final int REQUEST_PRODUCT_LIST_SUCCESSED = 10018;

	/** 产品列表失败 */
	public static final int REQUEST_PRODUCT_LIST_FAILED = 10019;

	/** 行业产品详情 */
	public static final int REQUEST_PRODUCT_DETAIL = 10020;

	/** 产品详情成功 */
	public static final int REQUEST_PRODUCT_DETAIL_SUCCESSED = 10021;

	/** 产品详情失败 */
	public static final int REQUEST_PRODUCT_DETAIL_FAILED = 10022;

	/** 获取商家分类列表 、 */
	public static final int REQUEST_BUSINSESS_CATEGORY = 10023;

	/** 获取商家分类列表成功 */
	public static final int REQUEST_BUSINSESS_CATEGORY_SUCCESSED = 10024;

	/** 获取商家分类列表失败 */
	public static final int REQUEST_BUSINSESS_CATEGORY_FAILED = 10025;
	
	/** 获取公开演示列表  */
	public static final int REQUEST_BUSINESS_LIST = 10026;

	/** 获取公开演示列表成功 */
	public static final int REQUEST_BUSINESS_LIST_SUCCESSED = 10027;

	/** 获取公开演示列表失败 */
	public static final int REQUEST_BUSINESS_LIST_FAILED = 10028;

	/** 请求商家详情 */
	public static final int REQUEST_BUSINESS_DETAIL = 10029;

	/** 请求商家详情成功 */
	public static final int REQUEST_BUSINESS_DETAIL_SUCCESSED = 10030;

	/** 请求商家详情失败 */
	public static final int REQUEST_BUSINESS_DETAIL_FAILED = 10031;

	/** 注册用户信息 */
	public static final int REGIST_USER_INFO = 10032;

	/** 注册用户信息成功 */
	public static final int REGIST_USER_INFO_SUCCESSED = 10033;

	/** 注册用户信息失败 */
	public static final int REGIST_USER_INFO_FAILED = 10034;

	/** 验证邮件 */
	public static final int VERTY_EMAIL = 10035;

	/** 邮件验证成功 */
	public static final int VERTY_EMAIL_SUCCESSED = 10036;

	/** 邮件验证失败 */
	public static final int VERTY_EMAIL_FAILED = 10037;

	/** 重复绑定邮箱 */
	public static final int VERTY_EMAIL_EXIST = 10038;

	/** 用户登录 */
	public static final int LOGIN_USER = 10039;

	/** 用户登录成功 */
	public static final int LOGIN_USER_SUCCESSED = 10041;

	/** 用户登录失败 */
	public static final int LOGIN_USER_FAILED = 10040;

	/** 绑定微博 */
	public static final int BIND_WEIBO = 10042;

	/** 绑定微博成功 */
	public static final int BIND_WEIBO_SUCCESSED = 10044;

	/** 绑定微博失败 */
	public static final int BIND_WEIBO_FAILED = 10043;

	/** 请求上传通讯录 */
	public static final int REQUEST_UPLAOD_CONTACTS = 10045;

	/** 请求上传通讯录成功 */
	public static final int REQUEST_UPLAOD_CONTACTS_SUCCESSED = 10046;

	/** 请求上传通讯录失败 */
	public static final int REQUEST_UPLAOD_CONTACTS_FAILED = 10047;

	/** 请求企业介绍 */
	public static final int REQUEST_ENTERPRISE_INTRODUCE = 10048;

	/** 请求企业介绍成功 */
	public static final int REQUEST_ENTERPRISE_INTRODUCE_SUCCESSED = 10050;

	/** 请求企业介绍失败 */
	public static final int REQUEST_ENTERPRISE_INTRODUCE_FAILED = 10049;

	/** 编辑企业资料 */
	public static final int REQUEST_EDIT_ENTERPRISE = 10051;

	/** 编辑企业资料成功 */
	public static final int REQUEST_EDIT_ENTERPRISE_SUCCESSED = 10052;

	/** 编辑企业资料失败 */
	public static final int REQUEST_EDIT_ENTERPRISE_FAILED = 10053;
	
	/** 请求企业分类列表 */
	public static final int REQUEST_ENTERPRISE_CATEGORY = 10054;
	
	/** 请求企业分类列表成功 */
	public static final int REQUEST_ENTERPRISE_CATEGORY_SUCCESSED = 10056;
	
	/** 请求企业分类列表失败 */
	public static final int REQUEST_ENTERPRISE_CATEGORY_FAILED = 10055;
	
	/** 上传企业标签分类列表 */
	public static final int REQUEST_UPLOAD_ENTERPRISE_CATEGORY = 10057;
	
	/** 上传企业标签分类列表 */
	public static final int REQUEST_UPLOAD_ENTERPRISE_CATEGORY_SUCCESSED = 10059;
	
	/** 上传企业标签分类列表 */
	public static final int REQUEST_UPLOAD_ENTERPRISE_CATEGORY_FAILED = 10058;
	
	/** 关注及点赞商家 */
	public static final int REQUEST_BUSINESS_FOLLOWS = 10060;
	
	/** 关注及点赞商家 */
	public static final int REQUEST_BUSINESS_FOLLOWS_SUCCESSED = 10062;
	
	/** 关注及点赞商家 */
	public static final int REQUEST_BUSINESS_FOLLOWS_FAILED = 10061;
	
	/** 获取我关注商家列表 */
	public static final int REQUEST_FRIENDS_LIST = 10063;
	
	/** 获取我关注商家列表 */
	public static final int REQUEST_FRIENDS_LIST_SUCCESSED = 10065;
	
	/** 获取我关注商家列表 */
	public static final int REQUEST_FRIENDS_LIST_FAILED = 10064;
	
	/** 获取商家朋友列表 */
	public static final int REQUEST_BUSINESS_FRIEND = 10066;
	
	/** 获取商家朋友列表 */
	public static final int REQUEST_BUSINESS_FRIEND_SUCCESSED = 10068;
	
	/** 获取商家朋友列表 */
	public static final int REQUEST_BUSINESS_FRIEND_FAILED = 10067;
	
	/** 取消关注朋友 */
	public static final int REQUEST_BUSINESS_CANCEL_FRIEND = 10069;
	
	/** 取消关注朋友 */
	public static final int REQUEST_BUSINESS_CANCEL_FRIEND_SUCCESSED = 10071;
	
	/** 取消关注朋友 */
	public static final int REQUEST_BUSINESS_CANCEL_FRIEND_FAILED = 10070;
	
	/** 发布情报信息 */
	public static final int REQUEST_PUBLISH_INFOMATION = 10072;
	
	/** 发布情报信息 */
	public static final int REQUEST_PUBLISH_INFOMATION_SUCCESSED = 10074;
	
	/** 发布情报信息 */
	public static final int REQUEST_PUBLISH_INFOMATION_FAILED = 10073;
	
	/** 发布产品信息 */
	public static final int REQUEST_PUBLISH_PRODUCT = 10075;
	
	/** 发布产品信息 */
	public static final int REQUEST_PUBLISH_PRODUCT_SUCCESSED = 10077;
	
	/** 发布产品信息 */
	public static final int REQUEST_PUBLISH_PRODUCT_FAILED = 10076;
	
	/** app关注数 */
	public static final int REQUEST_APP_FOLLOWS = 10078;
	
	/** app关注数 */
	public static final int REQUEST_APP_FOLLOWS_SUCCESSED = 10080;
	
	/** app关注数 */
	public static final int REQUEST_APP_FOLLOWS_FAILED = 10079;
	
	/** 绑定状态 */
	public static final int REQUEST_BIND_STATE = 10081;
	
	/** 绑定状态 */
	public static final int REQUEST_BIND_STATE_SUCCESSED = 10083;
	
	/** 绑定状态 */
	public static final int REQUEST_BIND_STATE_FAILED = 10082;
	
	/** app关注状态 */
	public static final int REQUEST_APP_IS_FOLLOW = 10084;
	
	/** app关注状态 */
	public static final int REQUEST_APP_IS_FOLLOW_SUCCESSED = 10086;
	
	/** app关注状态 */
	public static final int REQUEST_APP_IS_FOLLOW_FAILED = 10085;
	
	/** 获取更多资讯列表  */
	public static final int REQUEST_LOAD_MORE_INFOLIST = 10087;

	/** 获取更多资讯列表成功 */
	public static final int REQUEST_LOAD_MORE_INFOLIST_SUCCESSED = 10089;

	/** 获取更多资讯列表失败 */
	public static final int REQUEST_LOAD_MORE_INFOLIST_FAILED = 10088;

	/** 获取更多产品列表  */
	public static final int REQUEST_LOAD_MORE_PRODUCTLIST = 10090;

	/** 获取更多产品列表成功 */
	public static final int REQUEST_LOAD_MORE_PRODUCTLIST_SUCCESSED = 10092;

	/** 获取更多产品列表失败 */
	public static final int REQUEST_LOAD_MORE_PRODUCTLIST_FAILED = 10091;
	
	/** 获取更多商家信息列表  */
	public static final int REQUEST_LOAD_MORE_BUSINESSLIST = 10093;

	/** 获取更多商家信息列表成功 */
	public static final int REQUEST_LOAD_MORE_BUSINESSLIST_SUCCESSED = 10095;

	/** 获取更多商家信息列表失败 */
	public static final int REQUEST_LOAD_MORE_BUSINESSLIST_FAILED = 10094;
	
	/** 搜索我的关注资讯列表  */
	public static final int REQUEST_SEARCH_MORE_INFO_LIST = 10096;

	/**搜索我的关注资讯列表成功 */
	public static final int REQUEST_SEARCH_MORE_INFO_LIST_SUCCESSED = 10098;

	/**搜索我的关注资讯列表失败 */
	public static final int REQUEST_SEARCH_MORE_INFO_LIST_FAILED = 10097;
	
	/** 搜索我的关注商家列表  */
	public static final int REQUEST_SEARCH_MORE_BUSINESS_LIST = 10099;

	/**搜索我的关注商家列表成功 */
	public static final int REQUEST_SEARCH_MORE_BUSINESS_LIST_SUCCESSED = 10101;

	/**搜索我的关注商家列表失败 */
	public static final int REQUEST_SEARCH_MORE_BUSINESS_LIST_FAILED = 10100;
	
	/** 朋友分类列表  */
	public static final int REQUEST_FRIENDS_MORE_LIST = 10102;

	/**朋友分类列表成功 */
	public static final int REQUEST_FRIENDS_MORE_LIST_SUCCESSED = 10104;

	/**朋友分类列表失败 */
	public static final int REQUEST_FRIENDS_MORE_LIST_FAILED = 10103;
	
	/**更新绑定状态信息  */
	public static final int REQUEST_UPDATE_BIND = 10105;

	/**更新绑定状态信息成功 */
	public static final int REQUEST_UPDATE_BIND_SUCCESSED = 10107;

	/**更新绑定状态信息失败 */
	public static final int REQUEST_UPDATE_BIND_FAILED = 10106;

	/**分享资讯到新浪微博 */
	public static final int REQUEST_SHARE_INFO_BY_SINA = 10108;

	/**分享资讯到新浪微博成功 */
	public static final int REQUEST_SHARE_INFO_BY_SINA_SUCCESSED = 10110;

	/**分享资讯到新浪微博失败 */
	public static final int REQUEST_SHARE_INFO_BY_SINA_FAILED = 10109;

	/**分享资讯到QQ */
	public static final int REQUEST_SHARE_INFO_BY_QQ = 10111;

	/**分享资讯到QQ成功 */
	public static final int REQUEST_SHARE_INFO_BY_QQ_SUCCESSED = 10113;

	/**分享资讯到QQ失败 */
	public static final int REQUEST_SHARE_INFO_BY_QQ_FAILED = 10112;

	/**分享资讯到QZONE */
	public static final int REQUEST_SHARE_INFO_BY_QZONE = 10114;

	/**分享资讯到QZONE成功 */
	public static final int REQUEST_SHARE_INFO_BY_QZONE_SUCCESSED = 10116;

	/**分享资讯到QZONE失败 */
	public static final int REQUEST_SHARE_INFO_BY_QZONE_FAILED = 10115;
	
	/**获取app key */
	public static final int REQUEST_APP_KEYS = 10117;

	/**获取app key成功 */
	public static final int REQUEST_APP_KEYS_SUCCESSED = 10119;

	/**获取app key失败 */
	public static final int REQUEST_APP_KEYS_FAILED = 10118;
	
	/** --------------------------CallBackID end--------------------------- */

	/** 返回通讯录ID */
	public static final int RESULT_UPDATE_SYNC = 9987;

	/** 返回产品列表通过Pager定位 */
	public static final int RESULT_REFRESH_PRODUCT_LIST = 9988;

	/** 返回资讯列表通过Pager定位 */
	public static final int RESULT_REFRESH_ZIXUN_LIST = 9989;

	/** 通过商家详情登陆成功code */
	public static final int RESULT_LOGIN_BY_BDETAIL_CODE = 9990;

	/** 返回企业介绍 */
	public static final int RESULT_RETURN_INTRODUCE = 9991;

	/** 通过朋友登陆 */
	public static final int RESULT_LOGIN_BY_FRIEND_CODE = 9992;

	/** 绑定新浪 */
	public static final int RESULT_BIND_SINA_ID = 9993;

	/** 绑定QZONE */
	public static final int RESULT_BIND_QZONE_ID = 9994;

	/** 授权失败 */
	public static final int RESULT_OAUTH_FAILED = 9995;

	/** 取消授权 */
	public static final int RESULT_CANCEL_CODE = 9996;

	/** 通过设置登陆 */
	public static final int RESULT_LOGIN_BY_SETTINGS_CODE = 9997;

	/** 通过资讯详情登陆 */
	public static final int RESULT_LOGIN_BY_INFO_CODE = 9998;

	/** 关闭当前页面 */
	public static final int RESULT_CLOSE_CODE = 9999;
	
	/** 开启新浪微博绑定交互 */
	public static final int START_HANDLER_BIND = 100441;
}

package com.android.yi.aynm;

/**
 * 提供Handler ID
 * 
 * */
public class HandlerID {

	/** 获得Token值 */
	public static final int HANDLER_TOKEN = 11111;

	/** 获得QQ信息 */
	public static final int HANDLER_GET_QQ_INFO = 11114;

	/** 绑定QQ信息 */
	public static final int HANDLER_BIND_QQ = 11115;

	/** 显示可发布的Dialog */
	public static final int HANDLER_SHOW_DIALOG = 11116;

	/** 显示子分类 */
	public static final int HANDLER_SHOW_CHILD_CATEGORY = 11117;

	/** 分享位置 */
	public static final int HANDLER_SHARE_POSITION = 11118;

	/** 显示切换分类 */
	public static final int HANDLER_SHOW_DATA_BY_PRODUCT_CATEGORY = 11119;

	/** 显示大图 */
	public static final int HANDLER_SHOW_BIG_IMAGE = 11120;

	/** 没有SD卡 */
	public static final int HANDLER_NO_SDCARD = 11122;

	/** 显示更新对话框 */
	public static final int HANDLER_SHOW_UPDATE_DIALOG = 11121;

	/** 分类资讯 */
	public static final int HANDLER_SHOW_ZIXUN_LIST_BY_CATEGORY = 11112;

	/** 分类产品 */
	public static final int HANDLER_SHOW_PRODUCT_LIST_BY_CATEGORY = 11113;
}

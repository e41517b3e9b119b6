package com.android.yi.aynm;

/**
 * 右上角按钮种类
 * 
 * */
public class ButtonType {

	/** 广告按钮 */
	public final static int AD_BUTTON = 1;

	/** 图片按钮 */
	public final static int PIC_BUTTON = 2;

	/** 评论按钮 */
	public final static int COMMEND_BUTTON = 3;

	/** 收藏消息 */
	public final static int COLLECT_BUTTON = 4;

	/** 分享按钮 */
	public final static int SHARE_BUTTON = 5;

	/** 删除按钮 */
	public final static int DELETE_BUTTON = 6;

	/** 新浪微博Item位置 */
	public final static int SINA_WEIBO_POSITION = 1;

	/** 腾讯微博Item位置 */
	public final static int TENCT_WEIBO_POSITION = 2;

	/** 微信取消位置 */
	public final static int WEIXIN_CANCEL_POSITON = 5;

	/** QQ空间位置 */
	public final static int QZONE_POSITION = 6;
}

/*
 * Holds one news item as JsonUtils.toZiXun reads it from the id, title, time, picture and content
 * fields, all as strings. The same type serves the list, which shows title and time, and the
 * detail screen, which uses every field.
 */
package com.android.yi.aynm.act.zixun;

/**
 * 资讯
 * 
 * */
public class ZiXunItem {
	String ziXunId;
	String ziXunTitle;
	String ziXunTime;
	String ziXunPicture;
	String ziXunContent;

	public String getZiXunId() {
		return ziXunId;
	}

	public void setZiXunId(String ziXunId) {
		this.ziXunId = ziXunId;
	}

	public String getZiXunTitle() {
		return ziXunTitle;
	}

	public void setZiXunTitle(String ziXunTitle) {
		this.ziXunTitle = ziXunTitle;
	}

	public String getZiXunTime() {
		return ziXunTime;
	}

	public void setZiXunTime(String ziXunTime) {
		this.ziXunTime = ziXunTime;
	}

	public String getZiXunPicture() {
		return ziXunPicture;
	}

	public void setZiXunPicture(String ziXunPicture) {
		this.ziXunPicture = ziXunPicture;
	}

	public String getZiXunContent() {
		return ziXunContent;
	}

	public void setZiXunContent(String ziXunContent) {
		this.ziXunContent = ziXunContent;
	}
}

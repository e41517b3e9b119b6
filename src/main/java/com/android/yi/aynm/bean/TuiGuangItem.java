/*
 * Holds one poster's title and picture URL as JsonUtils.parseTuiGuangData reads them;
 * ViewPagerAdapterEx loads the picture.
 */
package com.android.yi.aynm.bean;

/**
 * 海报
 * 
 * */
public class TuiGuangItem {
	String title;
	String picture;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}

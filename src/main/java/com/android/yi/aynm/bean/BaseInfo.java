/*
 * Holds the app settings that JsonUtils.parseBaseInfos reads from the top level of the reply: an
 * ad flag and an ad app id.
 */
package com.android.yi.aynm.bean;

/**
 * APP基本信息
 * 
 * */
public class BaseInfo {
	int isAllowAd;
	/**
	 * Starts as empty rather than null, and parsing also gives an empty string when the field is
	 * missing.
	 */
	String adAppId = "";

	public int getIsAllowAd() {
		return isAllowAd;
	}

	public void setIsAllowAd(int isAllowAd) {
		this.isAllowAd = isAllowAd;
	}

	public String getAdAppId() {
		return adAppId;
	}

	public void setAdAppId(String adAppId) {
		this.adAppId = adAppId;
	}
}

/*
 * Holds one business as JsonUtils reads it from the id, name, logo and content fields; after
 * parsing, a missing field is an empty string rather than null.
 */
package com.android.yi.aynm.act.business;

/**
 * 商家
 * 
 * */
public class BusinessItem {
	String businessId;
	String businessName;
	String businessLogo;
	String businessContent;

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getBusinessLogo() {
		return businessLogo;
	}

	public void setBusinessLogo(String businessLogo) {
		this.businessLogo = businessLogo;
	}

	public String getBusinessContent() {
		return businessContent;
	}

	public void setBusinessContent(String businessContent) {
		this.businessContent = businessContent;
	}

	/** 列表中显示的文字 */
	@Override
	public String toString() {
		// ArrayAdapter uses toString for row text, so this is the name each BusinessListAct row
		// shows.
		return businessName;
	}
}

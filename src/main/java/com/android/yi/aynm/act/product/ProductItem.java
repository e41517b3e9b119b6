/*
 * Holds one product as JsonUtils.toProduct reads it: id, title, content and a list of picture URLs
 * in reply order. Parsing always sets a new list, possibly empty, so code that reads a parsed item
 * need not check for null.
 */
package com.android.yi.aynm.act.product;

import java.util.ArrayList;

/**
 * 产品
 * 
 * */
public class ProductItem {
	String productId;
	String productTitle;
	ArrayList<String> productPicture;
	String productContent;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public ArrayList<String> getProductPicture() {
		return productPicture;
	}

	public void setProductPicture(ArrayList<String> productPicture) {
		this.productPicture = productPicture;
	}

	public String getProductContent() {
		return productContent;
	}

	public void setProductContent(String productContent) {
		this.productContent = productContent;
	}

	/** 列表中显示的文字 */
	@Override
	public String toString() {
		// Row text for the ArrayAdapter in ProductListAct.
		return productTitle;
	}
}

/*
 * Holds one product category, its id, name and parent id, as read by
 * JsonUtils.parseProductAllCategory and stored as one row of the BuyiDB category table.
 */
package com.android.yi.aynm.act.category;

/**
 * 产品分类关系
 * 
 * */
public class ProductAllCategoryItem {
	String id;
	String name;
	String parentId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}

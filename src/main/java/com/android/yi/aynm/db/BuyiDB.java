/*
 * SQLite helper for buyi.db at version 1, holding one category table with id, name and parent id
 * text columns. The table has no key, so replacing the data means calling deleteCategory before
 * addCategory, or the same rows are stored twice.
 */
package com.android.yi.aynm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.yi.aynm.act.category.ProductAllCategoryItem;

import java.util.ArrayList;

/**
 * 本地数据库, 保存产品分类关系
 * 
 * */
public class BuyiDB extends SQLiteOpenHelper {

	public BuyiDB(Context context) {
		super(context, "buyi.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE category (id TEXT, name TEXT, parent_id TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void deleteCategory() {
		getWritableDatabase().delete("category", null, null);
	}

	public void addCategory(ArrayList<ProductAllCategoryItem> list) {
		SQLiteDatabase db = getWritableDatabase();
		// One transaction covers the whole list: the rows are committed together only if the loop
		// finishes and setTransactionSuccessful runs; otherwise endTransaction rolls all of them
		// back.
		db.beginTransaction();
		try {
			for (ProductAllCategoryItem item : list) {
				ContentValues values = new ContentValues();
				values.put("id", item.getId());
				values.put("name", item.getName());
				values.put("parent_id", item.getParentId());
				// insert reports an error by returning -1 instead of throwing, so one bad row does
				// not stop the rest.
				db.insert("category", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}

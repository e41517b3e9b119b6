/*
 * Holds one entry as the strings JsonUtils.parseFriends reads: id, action code, title and time; a
 * missing field comes back as an empty string.
 */
package com.android.yi.aynm.act.friend;

/**
 * 商友圈动态, action: 1 商家, 2 产品, 4 资讯
 * 
 * */
public class FriendItem {
	String id;
	String action;
	String title;
	String time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

package com.mirito.nbrb.model;

/**
 * A forum board (SubForum): getCount is its Threads, getDate its TodayPosts.
 */
public class SubForumItem {

	private String id;
	private String name;
	private String count;
	private String date;

	public String getId() {
		return id;
	}

	public void setSubForumId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setSubName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public void setThreads(String count) {
		this.count = count;
	}

	public String getDate() {
		return date;
	}

	public void setTodayPosts(String date) {
		this.date = date;
	}
}

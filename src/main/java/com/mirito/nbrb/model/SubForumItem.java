/*
 * Forum board bean whose setters follow the feed's tag names (SubForumID, SubName, Threads,
 * TodayPosts) and whose getters follow the list row's names. Both counts stay as text.
 */
package com.mirito.nbrb.model;

/**
 * A forum board (SubForum): getCount is its Threads, getDate its TodayPosts.
 */
public class SubForumItem {

	private String id;
	private String name;
	private String threads;
	private String todayPosts;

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
		return threads;
	}

	public void setThreads(String threads) {
		this.threads = threads;
	}

	public String getDate() {
		return todayPosts;
	}

	public void setTodayPosts(String todayPosts) {
		this.todayPosts = todayPosts;
	}
}

/*
 * Thread or reply bean shared by the thread detail and reply lists, and extended by ThreadRankItem
 * for ranked rows. getDate and getPostTime both return dateTime, so either name reads the same
 * value.
 */
package com.mirito.nbrb.model;

/**
 * A forum thread with its content, or one reply to it (Thread).
 */
public class ThreadItem {

	private String threadId;
	private String title;
	private String author;
	private String dateTime;
	private String content;
	/**
	 * Package-private rather than private, so ThreadRankItem in the same package can return it
	 * from getLastId.
	 */
	String timeStamp;

	public String getId() {
		return threadId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDate() {
		return dateTime;
	}

	public String getPostTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}

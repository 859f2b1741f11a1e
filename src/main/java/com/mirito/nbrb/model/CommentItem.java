/*
 * Comment bean filled through parser-named setters (CommentId, Body, NickName, Time, Hits) and
 * read through the screen's getter names.
 */
package com.mirito.nbrb.model;

/**
 * A comment on an article (CommentNode). Its Hits are the likes: getLikeCount and getHitCount
 * read the same count.
 */
public class CommentItem {

	private String id;
	private String content;
	private String author;
	private String date;
	/**
	 * One counter behind getLikeCount, getHitCount, setHitCount and setHits, so whichever setter
	 * runs last wins.
	 */
	private int hits;
	/**
	 * Null unless set; CommentAdapter shows its title only for the user's own comments.
	 */
	private Article article;

	public String getId() {
		return id;
	}

	public void setCommentId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setBody(String content) {
		this.content = content;
	}

	public String getAuthor() {
		return author;
	}

	public void setNickName(String author) {
		this.author = author;
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss".
	 */
	public String getDate() {
		return date;
	}

	public void setTime(String date) {
		this.date = date;
	}

	public int getLikeCount() {
		return hits;
	}

	public int getHitCount() {
		return hits;
	}

	public void setHitCount(int hits) {
		this.hits = hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public Article getArticle() {
		return article;
	}

	public void setArticle(Article article) {
		this.article = article;
	}
}

/*
 * Comment count of one article plus the ids it belongs to, all kept as text.
 */
package com.mirito.nbrb.model;

/**
 * The comment count of an article: "-1" when its comments are closed.
 */
public class CommentNumberItem {

	/**
	 * A string, not an int, so closed comments are detected by comparing with "-1" as text.
	 */
	private String number;
	private String articleId;
	private String commArticleId;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setCommArticleId(String commArticleId) {
		this.commArticleId = commArticleId;
	}
}

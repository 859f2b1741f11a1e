/*
 * Pair of a topic's article list and picture URL, built by AdJsonParser.parseTopicDetail. The list
 * is held as given, not copied.
 */
package com.mirito.nbrb.model;

import java.util.List;

/**
 * A special topic: its articles and its picture.
 */
public class TopicDetail {

	private List articles;
	private String imageUrl;

	public TopicDetail(List articles, String imageUrl) {
		this.articles = articles;
		this.imageUrl = imageUrl;
	}

	public List getArticles() {
		return articles;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

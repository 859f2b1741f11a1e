/*
 * Serializable titled list of articles, built empty, from a page-list record, or as a copy of
 * another page. The articles are held in a raw List, so callers cast each element.
 */
package com.mirito.nbrb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A titled list of articles: a paper page (Page in the page list) or any list handed to the
 * article screen.
 */
public class ArticlePage implements Serializable {

	private String id;
	private String title;
	private String pageName;
	private String pageDate;
	/**
	 * Null until setArticles is called; a page built from a record starts with no articles.
	 */
	private List articles;

	public ArticlePage() {
	}

	/**
	 * A copy with a new list of the same articles, so the caller may remove some.
	 */
	public ArticlePage(ArticlePage page) {
		id = page.id;
		title = page.title;
		pageName = page.pageName;
		pageDate = page.pageDate;
		// Only the list is new: the Article objects are shared, so editing an article shows in
		// both pages. A source page with no list yet makes this throw NullPointerException.
		articles = new ArrayList(page.articles);
	}

	/**
	 * A page of the page list, from its ID, Title, PageName and PageDate.
	 */
	public ArticlePage(Map<String, String> fields) {
		// A tag missing from the record leaves its field null.
		id = fields.get("ID");
		title = fields.get("Title");
		pageName = fields.get("PageName");
		pageDate = fields.get("PageDate");
	}

	/**
	 * The page number, as in <id>_ipad.xml.
	 */
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPageName() {
		return pageName;
	}

	public String getPageDate() {
		return pageDate;
	}

	public List getArticles() {
		return articles;
	}

	public void setArticles(List articles) {
		this.articles = articles;
	}
}

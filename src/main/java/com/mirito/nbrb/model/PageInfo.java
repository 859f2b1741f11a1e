/*
 * Read-only page of the page-layout view, built once from the map that RecordParseHandler makes
 * for a Page element; any tag the Page lacks leaves its field null.
 */
package com.mirito.nbrb.model;

import java.util.Map;

/**
 * A page of the paper's page-layout view, from a Page of the page list.
 */
public class PageInfo {

	private String name;
	private String url;
	private String pageNumber;

	/**
	 * From the Page's PageName, Url (the page-layout HTML) and PageNumber.
	 */
	public PageInfo(Map<String, String> fields) {
		name = fields.get("PageName");
		url = fields.get("Url");
		pageNumber = fields.get("PageNumber");
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getPageNumber() {
		return pageNumber;
	}
}

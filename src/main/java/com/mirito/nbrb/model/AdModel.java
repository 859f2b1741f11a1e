/*
 * Serializable URL-and-title pair with getters only, so it can be passed between screens whole.
 */
package com.mirito.nbrb.model;

import java.io.Serializable;

/**
 * A titled web page, shown by ImageViewer.
 */
public class AdModel implements Serializable {

	private String url;
	private String title;

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}
}

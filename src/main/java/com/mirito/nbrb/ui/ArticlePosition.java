package com.mirito.nbrb.ui;

/**
 * Start and end pair, both final, kept with the activity that created it.
 */
class ArticlePosition {
	public final int start;
	public final int end;
	final ArticleActivity activity;
	
	public ArticlePosition(ArticleActivity activity, int start, int end) {
		this.activity = activity;
		this.start = start;
		this.end = end;
	}
};

package com.mirito.nbrb.ui;

/**
 * Text and icon resource ids, both final, kept with the activity that created it.
 */
class ArticlePosition {
	public final int textId;
	public final int iconId;
	final ArticleActivity activity;
	
	public ArticlePosition(ArticleActivity activity, int textId, int iconId) {
		this.activity = activity;
		this.textId = textId;
		this.iconId = iconId;
	}
};

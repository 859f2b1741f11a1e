package com.mirito.nbrb.ui;

/**
 * Resets contentView's scroll position to the top-left corner.
 */
class ScrollToTopRunnable implements Runnable {

	final ArticleActivity activity;

	ScrollToTopRunnable(ArticleActivity articleActivity) {
		activity = articleActivity;
	}

	@Override
	public void run() {
		this.activity.contentView.scrollTo(0, 0);
	}
}

package com.mirito.nbrb.ui;

/**
 * Resets scrollView's scroll position to the top-left corner.
 */
class ScrollToTopRunnable implements Runnable {

	final ArticleActivity activity;

	ScrollToTopRunnable(ArticleActivity articleActivity) {
		activity = articleActivity;
	}

	@Override
	public void run() {
		this.activity.scrollView.scrollTo(0, 0);
	}
}

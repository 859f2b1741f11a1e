/*
 * On the UI thread, loads the paper for the date NextDateFetcher got, but only when that date
 * trims to eight characters.
 */
package com.mirito.nbrb.ui.paper;

class NextDateApplier implements Runnable {
	
	final NextDateFetcher fetcher;
	private final String date;
	
	NextDateApplier(NextDateFetcher fetcher, String date) {
		this.fetcher = fetcher;
		this.date = date;
	}

	@Override
	public void run() {
		if (date != null && date.trim().length() == 8) {
			fetcher.activity.loadPaper(date.trim(), false);
		}
	}

}

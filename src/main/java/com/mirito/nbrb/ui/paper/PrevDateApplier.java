/*
 * On the UI thread, loads the paper for the date PrevDateFetcher got, but only when that date
 * trims to eight characters.
 */
package com.mirito.nbrb.ui.paper;

class PrevDateApplier implements Runnable {

	final PrevDateFetcher fetcher;
	private final String date;

	PrevDateApplier(PrevDateFetcher fetcher, String date) {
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

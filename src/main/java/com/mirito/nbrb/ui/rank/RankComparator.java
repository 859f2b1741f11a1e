package com.mirito.nbrb.ui.rank;

import java.util.Comparator;

// Orders date keys descending, so the newest date comes first.
class RankComparator implements Comparator {
	/**
	 * This is plain string order, so it only matches date order while keys share one fixed-width
	 * format.
	 */
	public int reverseCompare(String s, String t) {
		return t.compareTo(s);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return reverseCompare((String) o1, (String) o2);
	}
}

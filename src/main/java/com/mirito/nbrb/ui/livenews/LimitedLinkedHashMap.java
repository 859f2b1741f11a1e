package com.mirito.nbrb.ui.livenews;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps insertion order, so putting an existing key again does not refresh it. The 1001st new key
 * evicts the first one.
 */
class LimitedLinkedHashMap extends LinkedHashMap {

	private static int maxSize = 1000;

	// Drops the oldest entry once more than maxSize entries are stored
	@Override
	protected boolean removeEldestEntry(Map.Entry eldest) {
		return size() > maxSize;
	}

}

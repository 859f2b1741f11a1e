/*
 * Process-wide static store that keeps, for each paper type, the page list most recently put,
 * shared across threads through synchronized maps. PaperListLoader writes to it on a worker thread
 * and NewsHandler reads it back on the UI thread.
 */
package com.mirito.nbrb.ui.paper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaperCache {
	private static final String TAG = PaperCache.class.getSimpleName();
	private static Map hashCache = Collections.synchronizedMap(new HashMap());
	private static Map pagesByType = Collections.synchronizedMap(new LinkedHashMap());
	private static Map mapCache = Collections.synchronizedMap(new LinkedHashMap());

	public static PaperObservable holder = new PaperObservable();

	public static List getPages(String type) {
		return (List) pagesByType.get(type);
	}

	public static void putPages(String key, List pages) {
		pagesByType.put(key, pages);
	}

}

/*
 * Keeps the ids of read articles in a persisted map capped by LimitedLinkedHashMap, reloading the
 * map from PersistentStore on every call.
 */
package com.mirito.nbrb.ui.livenews;

import android.content.Context;

import com.hualong.framework.storage.PersistentStore;

public class ReadRecord {

	private static LimitedLinkedHashMap readCache;

	public static void markRead(Context context, String key) {
		readCache = (LimitedLinkedHashMap) PersistentStore.read(context,
				"com.mirito.nbrb.is_read");
		if (readCache == null) {
			readCache = new LimitedLinkedHashMap();
		}
		// Each key maps to itself, since only its presence matters. The whole map is written back
		// after every mark, and once it holds more than 1000 ids the oldest is dropped.
		readCache.put(key, key);
		PersistentStore.write(context, readCache, "com.mirito.nbrb.is_read");
	}

	public static boolean isRead(Context context, String key) {

		readCache = (LimitedLinkedHashMap) PersistentStore.read(context,
				"com.mirito.nbrb.is_read");
		if (readCache == null) {
			readCache = new LimitedLinkedHashMap();
		}
		return readCache.containsKey(key);
	}

}

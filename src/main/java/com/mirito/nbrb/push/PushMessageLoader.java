/*
 * Fetches push data from the app's server through UrlEncoder and AdJsonParser. Both methods return
 * null on a logged failure.
 */
package com.mirito.nbrb.push;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.parser.ApiException;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.Collections;
import java.util.List;

public class PushMessageLoader {
	
	private static final String TAG = PushMessageLoader.class.getSimpleName();
	
	public static List fetchPushMessagesAbove(int oldMaxId) {
		List result = null;
		try {
			String link = "nbGetAndroidPushMessage?moreThan="+oldMaxId;
			String url = UrlEncoder.encodeUrlPort18010(link);
			result = AdJsonParser.getPushMessages(url);
		} catch (Exception e) {
			Log2.error(TAG,e.getMessage(),e);
		}
		// Sorts by the elements' natural ordering, so the parsed items must be Comparable.
		if(result!=null){
			Collections.sort(result);
		}
		return result;
	}

	public static List fetchPushMessages(String link) {
		List result = null;
		// The URL is built outside the try, and only ApiException is caught here, so other
		// exceptions reach the caller.
		String url = UrlEncoder.encodeUrlPort18010(link);
		try {
			result = AdJsonParser.getNewsList(url);
		} catch (ApiException e) {
			Log2.error(TAG,e.getMessage(),e);
		}
		return result;
	}
	
}

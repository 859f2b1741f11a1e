/*
 * Requests one page of a user's videos from the video open API and turns the returned videos array
 * into VideoInfo items.
 */
package com.mirito.nbrb.video;

import android.util.Log;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoukuVideoFetcher {

	
	public static final String TAG = YoukuVideoFetcher.class.getSimpleName();

	static final String developKey = "YOUR_YOUKU_CLIENT_ID";
	
	public static List fetchUserVideos(String user_id, int page, int count){
		StringBuffer buffer = new StringBuffer();
		buffer.append("https://openapi.youku.com/v2/");
		buffer.append("videos/by_user.json?");
		buffer.append("client_id="+developKey);
		buffer.append("&user_id="+user_id);
		buffer.append("&page="+page);
		buffer.append("&count="+count);
		String url = buffer.toString();
		String result = HttpUtil.getString(url);
		List items = null;
		// An empty response gives null. A response that is not JSON, or lacks a videos array, is
		// logged and gives an empty list, because the list created here is kept.
		if(StringUtil.isNotEmpty(result)){
			items = new ArrayList();
			try {
				JSONObject json = new JSONObject(result);
				JSONArray array = json.getJSONArray("videos");
				items = VideoInfo.listFromJson(array); 
			} catch (Exception exp) {
				Log.e(TAG, "", exp);
			}
		}
		return items;
	}
	
}

/*
 * A video entry built from one JSON object. Its fields are package-private, and only some of them
 * have getters.
 */
package com.mirito.nbrb.video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo implements Serializable{

	
	String id;
	String title;
	String thumbnail;
	int commentCount;
	String published;
	String link;
	
	public String getTitle() {
		return title;
	}
	
	public String getThumbnail() {
		return thumbnail;
	}
	
	public String getPublished() {
		return published;
	}

	public String getLink() {
		return link;
	}
	
	/**
	 * Missing keys do not throw, because optString and optInt fall back to their defaults.
	 */
	public static VideoInfo fromJson(JSONObject json){
		VideoInfo item = new VideoInfo();
		item.id = json.optString("id");
		item.title = json.optString("title");
		item.thumbnail = json.optString("thumbnail");
		item.commentCount = json.optInt("comment_count");
		item.published = json.optString("published");
		item.link = json.optString("link");
		return item;
	}
	
	/**
	 * Returns null for a null array and a list of VideoInfo otherwise. getJSONObject throws
	 * JSONException if an element is not an object, which loses the whole list.
	 */
	public static List listFromJson(JSONArray array) throws JSONException{
		List result = null;
		if(array != null){
			result = new ArrayList();
			for(int i = 0; i < array.length(); i++){
				JSONObject json = array.getJSONObject(i);
				VideoInfo item = fromJson(json);
				result.add(item);
			}
		}
		return result;
	}

}

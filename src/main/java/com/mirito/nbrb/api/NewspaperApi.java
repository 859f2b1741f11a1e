/*
 * Fetches per-paper edition data from the port-18010 server, where paths are built as
 * paper/date/file. Update times come from one shared text file, which getLastUpdateAll decodes
 * into a map from paper name to Date; getLastUpdateDate then reads one entry from that map. The
 * line helpers read a paper's key text file directly.
 */
package com.mirito.nbrb.api;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.CommonUtil;
import com.hualong.framework.util.DateUtils;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewspaperApi {
    
    private static final String TAG = NewspaperApi.class.getSimpleName();
	
	/**
	 * Returns the update day of paper as yyyyMMdd, dropping the time of day that getLastUpdateAll
	 * parsed. Any exception while formatting is logged and gives an empty string. Each call
	 * fetches the whole update file again.
	 */
	public static String getLastUpdateDate(String paper) throws JSONException{
	    Map updateMap = getLastUpdateAll();
	    if (updateMap != null) {
	        try {
	            Date time = (Date) updateMap.get(paper);
	            return DateUtils.formatDate(time, "yyyyMMdd");
	        } catch (Exception ex) {
	            Log2.error(TAG, "", ex);
	        }
	    }
		return "";
	}
	
	public static List getPageList(String paper, String date){
		String url = UrlEncoder.encodeUrlPort18010(paper+"/"+date+"/Pagelist_onlypages.xml");
		return AdJsonParser.parsePageList(url);
	}
	
	public static List getPageListIpad(String paper, String date, String pageNum) {
        String url = UrlEncoder.encodeUrlPort18010(paper + "/" + date + "/" + pageNum + "_ipad.xml");
        return AdJsonParser.parseArticleContent(url);
    }

	// get newspaper update time
	public static Map getLastUpdateAll() throws JSONException {
		String data = HttpUtil.getString(UrlEncoder.encodeUrlPort18010("NEWSPAPER_LAST_UPDATE_ALL.TXT"));
		Map map = new HashMap();
		// Empty text yields an empty map, not null. If two entries share a paper name, the later
		// one overwrites the earlier one.
		if (CommonUtil.isNotEmpty(data)) {
			String json = CommonUtil.decode(data);
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				String key = object.optString("paper");
				String value = object.optString("date");
				Date updateTime = DateUtils.parseDate(value, "yyyyMMddHHmmss");
				map.put(key, updateTime);
			}
			return map;
		}
		return map;
	}
	
	public static List getRecommendedPageList(String paper, String date){
		String url = UrlEncoder.encodeUrlPort18010(paper+"/"+date+"/Pagelist_recommended.xml");
		return AdJsonParser.parseRecommendedPages(url);
	}
	
	public static HashMap getCommentNumberList(String paper, String date){
	    String url = UrlEncoder.encodeUrlPort18010(paper+"/"+date+"/comment_number_list.xml");
        return AdJsonParser.parseCommentNumberMap(url);
	}
	
	public static String getFirstLine(String paper, String key){
		String result = HttpUtil.getString(UrlEncoder.encodeUrlPort18010(paper+"/"+key+".TXT"));
		if(result != null){
			// Leading and trailing whitespace is trimmed first, so blank lines before the text are
			// skipped; with CRLF line endings, the returned line keeps its trailing carriage
			// return.
			result = result.trim().split("\n")[0];
		}
		return result;
	}
	
	public static String getSecondLine(String paper, String key){
		String result = HttpUtil.getString(UrlEncoder.encodeUrlPort18010(paper+"/"+key+".TXT"));
		if(result != null){
			// A text with only one line makes index 1 throw ArrayIndexOutOfBoundsException.
			result = result.trim().split("\n")[1];
		}
		return result;
	}
	
}

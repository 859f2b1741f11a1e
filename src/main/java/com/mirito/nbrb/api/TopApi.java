/*
 * Reads ranking lists and their update markers from the WeatherAndTopPage area of the port-18010
 * server. The text getters return the fetched text, and the list getters pass a per-paper XML path
 * to AdJsonParser.
 */
package com.mirito.nbrb.api;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.util.CommonUtil;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class TopApi {
    public static final String TAG = TopApi.class.getSimpleName();
	
    public static String getPopularArticleUpdate() {
        return HttpUtil.getString(
                UrlEncoder.encodeUrlPort18010("WeatherAndTopPage/POPULAR_ARTICLE_UPDATE.TXT"));
    }
	
	public static String getUpdate(String type){
	    String result;
	    // The type djph reads the shared WeatherAndTopPage/UPDATE.TXT; any other type, for example
	    // abc, reads abc/UPDATE.TXT.
	    if ("djph".equals(type)) {
	        result = HttpUtil.getString(UrlEncoder.encodeUrlPort18010("WeatherAndTopPage/UPDATE.TXT"));
        } else {
            String reqUrl = type + "/" + "UPDATE.TXT";
            result = HttpUtil.getString(UrlEncoder.encodeUrlPort18010(reqUrl));
        }
		return result;
	}
	
	public static String getPopularCommentUpdate() {
	    String text = HttpUtil.getString(UrlEncoder.encodeUrlPort18010("WeatherAndTopPage/POPULAR_COMMENT_UPDATE.TXT"));
	    // Unlike getPopularArticleUpdate, this method passes the text through CommonUtil.decode
	    // before returning it.
	    return CommonUtil.decode(text);
	}
	
	public static List getTopPageList(String paperId){
		// paperId is appended directly to the file name, so an id of 2 gives TopPagelist2.xml.
		String url = UrlEncoder.encodeUrlPort18010("WeatherAndTopPage/TopPagelist"+paperId+".xml");
		return AdJsonParser.parseArticleList(url);
	}

	public static List getPopularArticleTopList(String paperId) {
	    String url = UrlEncoder.encodeUrlPort18010("WeatherAndTopPage/PopularArticleTopList" + paperId + ".xml");
	    return AdJsonParser.parseArticleList(url);
	}
	
	public static List getPopularCommentTopList(String paperId) {
        String url = UrlEncoder.encodeUrlPort18010("WeatherAndTopPage/PopularCommentTopList" + paperId + ".xml");
        return AdJsonParser.parseCommentList(url);
    }
    

	
}

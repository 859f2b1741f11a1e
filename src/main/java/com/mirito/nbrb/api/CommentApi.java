/*
 * Static wrappers around the comment and favorites endpoints on the port-18010 server. Each method
 * builds a relative request path and passes it through UrlEncoder.encodeUrlPort18010. Reads hand
 * the result to an AdJsonParser method for a list or a single item, while writes send it with
 * HttpUtil and return true only for HTTP 200. The class holds no state, so its calls can be made
 * in any order.
 */
package com.mirito.nbrb.api;

import android.util.Base64;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.CommentNumberItem;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

public class CommentApi {
    public static final String TAG = CommentApi.class.getSimpleName();

    public static List getMyFavorites(int lessthan) {
        // lessthan is the paging cursor and the page size is fixed at 20; the comment list calls
        // below follow the same cursor-plus-number pattern.
        String answer = UrlEncoder.encodeUrlPort18010("nbgetmyfavorites?number=20&lessThan="+lessthan);
        return AdJsonParser.parseFavorites(answer);
    }
    
	/**
	 * 获取评论回复列表
	 * @param time
	 */
	public static List getMyComments(String time) {
		String url = UrlEncoder.encodeUrlPort18010("nbGetMyCommList?lessThan="+time+"&number=10");
		return AdJsonParser.parseCommentList(url);
	}
	
	/**
	 * 获取最新与热点评论回复列表
	 * @param time
	 * @param num
	 */
    public static List getLatestComments(String time, int num) {
        String url = UrlEncoder.encodeUrlPort18010(String.format("nbGetLatestCommList?lessThan=%s&number=%d", time, num));
        return AdJsonParser.parseCommentList(url);
    }
	
	/**
	 * 获取新闻评论回复列表
	 * @param id
	 * @param mode
	 * @param time
	 */
	public static List getComments(String id, String mode, String time) {
		String params = "?lessThan="+time+"&number=10&id="+id;
		String url;
		// Only the exact, case-sensitive modes Hits and Time query this article's comments ordered
		// by that field. Any other mode, including null, ignores id and returns the user's own
		// comment list for the same cursor; for example, mode "Date" ends up calling
		// getMyComments(time).
		if ("Hits".equals(mode) || "Time".equals(mode)) {
			url = "nbGetCommList"+params+"&orderBy="+mode;
			url = UrlEncoder.encodeUrlPort18010(url);
            return AdJsonParser.parseCommentList(url);
		} else {
			return getMyComments(time);
		}
	}
	
	public static boolean postComment(String type, String content, String userName, double latitude, double longitude){
        final List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader("Content-Type", "text/plain"));
        headers.add(new BasicHeader("X-FB-Mode", "UploadText"));
        headers.add(new BasicHeader("X-FB-ID", type));
        // A coordinate of exactly 0 is treated as absent and its header is left out, so a real
        // position on the equator or the prime meridian is not sent.
        if (latitude != 0) {
        	headers.add(new BasicHeader("X-FB-Latitude", String.valueOf(latitude)));
        }
        if (longitude != 0) {
        	headers.add(new BasicHeader("X-FB-Longitude", String.valueOf(longitude)));
        }
        if(userName != null){
        	// The user name is sent Base64-encoded on one line (NO_WRAP) so that it fits in a
        	// single header value; getBytes uses the platform default charset.
        	headers.add(new BasicHeader("X-FB-Description", Base64.encodeToString(userName.getBytes(), Base64.NO_WRAP)));
        }
        
        try {
        	String url = UrlEncoder.encodeUrlPort18010("nbput");
            // The comment text is the request body, encoded as UTF-8; the StringEntity constructor
            // is what can throw UnsupportedEncodingException.
            HttpResponse httpResponse = HttpUtil.post(url, headers.toArray(new Header[headers.size()]), new StringEntity(content, "UTF-8"));
            // Only HTTP 200 counts as success. No response, any other status, or an
            // UnsupportedEncodingException, returns false.
            if(httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            Log2.error(TAG, "", e);
        }
        return false;
	}
	
	public static boolean addFavorite(String id){
        HttpResponse response = HttpUtil.get(UrlEncoder.encodeUrlPort18010("nbaddmyfavorites?id="+id));
        // Success means exactly HTTP 200; no response at all is a failure.
        if(response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
            return true;
        }
        return false;
    }
	
    public static boolean deleteFavorite(String id){
        HttpResponse response = HttpUtil.get(UrlEncoder.encodeUrlPort18010("nbdelmyfavorites?id="+id));
        if(response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
            return true;
        }
        return false;
    }
    
    public static CommentNumberItem getCommentNumber(String id) {
        String url = String.format("nbGetCommNumber?id=%s", id);
        // Expects the parser to return at least one item; an empty list makes get(0) throw
        // IndexOutOfBoundsException instead of returning null.
        List<CommentNumberItem> cnlist = AdJsonParser.parseCommentNumberList(UrlEncoder.encodeUrlPort18010(url));
        return cnlist.get(0);
    }
    
    public static boolean addHit(String id){
        HttpResponse response = HttpUtil.get(UrlEncoder.encodeUrlPort18010("nbAddMyHit?id="+id));
        if(response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
            return true;
        }
        return false;
    }
}

/*
 * Runs a full-text search against the port-18010 server and returns the parsed article list.
 */
package com.mirito.nbrb.api;

import com.hualong.framework.codec.Codec;
import com.hualong.framework.util.CommonUtil;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class SearchApi {
	   
    /**
     * 搜索
     * @param keyWords
     * @param number
     * @param page
     */
    public static List search(String keyWords, int number, int page) {
        // Empty keywords return null before any request is made. Otherwise the keywords are
        // encoded with Codec before they join the query, and number and page select which slice of
        // results comes back.
        if (CommonUtil.isEmpty(keyWords)) {
            return null;
        }
        keyWords = Codec.encode(keyWords);
        String url = "nbSearchFullContent?key=" + keyWords + "&number=" + (number) + "&page=" + page;
        String s = UrlEncoder.encodeUrlPort18010(url);
        return AdJsonParser.parseArticleList(s);
    }
}

/*
 * Reads live-news and special-topic data from the port-18010 server. Each method formats a query
 * path, encodes it with UrlEncoder.encodeUrlPort18010, and returns what the matching AdJsonParser
 * method parses from it.
 */
package com.mirito.nbrb.api;

import com.mirito.nbrb.model.TopicDetail;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.HashMap;
import java.util.List;

public class LiveNewsApi {
    
    public static TopicDetail getSpecialTopicNews(int topic) {
        String url = String.format("nbSpecialTopicNewsList?topic=%d", topic);
        return AdJsonParser.parseTopicDetail(UrlEncoder.encodeUrlPort18010(url));
    }

    /**
     * Only builds the relative article path; the path is neither encoded nor fetched here, so the
     * caller has to pass it on to a loader.
     */
    public static String getLiveNewsArticleUrl(String id) {
        return "nbLiveNewsArticle?id=" + id;
    }

    public static HashMap getLiveNewsNumber() {
        String url = String.format("nbQuxianLiveNewsNum?");
        return AdJsonParser.parseNumberMap(UrlEncoder.encodeUrlPort18010(url));
    }

    public static List getFeaturedLiveNews(int lessto, int category) {
        String url = String.format("nbFeaturedLiveNews?number=20&lessThan=%d&category=%d", lessto, category);
        return AdJsonParser.parseLiveNewsList(UrlEncoder.encodeUrlPort18010(url));
    }

    public static HashMap getCategoryNewsNumber() {
        // This count comes from a static XML file instead of a query endpoint, but it goes through
        // the same number-map parser as getLiveNewsNumber.
        String url = "WeatherAndTopPage/CategoryNewsNumTopList.xml";
        return AdJsonParser.parseNumberMap(UrlEncoder.encodeUrlPort18010(url));
    }

    
    public static List getFeaturedHeadLineLiveNews(int category) {
        String url = String.format("nbFeaturedHeadLineLiveNews?category=%d", category);
        return AdJsonParser.parseHeadlineLiveNews(UrlEncoder.encodeUrlPort18010(url));
    }

}

/*
 * Static entry points that turn a signed feed URL into model objects. fetch downloads the text
 * with HttpUtil, parse runs a namespace-aware SAX parser over it with a fresh handler, and each
 * method reads its result from that handler. Formats without a handler of their own go through
 * RecordParseHandler maps that become model objects. Nothing is cached: every call fetches again
 * and returns only when the text is parsed.
 */
package com.mirito.nbrb.parser;

import com.hualong.framework.http.HttpUtil;
import com.mirito.nbrb.ad.AdData;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.model.CommentNumberItem;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.model.PageInfo;
import com.mirito.nbrb.model.PushMessage;
import com.mirito.nbrb.model.ThreadItem;
import com.mirito.nbrb.model.TopicDetail;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fetches a feed from the signed URL it is given and parses it with the handler for its format.
 * A failed fetch or parse is thrown as ApiException.
 */
public class AdJsonParser {

    /**
     * Parses ad XML text that has already been fetched and decoded.
     */
    public static AdData parse(String text) {
        // No fetch here: the text is parsed as given, and a parse error still becomes
        // ApiException.
        return parse(text, new AdParseHandler()).getConfig();
    }

    /**
     * Article list whose Articles also carry a FavoriteID.
     */
    public static List parseFavorites(String url) {
        // Fetched once and parsed twice, so both passes see the same text.
        String xml = fetch(url);
        List articles = parse(xml, new ArticleListParseHandler(1)).getArticles();
        List<Map<String, String>> records = parse(xml, new RecordParseHandler("Article")).getRecords();
        // Pairs the i-th article with the i-th Article record, which relies on both handlers
        // yielding one entry per Article element in document order. Example: the third Article's
        // FavoriteID goes to articles.get(2).
        for (int i = 0; i < articles.size(); i++) {
            ((Article) articles.get(i)).setFavoriteId(records.get(i).get("FavoriteID"));
        }
        return articles;
    }

    public static List parseCommentList(String url) {
        return parse(fetch(url), new CommentParseHandler()).getComments();
    }

    public static List<CommentNumberItem> parseCommentNumberList(String url) {
        return parse(fetch(url), new CommentNumberParseHandler()).getItems();
    }

    public static HashMap parseCommentNumberMap(String url) {
        // Same feed and handler as parseCommentNumberList, returned as the handler's map instead
        // of its list.
        return parse(fetch(url), new CommentNumberParseHandler()).getItemMap();
    }

    public static ThreadItem parseThreadDetail(String url) {
        // Parses with the reply-list handler and keeps only its current thread.
        return parse(fetch(url), new ThreadListParseHandler()).getCurrentThread();
    }

    public static List parseForumList(String url) {
        return parse(fetch(url), new SubForumParseHandler()).getSubForums();
    }

    public static List parseThreadList(String url) {
        return parse(fetch(url), new ThreadRankParseHandler()).getThreads();
    }

    public static List parseReplyList(String url) {
        return parse(fetch(url), new ThreadListParseHandler()).getThreads();
    }

    /**
     * The topic's articles, and its document-level Picture.
     */
    public static TopicDetail parseTopicDetail(String url) {
        // One handler yields both the articles and the document-level picture, so a single parse
        // fills the TopicDetail.
        ArticleListParseHandler handler = parse(fetch(url), new ArticleListParseHandler(1));
        return new TopicDetail(handler.getArticles(), handler.getPicture());
    }

    public static HashMap parseNumberMap(String url) {
        return parse(fetch(url), new CategoryMapParseHandler()).getCategoryMap();
    }

    /**
     * Live news, headline, article content and news lists all share the article-list format, so
     * these methods only delegate to parseArticleList.
     */
    public static List parseLiveNewsList(String url) {
        return parseArticleList(url);
    }

    public static List parseHeadlineLiveNews(String url) {
        return parseArticleList(url);
    }

    public static List parseArticleList(String url) {
        return parse(fetch(url), new ArticleListParseHandler(1)).getArticles();
    }

    public static List parseArticleContent(String url) {
        return parseArticleList(url);
    }

    public static List getNewsList(String url) {
        return parseArticleList(url);
    }

    /**
     * Pages of the page list (Page: ID, Title, PageName, PageDate).
     */
    public static List parsePageList(String url) {
        List pages = new ArrayList();
        // Each Page record becomes one ArticlePage with no articles; a feed with no Page elements
        // gives an empty list.
        for (Map<String, String> record : parseRecords(url, "Page")) {
            pages.add(new ArticlePage(record));
        }
        return pages;
    }

    /**
     * The same page list for the page-layout view (Page: PageNumber, PageName, Url).
     */
    public static List parseOnlyPages(String url) {
        List pages = new ArrayList();
        // Reads the same Page elements as parsePageList but keeps the layout fields.
        for (Map<String, String> record : parseRecords(url, "Page")) {
            pages.add(new PageInfo(record));
        }
        return pages;
    }

    /**
     * Article list whose Articles also carry LeftMark and RightMark ("1" shows the mark).
     */
    public static List parseRecommendedPages(String url) {
        String xml = fetch(url);
        List articles = parse(xml, new ArticleListParseHandler(1)).getArticles();
        List<Map<String, String>> records = parse(xml, new RecordParseHandler("Article")).getRecords();
        for (int i = 0; i < articles.size(); i++) {
            Article article = (Article) articles.get(i);
            // Only the exact text "1" sets a mark; a missing tag, "0" or " 1" leaves it false.
            article.setLeftMark("1".equals(records.get(i).get("LeftMark")));
            article.setRightMark("1".equals(records.get(i).get("RightMark")));
        }
        return articles;
    }

    public static List parseWeatherList(String url) {
        return parseMainData(url);
    }

    public static List parseAqiList(String url) {
        return parseMainData(url);
    }

    /**
     * Push messages (PushMessage: ID, Content, Link).
     */
    public static List getPushMessages(String url) {
        List messages = new ArrayList();
        // Kept in feed order; nothing here sorts them by id.
        for (Map<String, String> record : parseRecords(url, "PushMessage")) {
            messages.add(new PushMessage(record));
        }
        return messages;
    }

    private static List parseMainData(String url) {
        List items = new ArrayList();
        for (Map<String, String> record : parseRecords(url, "MainData")) {
            items.add(new MainData(record));
        }
        return items;
    }

    /**
     * Shared path for formats without their own handler, giving one map per itemTag element.
     */
    private static List<Map<String, String>> parseRecords(String url, String itemTag) {
        return parse(fetch(url), new RecordParseHandler(itemTag)).getRecords();
    }

    private static String fetch(String url) {
        String text = HttpUtil.getString(url);
        // A null body becomes ApiException naming the URL, so the failure points at its feed.
        if (text == null) {
            throw new ApiException("No response: " + url, null);
        }
        return text;
    }

    /**
     * The handlers match tags on localName, so the parser is namespace aware.
     */
    private static <T extends DefaultHandler> T parse(String xml, T handler) {
        try {
            // A new factory and parser on every call, so parses on different threads share no
            // parser state.
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        } catch (Exception e) {
            // Wraps every failure, such as SAXException or IOException, and keeps it as the cause.
            throw new ApiException(e.getMessage(), e);
        }
        // Returning the handler itself lets callers chain the getter for their result.
        return handler;
    }
}

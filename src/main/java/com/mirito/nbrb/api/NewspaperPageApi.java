/*
 * Loads newspaper page lists and single-article content from the port-18010 server through
 * AdJsonParser.
 */
package com.mirito.nbrb.api;

import com.hualong.framework.util.CommonUtil;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class NewspaperPageApi {
    public static final String TAG = NewspaperPageApi.class.getSimpleName();

    public static List getOnlyPages(String paper) {

        // A null paper becomes an empty path segment, giving nbrb//Pagelist_onlypages.xml.
        String url = UrlEncoder.encodeUrlPort18010("nbrb/" + (paper == null ? "" : paper) + "/Pagelist_onlypages.xml");
        return AdJsonParser.parseOnlyPages(url);
    }

    public static Article getArticleContent(String articleId) {
        // Returns null without any request for an empty id. It also returns null when the parser
        // gives a null or empty list; otherwise it returns the first article.
        if (CommonUtil.isNotEmpty(articleId)) {
            String url = String.format("nbGetNewsPaperArticleContent?articleID=%s", articleId);
            List<Article> articleList = AdJsonParser.parseArticleContent(UrlEncoder.encodeUrlPort18010(url));
            if(articleList==null ||articleList.size()==0){
                return null;
            }else{
                return articleList.get(0);
            }
        }
        return null;
    }
    
}

package com.mirito.nbrb.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import appserver.AppServer;

import com.hualong.framework.http.HttpUtil;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.model.PageInfo;
import com.mirito.nbrb.model.TopicDetail;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live news, topics, district counts, the e-paper, top lists and search, against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsApiTest {

    @Before
    public void startServer() throws Exception {
        AppServer.ensureStarted();
    }

    static List<String> ids(List articles) {
        List<String> ids = new ArrayList<>();
        for (Object article : articles) {
            ids.add(((Article) article).getId());
        }
        return ids;
    }

    @Test
    public void liveNewsPagesBackByLessThanUntilEmpty() {
        List first = LiveNewsApi.getFeaturedLiveNews(0, 100);
        assertEquals(Arrays.asList("7", "3", "2", "1"), ids(first));
        assertTrue(((Article) first.get(1)).isLive());
        assertEquals(Arrays.asList("2", "1"), ids(LiveNewsApi.getFeaturedLiveNews(3, 100)));
        assertTrue(LiveNewsApi.getFeaturedLiveNews(1, 100).isEmpty());
    }

    @Test
    public void headlinesTopicsCountsAndArticlePage() {
        Article headline = (Article) LiveNewsApi.getFeaturedHeadLineLiveNews(100).get(0);
        assertEquals("1", headline.getId());
        assertTrue(HttpUtil.getString(UrlEncoder.encodeUrlPort18010(headline.getContentUrl())).contains(headline.getTitle()));
        Article topicEntry = (Article) LiveNewsApi.getFeaturedLiveNews(0, 100).get(0);
        assertTrue(topicEntry.isTopic());
        TopicDetail topic = LiveNewsApi.getSpecialTopicNews(topicEntry.getTopicId());
        assertEquals(Arrays.asList("8", "9"), ids(topic.getArticles()));
        assertEquals("images/topic.png", topic.getImageUrl());
        assertEquals("1", LiveNewsApi.getLiveNewsNumber().get("10001"));
        assertEquals("4", LiveNewsApi.getCategoryNewsNumber().get("100"));
    }

    @Test
    public void paperDatesPagesArticlesAndLayout() throws Exception {
        String date = NewspaperApi.getLastUpdateDate("nbrb");
        assertEquals("20240102", date);
        assertEquals("20240101", NewspaperApi.getFirstLine("nbrb", date));
        assertEquals("20240102", NewspaperApi.getSecondLine("nbrb", date));
        ArticlePage second = (ArticlePage) NewspaperApi.getPageList("nbrb", date).get(1);
        assertEquals("综合", second.getPageName());
        assertEquals(Arrays.asList("203"), ids(NewspaperApi.getPageListIpad("nbrb", date, second.getId())));
        List recommended = NewspaperApi.getRecommendedPageList("nbrb", date);
        assertTrue(((Article) recommended.get(0)).hasLeftMark() && !((Article) recommended.get(0)).hasRightMark());
        assertTrue(((Article) recommended.get(1)).hasRightMark());
        assertEquals("1", NewspaperApi.getCommentNumberList("nbrb", date).get("201"));
        PageInfo page = (PageInfo) NewspaperPageApi.getOnlyPages(date).get(0);
        assertEquals("第1版", page.getPageNumber());
        assertTrue(HttpUtil.getString(UrlEncoder.encodeUrlPort18010(page.getUrl())).contains("<Area"));
        assertEquals("甬剧新戏首演获好评", NewspaperPageApi.getArticleContent("203").getTitle());
        assertNull(NewspaperPageApi.getArticleContent("999"));
    }

    @Test
    public void topListsOfTheLastUpdate() {
        assertEquals(Arrays.asList("201", "203"), ids(TopApi.getTopPageList(TopApi.getUpdate("djph"))));
        assertEquals(Arrays.asList("1", "2"), ids(TopApi.getPopularArticleTopList(TopApi.getPopularArticleUpdate())));
        CommentItem top = (CommentItem) TopApi.getPopularCommentTopList(TopApi.getPopularCommentUpdate()).get(0);
        assertEquals(9, top.getLikeCount());
        assertEquals("1", top.getArticle().getId());
    }

    @Test
    public void searchFindsLiveAndPaperArticlesPageByPage() {
        assertEquals(Arrays.asList("1", "201"), ids(SearchApi.search("吞吐量", 20, 1)));
        assertEquals(Arrays.asList("201"), ids(SearchApi.search("吞吐量", 1, 2)));
        assertTrue(SearchApi.search("吞吐量", 20, 2).isEmpty());
    }
}

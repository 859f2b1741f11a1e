package com.mirito.nbrb.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import appserver.AppServer;

import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.CommentItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Comments, likes and favourites, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentApiTest {

    @Before
    public void startServer() throws Exception {
        AppServer.ensureStarted();
    }

    @Test
    public void postedCommentIsListedCountedAndLiked() {
        int before = Integer.parseInt(CommentApi.getCommentNumber("2").getNumber());
        assertTrue(CommentApi.postComment("2", "好消息", "tester", 0, 0));
        assertEquals(String.valueOf(before + 1), CommentApi.getCommentNumber("2").getNumber());
        CommentItem posted = (CommentItem) CommentApi.getComments("2", "Time", "0").get(0);
        assertEquals("好消息", posted.getContent());
        assertEquals("tester", posted.getAuthor());
        assertEquals("2", posted.getArticle().getId());
        assertEquals(posted.getId(), ((CommentItem) CommentApi.getMyComments("0").get(0)).getId());
        assertEquals(posted.getId(), ((CommentItem) CommentApi.getLatestComments("0", 5).get(0)).getId());
        assertTrue(CommentApi.addHit(posted.getId()));
        assertEquals(1, ((CommentItem) CommentApi.getComments("2", "Time", "0").get(0)).getHitCount());
    }

    @Test
    public void commentsOrderPageAndClose() {
        List byHits = CommentApi.getComments("1", "Hits", "0");
        assertEquals("2", ((CommentItem) byHits.get(0)).getId());
        List older = CommentApi.getComments("1", "Time", "2");
        assertEquals(1, older.size());
        assertEquals("1", ((CommentItem) older.get(0)).getId());
        assertTrue(CommentApi.getComments("1", "Time", "1").isEmpty());
        assertEquals("-1", CommentApi.getCommentNumber("4").getNumber());
    }

    @Test
    public void favoritesAreAddedPagedAndDeleted() {
        assertTrue(CommentApi.addFavorite("1"));
        assertTrue(CommentApi.addFavorite("201"));
        Article newest = (Article) CommentApi.getMyFavorites(0).get(0);
        assertEquals("201", newest.getId());
        List older = CommentApi.getMyFavorites(Integer.parseInt(newest.getFavoriteId()));
        assertEquals("1", ((Article) older.get(0)).getId());
        assertTrue(CommentApi.deleteFavorite("201"));
        assertTrue(CommentApi.deleteFavorite("1"));
        assertTrue(CommentApi.getMyFavorites(0).isEmpty());
    }
}

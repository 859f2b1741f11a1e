package com.mirito.nbrb.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import appserver.AppServer;

import com.mirito.nbrb.model.SubForumItem;
import com.mirito.nbrb.model.ThreadItem;
import com.mirito.nbrb.model.ThreadRankItem;
import com.mirito.nbrb.parser.ApiException;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Forum boards, threads, replies and posting, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumApiTest {

    @Before
    public void startServer() throws Exception {
        AppServer.ensureStarted();
    }

    @Test
    public void boardThreadsPageByLastIdAndShowReplies() {
        SubForumItem board = (SubForumItem) ForumApi.getAllForums().get(0);
        assertEquals("甬城茶馆", board.getName());
        assertEquals("2", board.getCount());
        ThreadRankItem newest = (ThreadRankItem) ForumApi.getThreadList(board.getId(), 10, "1999999999").get(0);
        assertEquals("2", newest.getId());
        assertEquals("1", newest.getReplyCount());
        List older = ForumApi.getThreadList(board.getId(), 10, newest.getLastId());
        assertEquals(1, older.size());
        assertEquals("1", ((ThreadRankItem) older.get(0)).getId());
        assertEquals("想带孩子去看看。", ForumApi.getThreadContent("1").getContent());
        ThreadItem reply = (ThreadItem) ForumApi.getReplyList("1", 10, "0").get(0);
        assertEquals("工作日去人少。", reply.getContent());
        assertTrue(ForumApi.getReplyList("1", 10, reply.getId()).isEmpty());
    }

    @Test
    public void postedThreadAndReplyAreListedForTheirAuthor() {
        assertEquals(1, ForumApi.postThread("3", "nbuser", "nb123456", null, "新帖标题\n新帖内容"));
        ThreadRankItem mine = (ThreadRankItem) ForumApi.getMyThreadList("nbuser", "nb123456", 10, "1999999999").get(0);
        assertEquals("新帖标题", mine.getTitle());
        assertEquals("新帖内容", ForumApi.getThreadContent(mine.getId()).getContent());
        assertEquals(1, ForumApi.postReply(mine.getId(), "nbuser", "nb123456", null, "回复内容"));
        ThreadRankItem replied = (ThreadRankItem) ForumApi.getMyReplyList("nbuser", "nb123456", 10, "1999999999").get(0);
        assertEquals(mine.getId(), replied.getId());
        assertEquals("1", replied.getReplyCount());
        List earlier = ForumApi.getMyReplyList("nbuser", "nb123456", 10, replied.getSortKey());
        assertEquals("2", ((ThreadRankItem) earlier.get(0)).getId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        File picture = File.createTempFile("forum", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        assertEquals(200, ForumApi.uploadPicture("nbuser", "nb123456", "a.jpg", picture));
        assertEquals(401, ForumApi.uploadPicture("nbuser", "wrong", "a.jpg", picture));
        assertEquals(2, ForumApi.postThread("3", "nbuser", "wrong", null, "标题\n内容"));
        try {
            ForumApi.getMyThreadList("nbuser", "wrong", 10, "1999999999");
            fail();
        } catch (ApiException expected) {
        }
    }
}

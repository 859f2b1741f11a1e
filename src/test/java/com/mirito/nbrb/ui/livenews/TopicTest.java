/*
 * Drives the app from launch to a topic screen under Robolectric. It finds the first live news
 * page by the tag that a FragmentPagerAdapter gives page 0 of R.id.viewPager, waits for the row
 * "7", taps it and follows the TopicActivity that the tap starts. It then checks the topic's rows,
 * the article page that a row tap hands on, and that a pull-down brings in a new TopicDetail while
 * the rows stay the same.
 */
package com.mirito.nbrb.ui.livenews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.model.TopicDetail;
import com.mirito.nbrb.ui.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The topic screen as a user reaches it: a tap on the topic row of the first live news page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void topicRowOpensTheTopicWithItsPictureAndArticles() throws Exception {
        MainActivity main = AppRun.launch();
        LiveNewsFragmentActivity live = (LiveNewsFragmentActivity) main.getLocalActivityManager().getActivity(LiveNewsFragmentActivity.class.getName());
        LiveNewsFragment page = (LiveNewsFragment) live.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        AppRun.until(() -> LiveNewsTest.rows(page.listView).contains("7"));
        // List positions count header views, so the row's index among the rows is offset by
        // getHeaderViewsCount() to click the intended row.
        page.listView.performItemClick(null, page.listView.getHeaderViewsCount() + LiveNewsTest.rows(page.listView).indexOf("7"), 0);

        TopicActivity topic = AppRun.follow(live, TopicActivity.class);
        AppRun.until(() -> topic.topic != null && topic.headerImage.getDrawable() != null);
        assertEquals(Arrays.asList("8", "9"), LiveNewsTest.rows(topic.listView));

        // Position headers + 1 is the second row, "9", which is why the opened article is expected
        // to be "9".
        topic.listView.performItemClick(null, topic.listView.getHeaderViewsCount() + 1, 0);
        Intent intent = shadowOf(topic).peekNextStartedActivity();
        assertEquals("专题", ((ArticlePage) intent.getSerializableExtra("PAGE")).getTitle());
        assertEquals("9", LiveNewsTest.opened(topic));

        TopicDetail before = topic.topic;
        AppRun.pullDown(topic.listView);
        // The comparison is by identity, so the wait ends only once a new TopicDetail object has
        // been assigned, even if its content equals the old one.
        AppRun.until(() -> topic.topic != before);
        assertEquals(Arrays.asList("8", "9"), LiveNewsTest.rows(topic.listView));
    }
}

/*
 * Exercises the video tab that MainActivity hosts in its local activity manager. It covers
 * switching the two content fragments, the pictures grid filled from the articles NewsActivity has
 * cached, and the channel list paged from the video API. It also covers VideoDetailActivity, which
 * sends stream links on to MediaActivity. openVideoTab enters through the main screen; openDetail
 * builds the detail activity straight from the first video of the channel's first page. Every
 * check on loaded data first waits on AppRun.until.
 */
package com.mirito.nbrb.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.hualong.framework.http.HttpUtil;
import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.MediaActivity;
import com.mirito.nbrb.ui.paper.NewsActivity;
import com.mirito.nbrb.ui.paper.PaperCache;
import com.mirito.nbrb.video.VideoInfo;
import com.mirito.nbrb.video.YoukuVideoFetcher;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The video tab of the main menu: its two tabs, the pictures grid, the channel list and the video
 * page, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Clicking tab_video makes the local activity manager start VideoActivity under its class
     * name; the null check fails the test early if the tab did not start it.
     */
    private static VideoActivity openVideoTab(MainActivity main) {
        main.findViewById(R.id.tab_video).performClick();
        VideoActivity video = (VideoActivity) main.getLocalActivityManager().getActivity(VideoActivity.class.getName());
        assertNotNull(video);
        return video;
    }

    @Test
    public void tabButtonsSwitchTheContentFrame() throws Exception {
        VideoActivity video = openVideoTab(AppRun.launch());
        FrameLayout frame = (FrameLayout) video.findViewById(R.id.content_frame);
        assertNotNull(frame.findViewById(R.id.grid_view));
        // tab_right swaps the grid out of content_frame for the channel fragment, whose list must
        // then be attached to the window.
        video.findViewById(R.id.tab_right).performClick();
        assertNull(frame.findViewById(R.id.grid_view));
        assertTrue(((VideoChannelFragment) video.channelFragment).getListView().isAttachedToWindow());
        video.findViewById(R.id.tab_left).performClick();
        assertNotNull(frame.findViewById(R.id.grid_view));
    }

    @Test
    public void gridShowsCachedArticlesWithPicturesAndOpensOne() throws Exception {
        MainActivity main = AppRun.launch();
        // NewsActivity caches the day's pages it shows, as the paper screen opens it
        Robolectric.buildActivity(NewsActivity.class, new Intent(main, NewsActivity.class).putExtra("pagelayout_date", "20240102")).setup();
        // The last cached page must carry the requested day in dashed form and hold its articles
        // before the tab opens, or the grid would have nothing to show.
        AppRun.until(() -> {
            List pages = PaperCache.getPages("nbrb");
            ArticlePage last = pages == null ? null : (ArticlePage) pages.get(pages.size() - 1);
            return last != null && "2024-01-02".equals(last.getPageDate()) && last.getArticles() != null;
        });
        GridView grid = (GridView) openVideoTab(main).findViewById(R.id.grid_view);
        // Two cells, with the second cell's thumbnail loaded, mean both cells and their pictures
        // are in place before their texts are read.
        AppRun.until(() -> grid.getCount() == 2 && grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.grid_thumbnail)).getDrawable() != null);
        // the article without pictures is left out; the one with two shows its count
        assertEquals(List.of("2", "宁波舟山港货物吞吐量再创新高", "甬剧新戏首演获好评"), AppRun.texts(grid));
        shadowOf(grid).performItemClick(1);
        List<String> shown = AppRun.texts(AppRun.follow(main, ArticleActivity.class).getWindow().getDecorView());
        // The opened article's screen must show the expected heading and the tapped title; the
        // message shows every text if it does not.
        assertTrue(shown.toString(), shown.contains("图片新闻") && shown.contains("甬剧新戏首演获好评"));
    }

    @Test
    public void channelListsTheVideosPageByPageAndOpensOne() throws Exception {
        MainActivity main = AppRun.launch();
        VideoActivity video = openVideoTab(main);
        video.findViewById(R.id.tab_right).performClick();
        ListView list = ((VideoChannelFragment) video.channelFragment).getListView();
        // More than three children means the three video rows plus the footer; the icon of row 2
        // having a drawable stands for the pictures having arrived.
        AppRun.until(() -> list.getChildCount() > 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.video_icon)).getDrawable() != null);
        // Each video gives two texts, its title and its upload line, and the footer's label comes
        // last.
        assertEquals(List.of("三江口夜景", "上传时间：2024-01-01 20:00:00", "东钱湖骑行", "上传时间：2024-01-02 08:00:00",
                "天一阁新春灯会", "上传时间：2024-01-02 19:00:00", "更多"), AppRun.texts(list));
        // a row taken for a video without a thumbnail before its picture came shows none
        VideoListAdapter rows = new VideoListAdapter(video);
        rows.add(((VideoChannelFragment) video.channelFragment).adapter.getItem(0));
        rows.add(new VideoInfo());
        View row = rows.getView(0, null, null);
        rows.getView(1, row, null);
        // Gives the first video's picture time to arrive, so that a late delivery into the reused
        // row would show.
        AppRun.settle(1000);
        assertNull(((ImageView) row.findViewById(R.id.video_icon)).getDrawable());
        // the next page is page 2, which is empty: nothing is added and the button goes
        Button more = (Button) list.getChildAt(3);
        more.performClick();
        AppRun.until(() -> more.getVisibility() == View.GONE);
        // Three items remain because page 2 added none.
        assertEquals(3, ((VideoChannelFragment) video.channelFragment).adapter.getCount());
        shadowOf(list).performItemClick(1);
        VideoDetailActivity detail = AppRun.follow(main, VideoDetailActivity.class);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("视频"));
        // The detail page loads the expected video page into its WebView.
        assertEquals("http://server1.example:18010/video.html", shadowOf(detail.webView).getLastLoadedUrl());
    }

    @Test
    public void detailPlaysTheStreamItsPageLinks() throws Exception {
        VideoDetailActivity detail = openDetail();
        String page = HttpUtil.getString(shadowOf(detail.webView).getLastLoadedUrl());
        // The greedy leading .* makes the group capture the last .mp4 href on the page: for
        // href="a.mp4" … href="b.mp4" it yields b.mp4. With no match, the whole page comes back
        // unchanged.
        String link = page.replaceAll("(?s).*href=\"([^\"]*\\.mp4)\".*", "$1");
        // True means the client took the link itself and started MediaActivity with it, instead of
        // letting the WebView load it.
        assertTrue(shadowOf(detail.webView).getWebViewClient().shouldOverrideUrlLoading(detail.webView, link));
        MediaActivity media = AppRun.follow(detail, MediaActivity.class);
        VideoView view = (VideoView) media.findViewById(R.id.videoView);
        assertEquals(link, shadowOf(view).getVideoURIString());
        // START is the state ShadowVideoView records once start() has been called on the view.
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        // a dialog over the player, or over the page, pauses it; when it goes, both play on
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(media);
        instrumentation.callActivityOnResume(media);
        // After pause and resume the player must be back in START.
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        instrumentation.callActivityOnPause(detail);
        instrumentation.callActivityOnResume(detail);
        // For the page, only the WebView's onResume call is checked.
        assertTrue(shadowOf(detail.webView).wasOnResumeCalled());
    }

    @Test
    public void onlyStreamLinksLeaveTheWebView() throws Exception {
        VideoDetailActivity detail = openDetail();
        WebViewClient client = shadowOf(detail.webView).getWebViewClient();
        // The page's own address stays inside the WebView, so the client returns false and nothing
        // is started.
        assertFalse(client.shouldOverrideUrlLoading(detail.webView, "http://server1.example:18010/video.html"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        String flv = "http://server1.example:18010/getFlvPath?id=X1";
        assertTrue(client.shouldOverrideUrlLoading(detail.webView, flv));
        // A getFlvPath link is taken over and handed to the started activity in the URL extra.
        assertEquals(flv, shadowOf(detail).getNextStartedActivity().getStringExtra("URL"));
    }

    /** The video page as the channel list opens it, for its first video. */
    private static VideoDetailActivity openDetail() throws Exception {
        // The server must be running before fetchUserVideos asks it; page 1 at 20 per page, and
        // the first video is passed as youku_video.
        appserver.AppServer.ensureStarted();
        VideoInfo video = (VideoInfo) YoukuVideoFetcher.fetchUserVideos("UMTI1NDUzMjky", 1, 20).get(0);
        Intent intent = new Intent().putExtra("youku_video", video);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }
}

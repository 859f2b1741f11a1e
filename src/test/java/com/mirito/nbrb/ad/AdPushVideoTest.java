package com.mirito.nbrb.ad;

import static org.junit.Assert.assertEquals;

import appserver.AppServer;

import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.PushMessage;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;
import com.mirito.nbrb.video.VideoInfo;
import com.mirito.nbrb.video.YoukuVideoFetcher;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ads by id, push messages and the video list, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPushVideoTest {

    @Before
    public void startServer() throws Exception {
        AppServer.ensureStarted();
    }

    static AdData fetchAd(String key, AdPosition position) {
        return AdJsonParser.parse(StringUtil.decode(AdUrls.buildEncodedAdCode(AdUrls.buildAdCode(key, position))));
    }

    @Test
    public void adsAreServedByTheirId() {
        AdData launcher = fetchAd("type_launcher", AdPosition.HOME);
        assertEquals("Fade", launcher.getAnimationType());
        assertEquals("images/ad_launcher.png", ((AdItem) launcher.getItems().get(0)).getImageUrl());
        assertEquals(2, fetchAd("livenews_1", AdPosition.BANNER).getItems().size());
        assertEquals("", AdUrls.buildEncodedAdCode(AdUrls.buildAdCode("weather", AdPosition.BANNER)));
    }

    @Test
    public void pushMessagesAfterMoreThanLinkToTheirArticle() {
        List messages = AdJsonParser.getPushMessages(UrlEncoder.encodeUrlPort18010("nbGetAndroidPushMessage?moreThan=0"));
        Collections.sort(messages);
        assertEquals(2, messages.size());
        PushMessage first = (PushMessage) messages.get(0);
        List after = AdJsonParser.getPushMessages(UrlEncoder.encodeUrlPort18010("nbGetAndroidPushMessage?moreThan=" + first.getId()));
        assertEquals(1, after.size());
        assertEquals("2", ((PushMessage) after.get(0)).getId());
        assertEquals("3", ((Article) AdJsonParser.getNewsList(UrlEncoder.encodeUrlPort18010(first.getLink())).get(0)).getId());
    }

    @Test
    public void videosOfAUserPageByPage() {
        List first = YoukuVideoFetcher.fetchUserVideos("UMTI1NDUzMjky", 1, 2);
        assertEquals(2, first.size());
        assertEquals("三江口夜景", ((VideoInfo) first.get(0)).getTitle());
        assertEquals(1, YoukuVideoFetcher.fetchUserVideos("UMTI1NDUzMjky", 2, 2).size());
    }
}

package com.mirito.nbrb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.mirito.nbrb.api.LiveNewsApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.livenews.LiveNewsFragmentActivity;
import com.mirito.nbrb.ui.livenews.NewsCategory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts as Android starts it: the launcher leads to the main screen, whose live news tab
 * lists what the server holds for the first category.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMainScreenWithLiveNews() throws Exception {
        MainActivity main = AppRun.launch();
        Activity live = main.getLocalActivityManager().getActivity(LiveNewsFragmentActivity.class.getName());
        List served = LiveNewsApi.getFeaturedLiveNews(0, NewsCategory.NEWS_1.getCategoryId());
        assertFalse(served.isEmpty());
        ListView list = (ListView) live.findViewById(R.id.listView);
        AppRun.until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Article) {
                shown.add(((Article) list.getItemAtPosition(i)).getTitle());
            }
        }
        for (Object article : served) {
            assertTrue(shown.contains(((Article) article).getTitle()));
        }
    }
}

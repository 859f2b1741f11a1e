/*
 * Drives the latest tab from the main screen. openLatestTab waits until the pager's static
 * instance holds two page WebViews with HTML loaded, and pagesHtml collects that HTML through
 * their shadows. The tests then check the tap zones in the page HTML, how pages are sized to the
 * screen, the popup that jumps between pages and the date picker that loads another day.
 */
package com.mirito.nbrb.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.paper.NewsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The latest tab: the newest date's pages in the pager, their tap zones, the page popup, the date
 * picker and the way to the paper by date.
 */
@RunWith(RobolectricTestRunner.class)
public class PageLayoutTest {

    /**
     * Kept for the tests to reach the package manager and the title buttons after launch.
     */
    private MainActivity main;

    private PageLayoutActivity openLatestTab() throws Exception {
        main = AppRun.launch();
        main.findViewById(R.id.tab_latest).performClick();
        PageLayoutActivity layout = (PageLayoutActivity) main.getLocalActivityManager()
                .getActivity(PageLayoutActivity.class.getName());
        // Two pages with HTML means the pager has both children created and filled, not just the
        // page list loaded.
        AppRun.until(() -> layout.pages != null && pagesHtml().size() == 2);
        return layout;
    }

    /** The HTML loaded into each page the pager holds. */
    private static List<String> pagesHtml() {
        List<String> html = new ArrayList<>();
        for (int i = 0; i < PageLayoutActivity.pager.getChildCount(); i++) {
            WebView web = (WebView) PageLayoutActivity.pager.getChildAt(i).findViewById(R.id.page_layout_web);
            // Children whose WebView has not been given data yet are skipped, so the list size
            // counts only filled pages.
            if (shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                html.add(shadowOf(web).getLastLoadDataWithBaseURL().data);
            }
        }
        return html;
    }

    @Test
    public void newestPagesShowAndTapZoneOpensItsArticle() throws Exception {
        PageLayoutActivity layout = openLatestTab();
        assertEquals("20240102", layout.date);
        assertEquals(2, PageLayoutActivity.pager.getAdapter().getCount());
        assertEquals("1版", layout.titleView.getText().toString());
        String html = String.join("", pagesHtml());
        assertTrue(html, html.contains("src=\"http://server1.example:18010/images/page.png\""));
        // Captures the href of a zone ending in /201; the pattern stops at the closing quote.
        Matcher zone = Pattern.compile("href=\"([^\"]+/201)\"").matcher(html);
        assertTrue(html, zone.find());

        // A WebView with no client hands a tapped link to the system as a browsable view intent.
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse(zone.group(1))).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the tap must land on ArticleActivity, so that activity declares a filter for
        // the zone's link scheme.
        ResolveInfo target = main.getPackageManager().resolveActivity(tap, 0);
        assertEquals(ArticleActivity.class.getName(), target.activityInfo.name);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class,
                tap.setClassName(main, target.activityInfo.name)).setup().get();
        // article 201's title
        AppRun.until(() -> AppRun.texts(article.getWindow().getDecorView()).contains("宁波舟山港货物吞吐量再创新高"));

        MainActivity.getTitleLeft().performClick();
        // The left title button opens NewsActivity for the date on show, passed in the
        // pagelayout_date extra.
        Intent news = shadowOf(layout).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("20240102", news.getStringExtra("pagelayout_date"));
    }

    @Test
    @Config(qualifiers = "w360dp")
    public void pagesTallerThanTheScreenFitItsHeightAndEachZoneLinksOnce() throws Exception {
        openLatestTab();
        // 300 x 400 pages on a screen 360 wide and about 426 high: each is as high as the screen, 3/4 as wide
        for (int i = 0; i < PageLayoutActivity.pager.getChildCount(); i++) {
            ViewGroup.LayoutParams page = PageLayoutActivity.pager.getChildAt(i).findViewById(R.id.page_layout_web).getLayoutParams();
            assertTrue(page.height > 0);
            // Width follows the 300:400 page ratio, with integer division; for example, a height
            // of 426 gives 426 * 300 / 400 = 319.
            assertEquals(page.height * 300 / 400, page.width);
        }
        // the second page's story has two zones
        String html = String.join("", pagesHtml());
        // Split with limit -1 keeps trailing empty parts, so the piece count minus one is the
        // exact number of matches, here two.
        assertEquals(2, html.split("href=\"newsapp://app.example/203\"", -1).length - 1);
        assertFalse(html, html.contains("app.example/newsapp"));
    }

    @Test
    public void popupJumpsToPageAndPickedDateShowsItsPages() throws Exception {
        PageLayoutActivity layout = openLatestTab();
        layout.titleView.performClick();
        assertTrue(layout.popupWindow.isShowing());
        ListView list = (ListView) layout.popupWindow.getContentView().findViewById(R.id.popup_list);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        // Picking item 1 closes the popup, moves the pager and retitles the tab with that page's
        // name.
        assertFalse(layout.popupWindow.isShowing());
        assertEquals(1, PageLayoutActivity.pager.getCurrentItem());
        assertEquals("2版", layout.titleView.getText().toString());

        MainActivity.getTitleRight().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the day of the date on show.
        assertEquals(2, picker.getDatePicker().getDayOfMonth());
        // The month argument is zero-based, so 0 is the first month.
        picker.updateDate(2024, 0, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The picked day's pages are recognised by a zone ending in /101. Waiting on two filled
        // pages keeps a half-loaded pager from passing.
        AppRun.until(() -> pagesHtml().size() == 2 && String.join("", pagesHtml()).contains("/101\""));
        // A new day resets the pager to its first page, even though page 2 was on show before.
        assertEquals(0, PageLayoutActivity.pager.getCurrentItem());
        List<String> html = pagesHtml();
        // the second page of that day has no image: its HTML stays whole
        assertTrue(html.toString(), html.contains("<html><head></head><body><p>分类广告</p></body></html>\n"));
    }
}

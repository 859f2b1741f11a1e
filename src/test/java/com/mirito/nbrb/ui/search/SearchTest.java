/*
 * Drives the search screen from the main activity: the More tab, then its more_btn_favorites
 * button, lead to SearchActivity. After that, every step goes through the keyword box's editor
 * action, the list's footer button or a tap on a row. Loads finish asynchronously, so each check
 * first waits with AppRun.until on the state it needs. The test then reads the activity's results,
 * page, loadingBar and loadMoreButton fields directly.
 */
package com.mirito.nbrb.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search, opened from the More screen, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * An empty keyword only marks the box; a keyword sent from the keyboard lists the first 20
     * results with thumbnails, the footer loads the next page until a short one, and a tap opens
     * the result.
     */
    @Test
    public void keywordFromTheKeyboardListsPagesAndOpens() throws Exception {
        MainActivity main = AppRun.launch();
        ((RadioButton) main.findViewById(R.id.tab_more)).performClick();
        Activity more = main.getLocalActivityManager().getActivity(MoreActivity.class.getName());
        more.findViewById(R.id.more_btn_favorites).performClick();
        SearchActivity search = AppRun.follow(more, SearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.keywordInput);

        // Sending with the box still empty must put the empty-keyword error on the input and leave
        // the loading bar invisible.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.search_keywords_empty_tips), input.getError().toString());
        assertEquals(View.INVISIBLE, search.loadingBar.getVisibility());

        // every article's summary ends with one; the server holds more than a page of them
        input.setText("。");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.until(() -> search.results != null);
        // 20 is a full page, and there are more matches than that, so the footer must still take
        // clicks.
        assertEquals(20, search.results.size());
        assertTrue(search.loadMoreButton.isClickable());
        ListView list = (ListView) search.findViewById(R.id.listView);
        // More than one child means the first row is laid out; its icon gets a tag at once but its
        // drawable only later.
        AppRun.until(() -> list.getChildCount() > 1);
        ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.icon);
        assertNotNull(icon.getTag());
        AppRun.until(() -> icon.getDrawable() != null);

        // while a load-more runs, a tap on the footer row opens nothing, and a search sent again
        // shows its first page alone
        search.loadMoreButton.performClick();
        // Position results.size() is the footer row, one past the last result.
        list.performItemClick(null, search.results.size(), 0);
        assertNull(shadowOf(search).getNextStartedActivity());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are needed because results alone could still hold the earlier list; the
        // hidden bar marks the new search as done.
        AppRun.until(() -> search.results != null && search.loadingBar.getVisibility() == View.GONE);
        AppRun.settle(500);
        // settle(500) gives the pending load-more time to land, so exactly 20 shows it did not add
        // to the new first page.
        assertEquals(20, search.results.size());

        // a load-more that fails for want of the network asks for the same page the next time
        AppRun.withoutServer(() -> {
            search.loadMoreButton.performClick();
            // The button coming back into view marks the failed load as over; the count staying 20
            // then shows nothing was added.
            AppRun.until(() -> search.loadMoreButton.getVisibility() == View.VISIBLE);
        });
        assertEquals(20, search.results.size());

        search.loadMoreButton.performClick();
        AppRun.until(() -> search.results.size() > 20);
        // Page 2 comes back with fewer than 20 items, so page stays 2 and the footer switches to
        // the no-more text and stops taking clicks.
        assertEquals(2, search.page);
        assertEquals(search.getString(R.string.load_all_button_text_noavailable), search.loadMoreButton.getText().toString());
        assertFalse(search.loadMoreButton.isClickable());

        Article tapped = search.results.get(1);
        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        ArticlePage page = (ArticlePage) opened.getSerializableExtra("PAGE");
        // The intent carries the whole page in PAGE and an index in CHILD; the article at that
        // index must be the one at list position 1.
        assertEquals(tapped.getId(), ((Article) page.getArticles().get(opened.getIntExtra("CHILD", -1))).getId());
    }
}

/*
 * Adds 21 favourites on the server, then drives FavoriteActivity from the More tab through paging,
 * opening, deleting and refreshing, comparing its list with what CommentApi reads. The finally
 * block deletes every test article, so a failed assert does not leave favourites behind for other
 * runs.
 */
package com.mirito.nbrb.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.CommentApi;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.ui.ArticleActivity;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.MoreActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Favourites, opened from the More screen, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /** Articles found only by search, which no other test keeps as a favourite. */
    private static final String[] ARTICLES = {"501", "502", "503", "504", "505", "506"};

    /**
     * The 20 newest favourites, the footer loads the older ones after the last; a tap opens the
     * favourite; a long press deletes it once confirmed; a pull reloads what the server keeps.
     */
    @Test
    public void favouritesPageOpenDeleteAndRefresh() throws Exception {
        MainActivity main = AppRun.launch();
        try {
            // i runs from 0 to 20, 21 adds cycling over six ids; the server must keep repeats as
            // separate entries, since more than 20 appear later.
            for (int i = 0; i <= 20; i++) {
                assertTrue(CommentApi.addFavorite(ARTICLES[i % ARTICLES.length]));
            }
            ((RadioButton) main.findViewById(R.id.tab_more)).performClick();
            Activity more = main.getLocalActivityManager().getActivity(MoreActivity.class.getName());
            more.findViewById(R.id.more_btn_comments).performClick();
            FavoriteActivity favorites = AppRun.follow(more, FavoriteActivity.class);
            AppRun.until(() -> favorites.favorites != null);
            assertEquals(20, favorites.favorites.size());
            // The newest comes first: the last add, i = 20, gives ARTICLES[20 % 6], which is
            // "503".
            assertEquals(ARTICLES[20 % ARTICLES.length], id(favorites.favorites, 0));

            favorites.loadMoreButton.performClick();
            AppRun.until(() -> favorites.favorites.size() > 20);
            // The 21st entry is the first add, and with nothing left the footer shows the
            // last-page text.
            assertEquals(ARTICLES[0], id(favorites.favorites, 20));
            assertFalse(favorites.canLoadMore);
            assertEquals(favorites.getString(R.string.err_tip_load_last), favorites.loadMoreButton.getText().toString());

            int first = favorites.listView.getHeaderViewsCount();
            // first + 1 is the second favourite after the headers; the intent carries a page and
            // the CHILD index of that article in it.
            favorites.listView.performItemClick(null, first + 1, 0);
            Intent opened = shadowOf(favorites).getNextStartedActivity();
            assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
            ArticlePage page = (ArticlePage) opened.getSerializableExtra("PAGE");
            assertEquals(id(favorites.favorites, 1), id(page.getArticles(), opened.getIntExtra("CHILD", -1)));

            int shown = favorites.favorites.size();
            String deleted = id(favorites.favorites, 0);
            // A long press on the first favourite opens a confirm dialog, and its positive button
            // deletes.
            favorites.listView.getOnItemLongClickListener().onItemLongClick(favorites.listView, null, first,
                    favorites.listView.getItemIdAtPosition(first));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.until(() -> favorites.favorites.size() == shown - 1);
            // The screen drops just one row, while the server's first page may keep no entry with
            // that id at all.
            List kept = CommentApi.getMyFavorites(0);
            for (int i = 0; i < kept.size(); i++) {
                assertFalse(deleted.equals(id(kept, i)));
            }

            AppRun.pullDown(favorites.listView);
            // The pull reloads exactly the server's first page.
            AppRun.until(() -> favorites.favorites.size() == kept.size());
            assertEquals(id(kept, 0), id(favorites.favorites, 0));
        } finally {
            for (String article : ARTICLES) {
                CommentApi.deleteFavorite(article);
            }
        }
    }

    private static String id(List articles, int index) {
        // List items are raw Article objects.
        return ((Article) articles.get(index)).getId();
    }
}

/*
 * Opens the district map tab from the main menu and checks it against the server data. The checks
 * cover the badges, the row of title and total pairs sorted by total, and the shadow alpha at both
 * scroll ends. They also cover the rebuild on returning to the tab and the taps that open a
 * district's news or start the button's activity. The w160dp qualifier makes the row wider than
 * its scroll view so that the shadow checks can scroll. ItemLoadTask.buildItems is finally called
 * directly with partial totals to check the row's order.
 */
package com.mirito.nbrb.ui.quxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.mirito.nbrb.AppRun;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.MainActivity;
import com.mirito.nbrb.ui.livenews.NewsCategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The district map tab as a user opens it from the menu, against the server replacement: badges
 * from nbQuxianLiveNewsNum, the row from CategoryNewsNumTopList.xml. The screen is narrow, so that
 * the row, whose texts Robolectric measures small, scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w160dp")
public class QuxianMapTest {

    @Test
    public void mapShowsCountsListsDistrictsByTotalAndOpensTheirNews() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.tab_map).performClick();
        QuxianMapActivity map = (QuxianMapActivity) main.getLocalActivityManager().getActivity(QuxianMapActivity.class.getName());
        // Waits for both the row's children and the first badge's count, which load separately.
        AppRun.until(() -> map.container.getChildCount() > 0 && "1".equals(map.districtCount1.getText().toString()));
        assertEquals(View.VISIBLE, map.districtCount1.getVisibility());
        assertEquals(View.INVISIBLE, map.districtCount3.getVisibility());
        List<String> row = AppRun.texts(map.container);
        // 22 texts are 11 districts, each a title followed by its total.
        assertEquals(22, row.size());
        // Highest total first: Quxian_2 with 30, then Quxian_6 with 24; Quxian_7 with 3 comes
        // last.
        assertEquals(Arrays.asList(NewsCategory.Quxian_2.getTitle(), "30", NewsCategory.Quxian_6.getTitle(), "24"), row.subList(0, 4));
        assertEquals(Arrays.asList(NewsCategory.Quxian_7.getTitle(), "3"), row.subList(20, 22));

        // the shadows follow the scroll: the one at the end reached fades
        AppRun.until(() -> map.container.getWidth() > map.scrollView.getWidth());
        map.scrollView.scrollTo(1, 0);
        // At x = 1 the right shadow is at 255 and the left at 50; scrolling by the full row width
        // clamps at the right end and swaps the two.
        assertEquals(255, map.rightShadow.getImageAlpha());
        assertEquals(50, map.leftShadow.getImageAlpha());
        map.scrollView.scrollTo(map.container.getWidth(), 0);
        assertEquals(50, map.rightShadow.getImageAlpha());
        assertEquals(255, map.leftShadow.getImageAlpha());

        // back on the tab the row is built anew, not added to
        View last = map.container.getChildAt(map.container.getChildCount() - 1);
        main.findViewById(R.id.tab_live).performClick();
        main.findViewById(R.id.tab_map).performClick();
        AppRun.until(() -> map.container.getChildAt(map.container.getChildCount() - 1) != last);
        // 11 children again, not 22, so the old views were removed before the new ones were added.
        assertEquals(11, map.container.getChildCount());

        map.container.getChildAt(0).performClick();
        QuxianActivity district = AppRun.follow(map, QuxianActivity.class);
        AppRun.until(() -> AppRun.texts(district.getWindow().getDecorView()).contains("江北区新建三所幼儿园"));
        assertTrue(AppRun.texts(district.getWindow().getDecorView()).contains(NewsCategory.Quxian_2.getTitle()));

        map.findViewById(R.id.db_btn).performClick();
        // db_btn starts its activity with Quxian_1 as the CATEGORY extra.
        assertEquals(NewsCategory.Quxian_1, shadowOf(map).getNextStartedActivity().getSerializableExtra("CATEGORY"));

        // totals that leave districts out still build the row, those without one after the rest
        new ItemLoadTask(map).buildItems(Collections.singletonMap(String.valueOf(NewsCategory.Quxian_7.getCategoryId()), "3"));
        assertEquals(11, map.container.getChildCount());
        // Quxian_7 with 3 leads; the districts missing from the map follow with "0", Quxian_1
        // first, and the row still has all 11.
        assertEquals(Arrays.asList(NewsCategory.Quxian_7.getTitle(), "3", NewsCategory.Quxian_1.getTitle(), "0"), AppRun.texts(map.container).subList(0, 4));
    }
}

/*
 * Shows the district screen: per-district count labels, district buttons, a list of category rows,
 * and shadow images at both ends of a horizontal scroll view. onCreate inflates the layout and
 * binds the views. Each onResume starts a CountLoadTask and an ItemLoadTask, which fetch counts in
 * the background and call back into findCountView, setCountText, showCountText and sortByCount on
 * the UI thread. Those tasks and ScrollAlphaListener share state through the package-private
 * fields categories, container, itemView and logTag, plus the static scroll measurements. A
 * district button or a list row opens QuxianActivity for its category.
 */
package com.mirito.nbrb.ui.quxian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CategoryCount;
import com.mirito.nbrb.model.MyHorizontalScrollView;
import com.mirito.nbrb.model.ScrollChangedListener;
import com.mirito.nbrb.ui.livenews.NewsCategory;

import java.util.Collections;
import java.util.List;

public class QuxianMapActivity extends Activity
{
    /**
     * The simple class name, used by both load tasks as the log tag when a request fails.
     */
    final String logTag = this.getClass().getSimpleName();

    MyHorizontalScrollView scrollView;
    ImageView leftShadow;
    ImageView rightShadow;
    /**
     * Scrollable width, equal to container width minus scroll view width, and -1 until measured.
     * ScrollAlphaListener sets it on the first scroll only while it is negative. Because the field
     * is static, the value outlives this activity instance and is shared with later ones.
     */
    static int scrollRange = -1;
    /**
     * Width of one category row, measured from itemView in the same lazy way; -1 until then.
     */
    static int itemWidth = -1;

    /**
     * Fills a district label: "12" shows 12, while empty text or "0" stores "0" and hides the
     * label with INVISIBLE, so it keeps its layout space. A null view, which findCountView returns
     * for unknown ids, is skipped.
     */
    final void setCountText(TextView textView, String count)
    {
        if (textView != null)
        {
            if (StringUtil.isNotEmpty(count) && !"0".equals(count))
            {
                textView.setText(String.valueOf(count));
                textView.setVisibility(View.VISIBLE);
            }
            else
            {
                textView.setText("0");
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills a list row's label: unlike setCountText, it always makes the label visible and shows
     * "0" in place of empty text, so a row with no news still reads 0.
     */
    final void showCountText(TextView textView, String count)
    {
        if (textView != null)
        {
            textView.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(count))
            {
                textView.setText(String.valueOf(count));
            }
            else
            {
                textView.setText("0");
            }
        }
    }

    /**
     * Compares the id against Quxian_1 to Quxian_17 in turn and returns the matching label; an id
     * matching none returns null.
     */
    final TextView findCountView(int categoryId)
    {
        TextView textView = null;

        if (NewsCategory.Quxian_1.getCategoryId() == categoryId)
        {
            textView = districtCount1;
        }
        else if (NewsCategory.Quxian_2.getCategoryId() == categoryId)
        {
            textView = districtCount2;
        }
        else if (NewsCategory.Quxian_3.getCategoryId() == categoryId)
        {
            textView = districtCount3;
        }
        else if (NewsCategory.Quxian_4.getCategoryId() == categoryId)
        {
            textView = districtCount4;
        }
        else if (NewsCategory.Quxian_5.getCategoryId() == categoryId)
        {
            textView = districtCount5;
        }
        else if (NewsCategory.Quxian_6.getCategoryId() == categoryId)
        {
            textView = districtCount6;
        }
        else if (NewsCategory.Quxian_7.getCategoryId() == categoryId)
        {
            textView = districtCount7;
        }
        else if (NewsCategory.Quxian_8.getCategoryId() == categoryId)
        {
            textView = districtCount8;
        }
        else if (NewsCategory.Quxian_9.getCategoryId() == categoryId)
        {
            textView = districtCount9;
        }
        else if (NewsCategory.Quxian_10.getCategoryId() == categoryId)
        {
            textView = districtCount10;
        }
        else if (NewsCategory.Quxian_11.getCategoryId() == categoryId)
        {
            textView = districtCount11;
        }
        else if (NewsCategory.Quxian_12.getCategoryId() == categoryId)
        {
            textView = districtCount12;
        }
        else if (NewsCategory.Quxian_13.getCategoryId() == categoryId)
        {
            textView = districtCount13;
        }
        else if (NewsCategory.Quxian_14.getCategoryId() == categoryId)
        {
            textView = districtCount14;
        }
        else if (NewsCategory.Quxian_15.getCategoryId() == categoryId)
        {
            textView = districtCount15;
        }
        else if (NewsCategory.Quxian_16.getCategoryId() == categoryId)
        {
            textView = districtCount16;
        }
        else if (NewsCategory.Quxian_17.getCategoryId() == categoryId)
        {
            textView = districtCount17;
        }

        return textView;
    }

    /**
     * Bound in bindViews; the number in each name matches the Quxian_ category in findCountView
     * and the db_btn id in qcBtnClick, with db_btn being number 1.
     */
    TextView districtCount17;
    TextView districtCount15;
    TextView districtCount14;
    TextView districtCount16;
    TextView districtCount13;
    TextView districtCount12;
    TextView districtCount11;
    TextView districtCount10;
    TextView districtCount9;
    TextView districtCount8;
    TextView districtCount7;
    TextView districtCount6;
    TextView districtCount5;
    TextView districtCount4;
    TextView districtCount3;
    TextView districtCount2;
    TextView districtCount1;

    /**
     * Runs after setContentView in onCreate, since each lookup searches the inflated layout.
     */
    private void bindViews()
    {
        container = (LinearLayout) findViewById(R.id.container);
        districtCount1 = (TextView) findViewById(R.id.districtCount1);
        districtCount2 = (TextView) findViewById(R.id.districtCount2);
        districtCount3 = (TextView) findViewById(R.id.districtCount3);
        districtCount4 = (TextView) findViewById(R.id.districtCount4);
        districtCount5 = (TextView) findViewById(R.id.districtCount5);
        districtCount6 = (TextView) findViewById(R.id.districtCount6);
        districtCount7 = (TextView) findViewById(R.id.districtCount7);
        districtCount8 = (TextView) findViewById(R.id.districtCount8);
        districtCount9 = (TextView) findViewById(R.id.districtCount9);
        districtCount10 = (TextView) findViewById(R.id.districtCount10);
        districtCount11 = (TextView) findViewById(R.id.districtCount11);
        districtCount12 = (TextView) findViewById(R.id.districtCount12);
        districtCount13 = (TextView) findViewById(R.id.districtCount13);
        districtCount14 = (TextView) findViewById(R.id.districtCount14);
        districtCount15 = (TextView) findViewById(R.id.districtCount15);
        districtCount16 = (TextView) findViewById(R.id.districtCount16);
        districtCount17 = (TextView) findViewById(R.id.districtCount17);

        scrollView = (MyHorizontalScrollView) findViewById(R.id.scrollView);
        leftShadow = (ImageView) findViewById(R.id.leftShadow);
        rightShadow = (ImageView) findViewById(R.id.rightShadow);

        scrollView.setOnScrollChangedListener(scrollListener);
    }

    /**
     * Collections.sort is stable, so categories with equal counts keep their order from the
     * categories array; two districts with no news stay in array order.
     */
    public void sortByCount(List<CategoryCount> countList)
    {
        Collections.sort(countList, new ChildCountComparator(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quxian_map1);
        bindViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Running both on every resume refreshes the labels and rebuilds the list each time,
        // including after the user returns from a category page.
        new CountLoadTask(this).execute();
        new ItemLoadTask(this).execute();
    }

    /**
     * Holds the category rows that ItemLoadTask empties and refills; its width minus the scroll
     * view's width gives scrollRange.
     */
    LinearLayout container = null;
    /**
     * The last row ItemLoadTask inflated; ScrollAlphaListener reads its width as the item width.
     */
    View itemView;

    /**
     * Each db_btn id selects the Quxian_ category of the same number, with db_btn being number 1,
     * and passes it to QuxianActivity under the "CATEGORY" key.
     */
    public void qcBtnClick(View button)
    {
        Intent intent = new Intent(this, QuxianActivity.class);

        NewsCategory category = null;
        switch (button.getId())
        {
            case R.id.db_btn:
                category = NewsCategory.Quxian_1;
                break;
            case R.id.db_btn2:
                category = NewsCategory.Quxian_2;
                break;
            case R.id.db_btn3:
                category = NewsCategory.Quxian_3;
                break;
            case R.id.db_btn4:
                category = NewsCategory.Quxian_4;
                break;
            case R.id.db_btn5:
                category = NewsCategory.Quxian_5;
                break;
            case R.id.db_btn6:
                category = NewsCategory.Quxian_6;
                break;
            case R.id.db_btn7:
                category = NewsCategory.Quxian_7;
                break;
            case R.id.db_btn8:
                category = NewsCategory.Quxian_8;
                break;
            case R.id.db_btn9:
                category = NewsCategory.Quxian_9;
                break;
            case R.id.db_btn10:
                category = NewsCategory.Quxian_10;
                break;
            case R.id.db_btn11:
                category = NewsCategory.Quxian_11;
                break;
            case R.id.db_btn12:
                category = NewsCategory.Quxian_12;
                break;
            case R.id.db_btn13:
                category = NewsCategory.Quxian_13;
                break;
            case R.id.db_btn14:
                category = NewsCategory.Quxian_14;
                break;
            case R.id.db_btn15:
                category = NewsCategory.Quxian_15;
                break;
            case R.id.db_btn16:
                category = NewsCategory.Quxian_16;
                break;
            case R.id.db_btn17:
                category = NewsCategory.Quxian_17;
                break;
        }
        intent.putExtra("CATEGORY", category);
        startActivity(intent);
    }

    /**
     * The categories both load tasks iterate, Quxian_1 to Quxian_11 in this order. Labels and rows
     * are filled only for these, and this order breaks ties after sorting.
     */
    final NewsCategory[] categories =
            {NewsCategory.Quxian_1, NewsCategory.Quxian_2, NewsCategory.Quxian_3, NewsCategory.Quxian_4, NewsCategory.Quxian_5,
                    NewsCategory.Quxian_6, NewsCategory.Quxian_7, NewsCategory.Quxian_8, NewsCategory.Quxian_9, NewsCategory.Quxian_10, NewsCategory.Quxian_11
            };

    /**
     * Assigned when the activity object is constructed, before onCreate, so bindViews attaches a
     * non-null listener.
     */
    private ScrollChangedListener scrollListener = new ScrollAlphaListener(this);
}

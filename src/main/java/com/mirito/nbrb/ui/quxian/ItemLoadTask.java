/*
 * Fetches per-category totals off the main thread and rebuilds QuxianMapActivity's category list
 * from them. loadItems returns the map from LiveNewsApi.getCategoryNewsNumber, or null after
 * logging the exception. buildItems then runs on the UI thread, pairs each entry of
 * activity.categories with its total, sorts the pairs and inflates one clickable row for each.
 * Each row's click listener keeps this task to reach the activity.
 */
package com.mirito.nbrb.ui.quxian;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CategoryCount;
import com.mirito.nbrb.api.LiveNewsApi;
import com.mirito.nbrb.ui.livenews.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ItemLoadTask extends AsyncTask<Void, Void, Map>
{

    final QuxianMapActivity activity;

    ItemLoadTask(QuxianMapActivity activity)
    {
        this.activity = activity;
    }

    protected Map loadItems(Void... params)
    {
        HashMap<String, String> totals = null;
        try
        {
            totals = LiveNewsApi.getCategoryNewsNumber();
        }
        catch (Exception e)
        {
            Log2.error(activity.logTag, "", e);
        }
        return totals;
    }

    protected void buildItems(Map result)
    {
        super.onPostExecute(result);
        // A null map leaves the rows already in the container untouched.
        if (result != null)
        {
            List<CategoryCount> countList = new ArrayList<CategoryCount>();

            for (int i = 0; i < activity.categories.length; i++)
            {
                CategoryCount categoryCount = new CategoryCount();
                // A category missing from the map, or with a total that is not a number, counts 0
                // in the sort.
                String total = (String) result.get(String.valueOf(activity.categories[i].getCategoryId()));
                categoryCount.setCategory(activity.categories[i]);
                categoryCount.setTotal(total);
                try
                {
                    categoryCount.setCount(Integer.parseInt(total));
                }
                catch (NumberFormatException e)
                {
                    // the count stays 0
                }

                countList.add(categoryCount);
            }
            // Sorted before any row is inflated, so rows appear largest count first.
            activity.sortByCount(countList);
            // Clearing first stops the run that follows each onResume from stacking a second set
            // of rows.
            activity.container.removeAllViews();

            for (int i = 0; i < countList.size(); i++)
            {
                final NewsCategory category = countList.get(i).getCategory();

                // itemView is overwritten on each pass and ends as the last row, which
                // ScrollAlphaListener measures for the item width.
                activity.itemView = LayoutInflater.from(activity).inflate(R.layout.item_map_category, null);

                TextView categoryTitle = (TextView) activity.itemView.findViewById(R.id.category_title);
                TextView categoryCount = (TextView) activity.itemView.findViewById(R.id.category_count);
                // Tagged with the same id string used as the map key.
                categoryCount.setTag(String.valueOf(category.getCategoryId()));

                categoryTitle.setText(category.getTitle());

                activity.itemView.setOnClickListener(new CategoryClickListener(this, category));

                activity.container.addView(activity.itemView);

                // showCountText keeps the label visible even for a zero or missing total.
                activity.showCountText(categoryCount, countList.get(i).getTotal());
            }

        }
    }

    @Override
    protected Map doInBackground(Void... params)
    {
        return loadItems(params);
    }

    @Override
    protected void onPostExecute(Map result)
    {
        buildItems(result);
    }
}

/*
 * Opens QuxianActivity for a category when its list row is tapped, reaching the activity through
 * the ItemLoadTask that built the row.
 */
package com.mirito.nbrb.ui.quxian;

import android.content.Intent;
import android.view.View;

import com.mirito.nbrb.ui.livenews.NewsCategory;

/** 当用户点击子栏目时，跳转至该栏目的新闻页面 */
class CategoryClickListener implements View.OnClickListener
{
    final ItemLoadTask task;
    private final NewsCategory category;

    CategoryClickListener(ItemLoadTask task, NewsCategory category)
    {
        this.task = task;
        this.category = category;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(task.activity, QuxianActivity.class);
        // QuxianActivity reads this key back with getSerializableExtra.
        intent.putExtra("CATEGORY", category);
        task.activity.startActivity(intent);
    }
}

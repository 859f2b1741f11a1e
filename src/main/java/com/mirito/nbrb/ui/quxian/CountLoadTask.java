/*
 * Fetches news counts per category off the main thread and writes them into QuxianMapActivity's
 * district labels. doInBackground hands off to loadCounts, which returns the map from
 * LiveNewsApi.getLiveNewsNumber, or null after logging the exception. onPostExecute hands off to
 * applyCounts on the UI thread. The map is keyed by category id as a decimal string.
 */
package com.mirito.nbrb.ui.quxian;

import android.os.AsyncTask;
import android.widget.TextView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.LiveNewsApi;

import java.util.HashMap;
import java.util.Map;

class CountLoadTask extends AsyncTask<Void, Void, Map>
{
    final QuxianMapActivity activity;

    CountLoadTask(QuxianMapActivity activity)
    {
        this.activity = activity;
    }

    protected Map loadCounts(Void... params)
    {
        HashMap<String, String> counts = null;
        try
        {
            counts = LiveNewsApi.getLiveNewsNumber();
        }
        catch (Exception e)
        {
            Log2.error(activity.logTag, "", e);
        }
        return counts;
    }

    protected void applyCounts(Map result)
    {
        super.onPostExecute(result);
        // A null map, left by a failed request, leaves every label as it was.
        if (result != null)
        {
            for (int i = 0; i < activity.categories.length; i++)
            {
                int categoryId = activity.categories[i].getCategoryId();

                TextView textView = activity.findCountView(categoryId);
                String count = (String) result.get(String.valueOf(categoryId));
                activity.setCountText(textView, count);
            }
        }
    }

    @Override
    protected Map doInBackground(Void... params)
    {
        return loadCounts(params);
    }

    @Override
    protected void onPostExecute(Map result)
    {
        applyCounts(result);
    }
}

/*
 * Shows the news of one category. onCreate reads the NewsCategory passed under the "CATEGORY"
 * extra, puts its title in the title bar, and places a LiveNewsFragment for it into
 * fragment_container.
 */
package com.mirito.nbrb.ui.quxian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.TitleBarActivity;
import com.mirito.nbrb.ui.livenews.LiveNewsFragment;
import com.mirito.nbrb.ui.livenews.NewsCategory;

public class QuxianActivity extends TitleBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quxian);
        Intent intent = getIntent();
        // Both launchers in this package put a NewsCategory under this key, and getTitle below
        // needs it to be non-null.
        NewsCategory category = (NewsCategory) intent.getSerializableExtra("CATEGORY");

        setTitle(category.getTitle());
        Fragment fragment = LiveNewsFragment.newInstance(category);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }
}

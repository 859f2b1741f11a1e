package com.mirito.nbrb.ui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.mirito.nbrb.R;

/**
 * Two tabs in content_frame: a grid of today's articles with images, and a channel video list.
 */
public class VideoActivity extends FragmentActivity {
    RadioGroup tabGroup;
    FrameLayout contentFrame;
    /**
     * Each fragment is created once and reused on every tab switch.
     */
    Fragment channelFragment = new VideoChannelFragment();
    Fragment gridFragment = new VideoGridFragment();

    RadioGroup.OnCheckedChangeListener tabListener = new TabCheckedChangeListener(this);

    final void showFragment(Fragment fragment) {
        // RadioGroup.check reports the first tab twice, and replacing a fragment with itself would
        // take it out and add it back without its container: a shown fragment stays, and the
        // transaction runs at once so that the second report finds it shown.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_main);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        tabGroup.setOnCheckedChangeListener(tabListener);
        // The listener is attached first, so this initial check already shows the grid fragment.
        tabGroup.check(R.id.tab_left);
    }
}

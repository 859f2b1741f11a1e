/*
 * Opens ArticleActivity on the grid's whole item list at the tapped position, titled with the
 * video list title.
 */
package com.mirito.nbrb.ui.video;

import android.view.View;
import android.widget.AdapterView;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ArticleActivity;

class VideoGridItemClickListener implements AdapterView.OnItemClickListener {
    final VideoGridFragment fragment;
    
    VideoGridItemClickListener(VideoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        try {
            ArticleActivity.launch(fragment.getActivity(), fragment.adapter.getItems(), position, null, fragment.getString(R.string.video_list_title));
        } catch (Exception ex) {
            // Any failure to launch is logged, and the tap then has no effect.
            Log2.error(fragment.tag, ex.getMessage(), ex);
        }
    }
}

/*
 * Holds one video row's title, time and icon views so getView can rebind them without looking them
 * up again.
 */
package com.mirito.nbrb.ui.video;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
    final VideoListAdapter adapter;

    VideoViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
    TextView time;
    ImageView icon;
}

/*
 * ArrayAdapter of VideoInfo rows showing each video's title, upload time and thumbnail for
 * VideoChannelFragment. Rows reuse views through a VideoViewHolder kept as the view's tag, and
 * thumbnails load asynchronously into the holder through VideoImageCallback.
 */
package com.mirito.nbrb.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.R;
import com.mirito.nbrb.video.VideoInfo;

public class VideoListAdapter extends ArrayAdapter<VideoInfo> {

    public VideoListAdapter(Context context) {
        // getView is overridden and inflates its own row layout, so no resource id is given here.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VideoViewHolder holder;
        // A recycled view with no holder tag is inflated anew rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_item, null);
            holder = new VideoViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.video_title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.icon = (ImageView) convertView.findViewById(R.id.video_icon);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        VideoInfo video = getItem(position);
        holder.title.setText(video.getTitle());
        // A fixed label comes before the published value, which is shown as it is returned.
        holder.time.setText("上传时间：" + video.getPublished());
        // Cleared and tagged with this row's thumbnail, so a row reused before its load came keeps
        // no picture of another video.
        holder.icon.setImageDrawable(null);
        holder.icon.setTag(video.getThumbnail());
        if (video.getThumbnail() != null) {
            ImageLoader.loadImage(video.getThumbnail(), new VideoImageCallback(this, holder));
        }
        return convertView;
    }
}

/*
 * Paged list of one channel's videos fetched through YoukuVideoFetcher and shown with
 * VideoListAdapter; a tap opens VideoDetailActivity with the chosen VideoInfo. PagedListFragment
 * calls the load and loaded hooks, and page tracks the last page shown so that loadNextPage asks
 * for the one after it.
 */
package com.mirito.nbrb.ui.video;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.hualong.framework.view.PagedListFragment;
import com.mirito.nbrb.video.VideoInfo;
import com.mirito.nbrb.video.YoukuVideoFetcher;

import java.util.List;

public class VideoChannelFragment extends PagedListFragment {
    private final String channelId = "UMTI1NDUzMjky";
    /**
     * The last page loaded, starting at 1; it advances only when a next page brings items.
     */
    int page = 1;
    VideoListAdapter adapter;

    @Override
    public List loadFirstPage() {
        return YoukuVideoFetcher.fetchUserVideos(channelId, 1, getPageSize());
    }

    @Override
    public List loadNextPage() {
        return YoukuVideoFetcher.fetchUserVideos(channelId, page + 1, getPageSize());
    }

    @Override
    public ArrayAdapter getAdapter() {
        if (adapter == null) {
            adapter = new VideoListAdapter(getActivity());
        }
        return adapter;
    }

    @Override
    public void onListItemClick(AdapterView parent, View view, int position, long id) {
        VideoInfo video = (VideoInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("youku_video", video);
        startActivity(intent);
    }

    @Override
    public void onFirstPageLoaded(List datas) {
        super.onFirstPageLoaded(datas);
        page = 1;
    }

    @Override
    public void onNextPageLoaded(List datas) {
        super.onNextPageLoaded(datas);
        if (datas != null && datas.size() != 0) {
            // An empty or failed next page leaves page unchanged, so the next request repeats that
            // number; for example, after pages 1 and 2, a failed load of page 3 asks for page 3
            // again.
            page++;
        }
    }
}

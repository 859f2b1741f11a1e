/*
 * Grid of today's newspaper articles that carry an image, shown with PaperGridAdapter;
 * VideoLoadTask fills it in the background and toggles progressBar, and a tap opens the articles
 * in ArticleActivity. The views are created in onCreateView and filled in onActivityCreated, so
 * the grid and progress bar exist before the task touches them.
 */
package com.mirito.nbrb.ui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.paper.PaperGridAdapter;

public class VideoGridFragment extends Fragment {
    GridView gridView;
    ProgressBar progressBar;
    PaperGridAdapter adapter;

    final String tag = getClass().getSimpleName();

    AdapterView.OnItemClickListener itemClickListener = new VideoGridItemClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_grid, null);
        gridView = (GridView) rootView.findViewById(R.id.grid_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.grid_progress);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new PaperGridAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        // The task hands its items to adapter when done, so adapter must be set before it starts.
        new VideoLoadTask(this).execute();
    }
}

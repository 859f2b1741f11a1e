/* Working replacement of the framework's PagedListFragment: a support Fragment showing a list that loads page by page in the background. */
package com.hualong.framework.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

/**
 * The first page loads when the list is shown; the "more" button under the list loads the next
 * page, and goes once a page comes back empty.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class PagedListFragment extends Fragment {

    public String TAG = getClass().getSimpleName();

    private ListView listView;
    private Button moreButton;

    /** Runs in the background. */
    public abstract List loadFirstPage();

    /** Runs in the background. */
    public abstract List loadNextPage();

    /** The adapter of the list; the same one on every call. */
    public abstract ArrayAdapter getAdapter();

    public void onListItemClick(AdapterView parent, View view, int position, long id) {
    }

    /** On the main thread: the first page replaces what the list held. */
    public void onFirstPageLoaded(List datas) {
        getAdapter().clear();
        onNextPageLoaded(datas);
    }

    /** On the main thread: the page is added under what the list holds. */
    public void onNextPageLoaded(List datas) {
        if (datas != null) {
            getAdapter().addAll(datas);
        }
        moreButton.setEnabled(true);
        moreButton.setVisibility(datas == null || datas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public int getPageSize() {
        return 20;
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        moreButton = new Button(getActivity());
        moreButton.setText("更多");
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(false);
            }
        });
        listView.addFooterView(moreButton);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(parent, view, position, id);
            }
        });
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setAdapter(getAdapter());
        load(true);
    }

    private void load(final boolean first) {
        moreButton.setEnabled(false);
        new AsyncTask<Void, Void, List>() {
            @Override
            protected List doInBackground(Void... params) {
                return first ? loadFirstPage() : loadNextPage();
            }

            @Override
            protected void onPostExecute(List datas) {
                if (first) {
                    onFirstPageLoaded(datas);
                } else {
                    onNextPageLoaded(datas);
                }
            }
        }.execute();
    }
}

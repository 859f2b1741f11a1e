/* Working replacement of the framework's BaseListFragment: a PagedListFragment whose next page follows its last item. */
package com.hualong.framework.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BaseListFragment extends PagedListFragment {

    /** Runs in the background: the items after getSelectedItem(). */
    public abstract List loadSubItems();

    /** The adapter of the list; the same one on every call. */
    public abstract ArrayAdapter createAdapter();

    /** Called once the list exists, before its first page loads. */
    public void setupListView() {
    }

    /**
     * The item the next page follows: the last item of the list, or null when it is empty.
     */
    public Object getSelectedItem() {
        ArrayAdapter adapter = getAdapter();
        return adapter.isEmpty() ? null : adapter.getItem(adapter.getCount() - 1);
    }

    @Override
    public List loadNextPage() {
        return loadSubItems();
    }

    @Override
    public ArrayAdapter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setupListView();
        super.onActivityCreated(savedInstanceState);
    }
}

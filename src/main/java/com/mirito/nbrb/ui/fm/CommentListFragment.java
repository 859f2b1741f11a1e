/*
 * Base for paged comment lists built on BaseListFragment. Both the first page and each later page
 * go through the subclass's loadItems: the first page is keyed by the string "0", later pages by
 * the selected comment's id. The fragment builds one ItemAdapter on first use and wires rows to
 * CommentItemClickListener, which reads sourceId to label the article it opens.
 */
package com.mirito.nbrb.ui.fm;

import android.widget.ArrayAdapter;

import com.hualong.framework.view.BaseListFragment;
import com.mirito.nbrb.model.CommentItem;

import java.util.List;

public abstract class CommentListFragment extends BaseListFragment {

    /**
     * Set by each subclass inside loadItems before it fetches; CommentItemClickListener reads it
     * directly when it launches an article.
     */
    String sourceId;

    private ItemAdapter adapter;

    @SuppressWarnings("rawtypes")
	@Override
    public List loadFirstPage() {
        return loadItems("0");
    }

    @SuppressWarnings("rawtypes")
	@Override
    public List loadSubItems() {
        CommentItem comment = (CommentItem) getSelectedItem();
        // With no selected item there is no id to page from, so null is returned and no load is
        // made.
        return comment == null ? null : loadItems(comment.getId());
    }

    @Override
    public ArrayAdapter createAdapter() {
        // The adapter is created once and reused on later calls, so the section and empty-view
        // flags are read only on the first call.
        if (adapter == null) {
            adapter = new ItemAdapter(getActivity());
            adapter.setSectionsEnabled(isSectionsEnabled());
            adapter.setEmptyViewEnabled(isEmptyViewEnabled());
        }
        return adapter;
    }

    @Override
    public void setupListView() {
        getListView().setDivider(null);
        getListView().setOnItemClickListener(new CommentItemClickListener(this));
    }

    public boolean isSectionsEnabled() {
        return false;
    }

    public boolean isEmptyViewEnabled() {
        return true;
    }

    @SuppressWarnings("rawtypes")
	public abstract List loadItems(String id);

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}

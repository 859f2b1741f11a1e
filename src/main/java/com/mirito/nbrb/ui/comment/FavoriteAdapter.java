/*
 * Adapter over a raw list of favourite Article objects. Rows are inflated once and recycled, the
 * title is rendered as HTML and the date is shown exactly as stored.
 */
package com.mirito.nbrb.ui.comment;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;

import java.util.List;

/**
 * Rows of the favorites list: the article's title and date. The item id is the article id, the
 * one the server removes a favorite by.
 */
class FavoriteAdapter extends BaseAdapter {

	final FavoriteActivity activity;
	private List favorites = null;

	FavoriteAdapter(FavoriteActivity activity) {
		this.activity = activity;
	}

	void setData(List favorites) {
		this.favorites = favorites;
	}

	@Override
	public int getCount() {
		// A null list counts as empty until setData runs.
		return favorites != null ? favorites.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Article ids must be numeric: Long.parseLong throws NumberFormatException for a null or
		// non-numeric id.
		return Long.parseLong(((Article) getItem(position)).getId());
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(activity, R.layout.favorite_item, null);
		}
		// Html.fromHtml turns tags and entities in the title into styled text; the date is not
		// formatted.
		Article article = (Article) getItem(position);
		((TextView) view.findViewById(R.id.favorite_title)).setText(Html.fromHtml(article.getTitle()));
		((TextView) view.findViewById(R.id.favorite_date)).setText(article.getDate());
		return view;
	}
}

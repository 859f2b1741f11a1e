/*
 * Shows the user's favorite articles in a pull-to-refresh list inside the LoadingActivity frame,
 * with an ad header and a load-more footer button. Paging goes through loadPage, which starts a
 * FavoriteLoadTask with an offset only when the shared loading flag is clear. A long press asks
 * for confirmation before a favorite is deleted. The first load happens in onResume rather than
 * onCreate.
 */
package com.mirito.nbrb.ui.comment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.ui.LoadingActivity;

import java.util.List;

public class FavoriteActivity extends LoadingActivity implements AdapterView.OnItemLongClickListener {

	final String tag = getClass().getSimpleName();
	PullToRefreshListView listView = null;
	List favorites = null;
	private FavoriteAdapter adapter = null;
	
	Button loadMoreButton = null;
	View footerView = null;
	ProgressBar loadingBar = null;
	
	boolean loading = false;
	boolean canLoadMore = true;
	
	AdView adView = null;
	
	/**
	 * Returns the favorite id of the last loaded item, or 0 for a null or empty list; a
	 * non-numeric favorite id throws NumberFormatException.
	 */
	final int getLastId() {
		int res = 0;
		if (favorites != null && favorites.size()>=1) {
			Article last = (Article) favorites.get(favorites.size()-1);
			res = Integer.parseInt(last.getFavoriteId());
		}
		return res;
	}
	
	AdapterView.OnItemClickListener itemClickListener = new FavoriteItemClickListener(this);

	void loadPage(int offset) {
		// When offline no task starts: the footer button shows the fav error text and stays
		// clickable so the user can retry.
		if	(!MyApplication.isNetworkAvailable()) {
			listView.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			loadMoreButton.setText(getString(R.string.err_tip_fav_error));
			loadMoreButton.setClickable(true);
		} else {
			if (!loading) {
				(new FavoriteLoadTask(this, offset)).execute();
			}
		}
	}
	
	final void refreshAdapter() {
		adapter.setData(favorites);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Goes through LoadingActivity's wrapper, which creates the title view that setTitle on
		// the next line writes to; called in the other order, the title would be skipped.
		setContentView(R.layout.favorite);
		setTitle(R.string.tab_title_favorite);

		listView = (PullToRefreshListView) findViewById(R.id.favorite_listview);
		footerView = findViewById(R.id.favorite_listview_footer);
		footerView.setVisibility(View.GONE);
		adView = new AdView(this);
		adView.setAdid(AdUrls.buildAdCode(
				"fav", 
				AdPosition.BANNER));
		// Header and footer views are added before setAdapter, which older ListView versions
		// require.
		listView.addHeaderView(adView);
		
		View moreView = LayoutInflater.from(this).inflate(R.layout.comments_more, null);
		loadMoreButton = (Button) moreView.findViewById(R.id.next_page_txv);
		loadingBar = (ProgressBar) moreView.findViewById(R.id.next_page_progressbar);
		loadingBar.setVisibility(View.GONE);
		// 设置footer格式
		loadMoreButton.setText("更多");
		listView.addFooterView(moreView);
		
		adapter = new FavoriteAdapter(this);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(this);
		
		listView.setOnRefreshListener(new FavoriteRefreshListener(this));
		
		loadMoreButton.setOnClickListener(new FavoriteLoadMoreListener(this));
	}

	@Override
	public boolean onItemLongClick(final AdapterView parent, View view, int position, final long id) {
		// Adjusted for headers so the index points into the favorites list; the adapter id is
		// passed to the delete listener as well.
		final int index = position-listView.getHeaderViewsCount();
		new AlertDialog.Builder(this)
		.setTitle(R.string.dialog_title_fav_del_comfirm)
		.setPositiveButton(android.R.string.ok, 
				new FavoriteDeleteListener(this, id, index))
		.setNegativeButton(android.R.string.cancel, 
				new FavoriteDeleteCancelListener(this)).show();
		// Returning true consumes the long press so the item click listener does not also fire.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only while nothing is loaded yet, so returning to the screen keeps the current
		// list.
		if (favorites == null) {
			loadPage(0);
		}
	}

}

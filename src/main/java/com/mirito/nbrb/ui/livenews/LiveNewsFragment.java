/*
 * Shows one news category as a pull-to-refresh list with a headline banner header and a load-more
 * footer. On the first resume it starts NewsListLoadTask and TopNewsLoadTask, which keep
 * references back to this fragment. The footer, item and banner listeners also read and write its
 * fields. Only one task of each kind is kept: starting one cancels the previous, and onPause
 * cancels both. newsList outlives the view, so a recreated view is refilled from it without
 * fetching again.
 */
package com.mirito.nbrb.ui.livenews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.view.IndexerView;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdAnimation;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.model.Article;

import java.util.ArrayList;
import java.util.List;

public class LiveNewsFragment extends Fragment {

	final String tag = getClass().getSimpleName();

	PullToRefreshListView listView;

	ProgressBar loadingBar;

	Button loadMoreButton;

	ViewPager bannerPager;

	IndexerView bannerIndexer;

	RelativeLayout loadingLayout;

	/**
	 * Stays null until a page has been loaded; onResume uses that null to decide whether to start
	 * loading.
	 */
	List newsList = null;

	/**
	 * Set true only for the first page requested from onResume; a footer click clears it before
	 * asking for a further page.
	 */
	boolean initialLoad = false;

	NewsListAdapter adapter;

	View bannerContainer;

	List headlineList = null;

	BannerPagerAdapter bannerAdapter = null;

	NewsCategory category;

	View.OnClickListener footerClickListener = new FooterClickListener(this);

	NewsListLoadTask loadMoreTask = null;

	TopNewsLoadTask topNewsTask = null;

	AdapterView.OnItemClickListener itemClickListener = new LiveNewsItemClickListener(this);

	ItemClickListener bannerListener = new TopicOrArticleClickListener(this);

	private void cancelLoadMoreTask() {
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
	}

	final void refresh() {
		cancelRefreshTask();
		topNewsTask = new TopNewsLoadTask(this);
		topNewsTask.execute();
	}

	private void cancelRefreshTask() {
		if (topNewsTask != null) {
			topNewsTask.cancel(true);
		}
	}

	final void insertAds() {

		// Integer division: 25 articles give 2 ads, and fewer than 10 give none.
		int times = newsList.size() / 10;

		AdView adView = new AdView(getActivity());
		adView.setAdAnimation(AdAnimation.ANIMATION_NONE);
		adView.setAdid(AdUrls.buildAdCode(category.getCacheKey(),
				AdPosition.BANNER));
		adView.load();

		// One ad after every ten list items
		for (int i = 0; i < times; ++i) {
			// Each earlier ad shifts the later rows by one, so i is added: ads land at indexes 10,
			// 21, 32 and so on, each after ten articles.
			adapter.getItems().add((i + 1) * 10 + i, adView);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Parses the id of the last element, which must be an Article with a numeric id. A null or
	 * empty list gives 0, the value onResume passes for the first page.
	 */
	int getLastId(List items) {
		if (items != null && items.size() != 0) {
			return Integer.parseInt(((Article) items.get(items.size() - 1))
					.getId());
		}
		return 0;
	}

	public static Fragment newInstance(NewsCategory category) {
		LiveNewsFragment fragment = new LiveNewsFragment();
		Bundle args = new Bundle();
		// onCreate reads the category back from the arguments under this same key.
		args.putSerializable("EXTRA_LIVENEW_CATEGORY", category);
		fragment.setArguments(args);
		return fragment;
	}

	void loadPage(int lastId, int category) {
		// The previous request is cancelled, so as AsyncTask works, its onPostExecute does not run
		// and only the newest page request delivers a result.
		cancelLoadMoreTask();
		loadMoreTask = new NewsListLoadTask(this, lastId, category);
		loadMoreTask.execute(new String[0]);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_livenews_layout, null);

		listView = (PullToRefreshListView) view.findViewById(R.id.listView);
		loadingLayout = (RelativeLayout) view.findViewById(R.id.loadingLayout);
		View footer = inflater.inflate(R.layout.listitem_moredata_layout, null);
		loadMoreButton = (Button) footer.findViewById(R.id.moreButton);
		loadingBar = (ProgressBar) footer.findViewById(R.id.moreProgressBar);

		loadMoreButton.setText(getString(R.string.more_data));
		loadMoreButton.setOnClickListener(footerClickListener);

		// The footer and the header are added before setAdapter, which older ListView versions
		// require.
		listView.addFooterView(footer);

		View header = inflater.inflate(
				R.layout.listitem_liveardio_top_fragment_layout, null);

		bannerContainer = header.findViewById(R.id.weicontainer);
		bannerPager = (ViewPager) header.findViewById(R.id.bannerPager);
		bannerContainer.setVisibility(View.GONE);
		bannerContainer.findViewById(R.id.weicontainer).setVisibility(View.GONE);
		listView.addHeaderView(header);

		bannerAdapter = new BannerPagerAdapter(getActivity());
		bannerAdapter.setClickListener(bannerListener);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new LiveNewsPageChangeListener(this));
		bannerIndexer = (IndexerView) bannerContainer
				.findViewById(R.id.content_indexerview);

		adapter = new NewsListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new LiveNewsRefreshListener(this));

		// 重建的视图用已加载的列表填充
		if (newsList != null) {
			loadingLayout.setVisibility(View.GONE);
			// The adapter gets a copy, so the ad rows inserted next stay out of newsList, the list
			// that item clicks pass on as the article list.
			adapter.setItems(new ArrayList<Article>(newsList));
			insertAds();
			// The kept headline list is shown again through a task object that is never executed,
			// so nothing is fetched.
			new TopNewsLoadTask(this).showTopNews(headlineList);
		}

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		category = (NewsCategory) this.getArguments().getSerializable(
				"EXTRA_LIVENEW_CATEGORY");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading starts only while no list has been loaded, so returning to an already-filled
		// fragment does not fetch again.
		if (newsList == null) {
			initialLoad = true;
			loadPage(0, category.getCategoryId());
			refresh();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both tasks are cancelled so neither delivers results to a paused fragment.
		cancelLoadMoreTask();
		cancelRefreshTask();
	}

}

/*
 * Shows one ranking, hits or comments, as an expandable list whose groups are dates and whose
 * children are that date's articles. onCreate builds the list with an ad header and a load-more
 * footer. onResume reads the ranking type from the intent and starts the first RankLoadTask. Each
 * finished task stores its list in resultMap under its date and rebinds the adapter. The load-more
 * button asks for the previous day, and pull-to-refresh asks for a full reload. The listeners and
 * the task read and write these package-private fields directly, so the fields are shared state.
 */
package com.mirito.nbrb.ui.rank;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.view.PullToRefreshExpandListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.util.CommonUtils;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RankActivity extends Activity {

	final String simpleName = getClass().getSimpleName();
	/**
	 * Shared by all instances; it orders resultMap so the newest date comes first.
	 */
	static Comparator sortComparator = new RankComparator();

	/**
	 * Set by RankLoadTask whenever it has to look up the latest update date.
	 */
	String defaultDate = null;

	PullToRefreshExpandListView listView = null;
	List resultList = null;
	/**
	 * Date string to article list; the adapter reads this same map after each load.
	 */
	Map resultMap;
	RankAdapter adapter = null;
	Button loadMoreButton;
	ProgressBar loadingProgress;
	/**
	 * 0 selects the hit ranking and 1 the comment ranking, both here and in RankLoadTask.
	 */
	int type = 0;
	RelativeLayout loadingView = null;
	String currentDate = null;
	AdView adView = null;

	View.OnClickListener dateClickListener = new DateButtonListener(this);
	ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);
	
	/**
	 * Called after each successful load so that newly added date groups show their articles
	 * without a tap.
	 */
	final void expandAllGroups() {
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
	}

	public void loadData(String date, boolean replaceAll) {
		// On a full reload the date argument is ignored. The map is emptied and the adapter
		// unbound, so the list shows no groups until the task finishes without a date.
		if (replaceAll) {
			resultMap.clear();
			adapter.setResultMap(null);
			adapter.notifyDataSetChanged();
			new RankLoadTask(this, type).execute(new String[0]);
		} else
			new RankLoadTask(this, type).execute(new String[] { date });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rank);

		final Calendar calendar = Calendar.getInstance();

		listView = (PullToRefreshExpandListView) this.findViewById(R.id.list);
		listView.setGroupIndicator(getResources().getDrawable(R.drawable.elv_group_indicator));
		adView = new AdView(this);
		adView.setAdid(AdUrls.buildAdCode("WeatherAndTopPage", AdPosition.BANNER));
		listView.addHeaderView(adView);

		resultMap = new TreeMap(sortComparator);
		listView.setOnRefreshListener(new RefreshListener(this));

		adapter = new RankAdapter(this);
		final View footer = View.inflate(this, R.layout.loadmore, null);
		loadMoreButton = (Button) footer.findViewById(R.id.btn_more);
		loadMoreButton.setOnClickListener(dateClickListener);
		loadMoreButton.setText(R.string.weather_and_hot_load_more);
		loadingProgress = (ProgressBar) footer.findViewById(R.id.progress);
		loadingProgress.setVisibility(View.GONE);
		listView.addFooterView(footer);
		loadingView = (RelativeLayout) this.findViewById(R.id.loading);

		// Starts as today; each successful load replaces it with the date it fetched.
		currentDate = CommonUtils.formatDateCompact(calendar.getTime());

		listView.setAdapter(adapter);
		listView.setOnChildClickListener(childClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read on every resume, before any load, so the task picks the right API.
		type = getIntent().getExtras().getInt("TYPE", 0);
		// Loads only the first time; resultList is set once a load returns data.
		if (resultList == null)
			new RankLoadTask(this, type).execute(new String[0]);
	}

}

/*
 * Shows one pull-to-refresh list of comments, with an ad header and a load-more footer, for a
 * source id and list type passed as intent extras. refresh() reloads the first page and replaces
 * the list, while the footer listener asks for the page after the last shown comment id. Both go
 * through loadComments, which starts a CommentLoadTask only when the shared loading flag is clear.
 * In the My list a tap opens the comment's article; in the other lists a tap praises the comment.
 * The latest created instance is kept statically so a post from the group can refresh it.
 */
package com.mirito.nbrb.ui.comment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.BitmapUtil;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.util.CommonUtils;

import java.util.List;

public class CommentActivity extends Activity {

	final String tag = getClass().getSimpleName();
	
	PullToRefreshListView listView;
	RelativeLayout errorLayout;
	Button loadMoreButton;
	ProgressBar loadingBar;
	
	String type;		// Time, Hits or My
	String sourceId;
	CommentAdapter adapter;
	List comments = null;
	
	boolean refreshing = false;
	boolean reachedEnd = false;
	boolean loading = false;
	
	AdView adView;
	
	View.OnClickListener loadMoreListener = new CommentLoadMoreListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new CommentVoteListener(this);
	private AdapterView.OnItemClickListener myItemClickListener = new CommentOpenListener(this);

	/**
	 * Returns the numeric id of the last comment, used as the next page key, or 0 for a null or
	 * empty list; a non-numeric id throws NumberFormatException.
	 */
	int getLastCommentId(List list) {
		int res = 0;
		if (list!=null && list.size()>=1) {
			CommentItem last = (CommentItem) list.get(list.size()-1);
			res = Integer.parseInt(last.getId());
		}
		return res;
	}
	
	private static CommentActivity instance = null;
	/**
	 * Returns the most recently created instance.
	 */
	public static CommentActivity getInstance() {
		return instance;
	}

	void loadComments(String pageIndex) {
		
		// When offline no task starts: the list stays visible, the pull refresh ends and the
		// footer button is re-enabled so the user can retry.
		if	(!MyApplication.isNetworkAvailable()) {
			listView.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			errorLayout.setVisibility(View.GONE);
			loadMoreButton.setVisibility(View.VISIBLE);
			loadMoreButton.setClickable(true);
			loadingBar.setVisibility(View.GONE);
		} else {
			// A load already running makes this call do nothing; a refresh asked for meanwhile
			// follows when it ends.
			if (!loading) {
				new CommentLoadTask(this).execute(pageIndex);
			}
		}
	}

	public void refresh() {
		// Set before loading so that the CommentLoadTask built next replaces the list instead of
		// appending to it.
		refreshing = true;
		loadComments("0");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.commentlist);
		super.onCreate(savedInstanceState);
		instance = this;

		listView = (PullToRefreshListView) findViewById(R.id.comments_listview);
		adapter = new CommentAdapter(this);
		errorLayout = (RelativeLayout) findViewById(R.id.comments_error_layout);
		
		View moreView = LayoutInflater.from(this).
				inflate(R.layout.comments_more, null);
		loadMoreButton = (Button) moreView.findViewById(R.id.next_page_txv);
		loadingBar = (ProgressBar) moreView.
				findViewById(R.id.next_page_progressbar);
		loadMoreButton.setText(getString(R.string.btn_load_more));
		loadMoreButton.setOnClickListener(loadMoreListener);
		// Header and footer are added before setAdapter, which older ListView versions require.
		listView.addFooterView(moreView);

		adView = new AdView(this);
		listView.addHeaderView(adView);
		listView.setAdapter(adapter);

		sourceId = getIntent().getStringExtra("ID");
		type = getIntent().getStringExtra("TYPE");
		
		// Any type other than My, including a missing one, gets the praise listener.
		if("My".equals(type)) {
			listView.setOnItemClickListener(myItemClickListener);
			adapter.setMyComments(true);
		} else {
			listView.setOnItemClickListener(itemClickListener);
		}
		
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		refresh();
	}
	
	public void press(View view) {
		Log2.debug(tag, "key down");
		// Only the Time list is captured: the list view is painted white, drawn to a bitmap and
		// saved under a name built from the source id.
		if ("Time".equals(type)) {
			listView.setBackgroundColor(Color.WHITE);
			Bitmap cap = CommonUtils.captureView(listView);
			BitmapUtil.save(cap, "cmtlist_"+sourceId);
		}
	}
}

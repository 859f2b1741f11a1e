/*
 * Shows one topic as a header image above a pull-to-refresh list of its articles. onCreate takes
 * the topic id from the launching intent and starts TopicLoadTask, which fills topic, adapter and
 * headerImage. TopicItemClickListener and TopicRefreshListener read the same fields.
 */
package com.mirito.nbrb.ui.livenews;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.TopicDetail;
import com.mirito.nbrb.ui.LoadingActivity;

public class TopicActivity extends LoadingActivity {

	int topicId;

	PullToRefreshListView listView;

	TopicDetail topic;

	NewsListAdapter adapter;

	ImageView headerImage;

	View loadingView;

	AdapterView.OnItemClickListener itemClickListener = new TopicItemClickListener(this); 

	private void initViews() {
		this.setTitle(R.string.actill);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// The list stays hidden until TopicLoadTask finishes.
		listView.setVisibility(View.INVISIBLE);
		listView.setOnItemClickListener(itemClickListener);

		adapter = new NewsListAdapter(this);

		View header = View.inflate(this, R.layout.listitem_topic_top_layout,
				null);

		headerImage = (ImageView) header.findViewById(R.id.header_image);
		// The header is added as not selectable, and item clicks subtract the header count to
		// reach the article index.
		listView.addHeaderView(header, null, false);

		listView.setOnRefreshListener(new TopicRefreshListener(this));
		listView.setAdapter(adapter);

		loadingView = findViewById(R.id.loadingView);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_topic_layout);

		topicId = getIntent().getIntExtra("EXTRA_TOPIC_ID", 0);
		initViews();

		// An intent without the id yields 0, and then nothing is loaded.
		if (topicId != 0) {
			new TopicLoadTask(this).execute();
		}
	}

}

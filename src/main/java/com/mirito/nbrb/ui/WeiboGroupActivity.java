/*
 * Hosts two embedded weibo screens, one per tab button, in a single frame. Each click starts the
 * child under the tag "sina" or "tencent" and puts its window in place of the previous one; the
 * Sina tab is shown as soon as the screen opens.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.qqweibo.QQWeiboActivity;
import com.mirito.nbrb.ui.weibo.WeiboActivity;

/**
 * 微博分组
 */
public class WeiboGroupActivity extends ChildActivityHost {

	private final String TAG = getClass().getSimpleName();

	private RelativeLayout container = null;

	View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.weibo_tab_sina:
				showSinaTab();
				break;
			case R.id.weibo_tab_tencent:
				showTencentTab();
				break;
			default:
				break;
			}
		}
	};

	final void showSinaTab() {
		showTab("sina", new Intent(this, WeiboActivity.class));
	}

	final void showTencentTab() {
		showTab("tencent", new Intent(this, QQWeiboActivity.class));
	}

	private void showTab(String tag, Intent intent) {
		View tabView = startChildActivity(tag, intent);
		// The frame is cleared first so only one tab's window is shown; the child then fills it
		// through MATCH_PARENT params.
		container.removeAllViews();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		container.addView(tabView, params);
	}

	@Override
	public void onBackPressed() {
		// Back finishes the whole group at once.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_weibo_group);
		container = (RelativeLayout) findViewById(R.id.weibo_tab_frame);
		RadioButton sinaButton = (RadioButton) findViewById(R.id.weibo_tab_sina);
		RadioButton tencentButton = (RadioButton) findViewById(R.id.weibo_tab_tencent);
		sinaButton.setOnClickListener(tabClickListener);
		tencentButton.setOnClickListener(tabClickListener);
		showSinaTab();
	}
}

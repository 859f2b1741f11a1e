/*
 * Wraps each screen's content view in a shared loading layout. That layout adds a title bar with
 * back and right buttons, a progress bar, a message line and a loading area. All setContentView
 * overloads end in the three-argument one, which inflates that layout, keeps references to its
 * views, places the content inside its content frame and wires the back button to finish the
 * activity. The view fields stay null until that call, so showMessage and setLoadingVisible need
 * setContentView to have run first. The progress and title setters skip quietly before then.
 */
package com.mirito.nbrb.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.nbrb.R;

public class LoadingActivity extends Activity {
	
	public static final String className = LoadingActivity.class.getSimpleName();

	private ImageButton backButton;
	private TextView titleView;

	private ProgressBar progressBar;
	private TextView messageView;
	private RelativeLayout loadingLayout;

	protected ImageButton rightButton;

	private View.OnClickListener backClickListener = new BackClickListener(this);
	
	/**
	 * Subclass hook: a nonzero layout id is inflated into the content frame when setContentView
	 * receives a null view.
	 */
	protected int getContentLayoutId() {
		return 0;
	}
	
	public void showMessage(String message) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
	}
	
	public void showProgress() {
		if(progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideProgress() {
		if(progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
	
	public RelativeLayout getLoadingLayout() {
		return loadingLayout;
	}
	
	public void setTitleText(String title) {
		if(titleView != null) {
			titleView.setText(title);
		}
	}
	
	public void setLoadingVisible(boolean visible) {
		if(visible) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
		else {
			loadingLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void setContentView(int resId) {
		// Inflating with no parent drops the root layout parameters from the XML, and the content
		// is always sized MATCH_PARENT inside the frame.
		setContentView(View.inflate(this, resId, null));
	}
	
	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The params argument sizes the outer loading layout, not the content view.
		View loadingView = View.inflate(this, R.layout.loading, null);

		backButton = (ImageButton) loadingView.findViewById(R.id.ic_back_btn);
		rightButton = (ImageButton) loadingView.findViewById(R.id.ic_right_btn);

		progressBar = (ProgressBar) loadingView.findViewById(R.id.ic_loading_progressbar);
		loadingLayout = (RelativeLayout) loadingView.findViewById(R.id.ic_loading_layout);
		messageView = (TextView) loadingView.findViewById(R.id.ic_loading_message);
		titleView = (TextView) loadingView.findViewById(R.id.ic_title_txv);

		FrameLayout contentLayout = (FrameLayout) loadingView.findViewById(R.id.ic_content_layout);
		if(view != null) {
			contentLayout.addView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		else if(getContentLayoutId() != 0) {
			LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout, true);
		}
		backButton.setOnClickListener(backClickListener);
		super.setContentView(loadingView, params);
	}

	@Override
	public void setTitle(int titleId) {
		// Routes title ids to the custom title view rather than the window title, so it only shows
		// once setContentView has run.
		setTitleText(getString(titleId));
	}
}

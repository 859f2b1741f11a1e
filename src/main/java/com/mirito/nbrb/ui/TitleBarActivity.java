/*
 * Base activity that wraps every content view in a shared title bar with an icon, title text and
 * back button. All setContentView overloads lead to the three-argument one, which inflates the
 * title bar, puts the content in its container and installs the result. Title calls only take
 * effect after that, since the title view is null until then.
 */
package com.mirito.nbrb.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirito.nbrb.R;

public class TitleBarActivity extends FragmentActivity {

	private View titleLayout;
	private View backButton;
	private TextView titleText;
	private ImageView titleIcon;

	/**
	 * @return true
	 */
	public boolean isBackButtonVisible() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * @return the extraLayoutId
	 */
	protected int getExtraLayoutId() {
		return 0;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflated with no parent, so the root's own layout attributes are not applied; the next
		// overload stretches it to fill.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		final View layout = getLayoutInflater().inflate(R.layout.component_titlebar, null);
		titleLayout = layout.findViewById(R.id.titlebar_root);
		titleIcon = (ImageView) layout.findViewById(R.id.titlebar_icon);
		FrameLayout container = (FrameLayout) layout.findViewById(R.id.titlebar_container);
		backButton = layout.findViewById(R.id.titlebar_back_btn);
		titleText = (TextView) layout.findViewById(R.id.titlebar_text);
		if (view != null) {
			// The content always fills the container; the params argument applies to the whole
			// title bar layout instead.
			container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		} else if (getExtraLayoutId() != 0) {
			LayoutInflater factory = LayoutInflater.from(this);
			factory.inflate(getExtraLayoutId(), container, true);
		}

		backButton.setOnClickListener(new TitleBackListener(this));
		// Subclasses hide the back button by overriding isBackButtonVisible to return false.
		if (!isBackButtonVisible()) {
			backButton.setVisibility(View.GONE);
		}
		// Calling this class's own overload here would wrap the layout in a second title bar
		// again.
		super.setContentView(layout, params);
	}

	@Override
	public void setTitle(int resId) {
		setTitle(getText(resId));
	}

	@Override
	public void setTitle(CharSequence title) {
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	@Override
	public void setTitleColor(int color) {
		if (titleText != null) {
			titleText.setTextColor(color);
		}
	}

}

/*
 * Full-screen picture album: it reads a list of picture addresses and a start position from the
 * intent, pages through them in a ViewPager with PicturePagerAdapter, and shows the total in
 * pageText. Page changes go to AlbumPageChangeListener and the close button to
 * AlbumCloseClickListener, both given this activity. The pager and index text are kept in static
 * fields, released only by the instance that set them.
 */
package com.mirito.nbrb.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;

public class ShowPicAlbum extends Activity {

	/**
	 * viewPager and indexText are static and hold the views of the most recently created instance
	 * until it is destroyed.
	 */
	static ViewPager viewPager;
	private ProgressBar loadingBar;
	
	private TextView titleText;
	TextView pageText;
	private static TextView indexText;
	private Button closeButton;
	View topBar;
	View bottomBar;

	Animation fadeInAnim;
	Animation fadeOutAnim;

	private final String TAG = getClass().getSimpleName();
	String[] pictures = null;
	private PicturePagerAdapter adapter = null;

	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.share_content_viewpager);
		viewPager.setOnPageChangeListener(new AlbumPageChangeListener(this));
		loadingBar = (ProgressBar) findViewById(R.id.share_next_loading);
		topBar = findViewById(R.id.share_top);
		bottomBar = findViewById(R.id.share_bottom);
		titleText = (TextView)findViewById(R.id.share_title);
		pageText = (TextView) findViewById(R.id.share_total);
		indexText = (TextView) findViewById(R.id.share_index);
		closeButton = (Button) findViewById(R.id.share_close);
		closeButton.setOnClickListener(new AlbumCloseClickListener(this));
	}

	private void loadPictures() {
		Bundle extras = getIntent().getExtras();
		String[] list = extras.getStringArray("picture_list");
		// Without a "picture_list" extra no adapter is set and only a toast appears, so the pager
		// stays empty.
		if (list != null) {
			pictures = list;
			adapter = new PicturePagerAdapter(ShowPicAlbum.this, pictures);
			viewPager.setAdapter(adapter);
			// Written before the start position is applied, e.g. "1 / 5" for five pictures.
			pageText.setText("1 / " + pictures.length);
			int index = getIntent().getExtras().getInt("picture_position");
			// An out-of-range position falls back to the first page: with 5 pictures, 7 or -1 both
			// become 0; a missing "picture_position" extra already reads as 0.
			if (index >= list.length || index < 0) {
				index = 0;
			}
			viewPager.setCurrentItem(index);
		} else {
			ToastUtil.show(getString(R.string.no_pics));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_share);
		bindViews();
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.overlay_in);
		fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.overlay_out);
		loadPictures();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A later album may already hold the static views; only this one's are released.
		if (viewPager == findViewById(R.id.share_content_viewpager)) {
			viewPager = null;
			indexText = null;
		}
	}

}

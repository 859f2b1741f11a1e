/*
 * Startup screen: it applies the stored push preference, builds an AdHomeView and loads the
 * launcher ad in onStart, and opens MainActivity through launchMain. A CountDownTimer made in
 * onCreate calls launchMain when it ends and is cancelled in onStop, so leaving the screen before
 * then does not open the main screen.
 */
package com.mirito.nbrb.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdAnimation;
import com.mirito.nbrb.ad.AdHomeView;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.push.PushServiceManager;

/**
 * 应用程序启动Activity
 */
public class LauncherActivity extends Activity {

	AdHomeView adView;
	CountDownTimer timer;
	private final String TAG = getClass().getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_launcher);

		// The push key defaults to true, so push starts when the user never changed it;
		// SettingsActivity toggles the same key.
		if (PrefsUtil.getBoolean(this, "settings_push_switch", true)) {
			PushServiceManager.startPushService(this);
		} else {
			PushServiceManager.stopPushService(this);
		}

		adView = new AdHomeView(this);
		adView.setAdAnimation(AdAnimation.ANIMATION_NONE);
		adView.setFitCenter(false);
		// Opens the main screen when the countdown finishes
		timer = new CountDownTimer(3000, 100) {
			// Ticks every 100 ms are ignored; only onFinish, after 3000 ms of running, has an
			// effect.
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				launchMain();
			}
		};
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// The listener and ad id are set before load() so the load uses them; any failure is
			// only logged and the screen stays.
			adView.setOnHomeLoadListener(new LauncherAdCallbackListener(this));
			adView.setAdid(AdUrls.buildAdCode("type_launcher", AdPosition.HOME));
			adView.load();
		} catch (Exception e) {
			Log2.error(TAG, e.getMessage(), e);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			timer.cancel();
		} catch (Exception e) {
			Log2.error(TAG, e.getMessage(), e);
		}
	}

	final void launchMain() {
		Intent intent = new Intent();
		intent.setClass(LauncherActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the launcher from the back stack, so Back from the main screen does
		// not return here.
		finish();
	}
}

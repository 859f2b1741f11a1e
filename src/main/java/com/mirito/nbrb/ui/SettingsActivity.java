/*
 * Settings screen built on LoadingActivity: it shows the app version and the push state, and
 * onBtnClick handles each item. Most items open another screen through the intent started at the
 * end; the push, cache and rating items act at once and leave the intent null.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.FileUtil;
import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.push.PushServiceManager;

public class SettingsActivity extends LoadingActivity {

	public static final String TAG = SettingsActivity.class.getSimpleName();

	/**
	 * This is the push item itself, so the item's own text shows whether push is on.
	 */
	private TextView pushStatusText;

	private void updatePushStatus() {
		// Same key and same default true as LauncherActivity, so both agree when nothing has been
		// stored yet.
		boolean enabled = PrefsUtil.getBoolean(this, "settings_push_switch", true);
		if (enabled) {
			pushStatusText.setText(R.string.push_status_enabled);
		} else {
			pushStatusText.setText(R.string.push_status_disabled);
		}
	}

	public void onBtnClick(View view) {
		Log2.debug("", "more click");
		Intent intent = null;
		switch (view.getId()) {
		case R.id.settings_item_font:
			intent = new Intent(SettingsActivity.this, FontActivity.class);
			break;
		case R.id.settings_item_forum:
			intent = new Intent(SettingsActivity.this, SettingsforumActivity.class);
			break;
		case R.id.settings_item_push:
			// Flips the stored flag, starts or stops the push service to match and updates the
			// text, so the next launch applies the new choice as well.
			boolean enabled = PrefsUtil.getBoolean(this, "settings_push_switch", true);
			if (enabled) {
				PrefsUtil.putBoolean(this, "settings_push_switch", false);
				PushServiceManager.stopPushService(this);
				pushStatusText.setText(R.string.push_status_disabled);
			} else {
				PrefsUtil.putBoolean(this, "settings_push_switch", true);
				PushServiceManager.startPushService(this);
				pushStatusText.setText(R.string.push_status_enabled);
			}
			break;
		case R.id.settings_item_clear_cache:
			// Removes the articles folder under the framework root path; the toast is shown
			// without checking any result.
			FileUtil.deleteDirectory(FrameworkConfig.getRootPath() + "/articles/");
			ToastUtil.show(R.string.settings_cache_cleared);
			break;
		case R.id.settings_item_rate:
			try {
				// A market URI for this package opens the store page; startActivity throws when no
				// app handles it, which is caught and logged.
				Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
				Intent callRate = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(callRate);
			} catch (Exception e) {
				Log2.error("", "", e);
			}
			break;
		case R.id.settings_item_binding:
			intent = new Intent(SettingsActivity.this, BindingPlatformActivity.class);
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings2);
		setTitle(R.string.mine_settings);
		pushStatusText = (TextView)findViewById(R.id.settings_item_push);
		TextView versionText = (TextView)findViewById(R.id.settings_version);
		versionText.setText(MyApplication.getInstance().getVersionName());
		updatePushStatus();
	}
}

package com.mirito.nbrb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.forum.ForumLoginActivity;

public class SettingsforumActivity extends LoadingActivity {

	public static final String TAG = SettingsforumActivity.class.getSimpleName();
	private CheckBox forumCheckBox;

	private void updateForumCheck() {
		// Logged in means the "forum_user" preference is non-empty.
		boolean isLogin = StringUtil.isNotEmpty(PrefsUtil.getString(this, "forum_user"));
		if (isLogin) {
			forumCheckBox.setChecked(true);
		} else {
			forumCheckBox.setChecked(false);
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.settings_forum_checkbox:
				CheckBox checkBox = (CheckBox) view;
				// The CheckBox has already toggled itself before onClick runs, so isChecked() true
				// means the user was logged out. For a login the box is set back, and the real state
				// is reloaded in onResume; a logout clears the stored forum user at once.
				if (checkBox.isChecked()) {
					checkBox.setChecked(false);
					Intent intent = new Intent(SettingsforumActivity.this, ForumLoginActivity.class);
					startActivity(intent);
				} else {
					PrefsUtil.putString(SettingsforumActivity.this, "forum_user", null);
					PrefsUtil.putString(SettingsforumActivity.this, "forum_password", null);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_forum);
		setTitle(R.string.mine_forum);
		forumCheckBox = (CheckBox) findViewById(R.id.settings_forum_checkbox);
		forumCheckBox.setOnClickListener(clickListener);
		updateForumCheck();
	}

	/**
	 * Re-reads the login state when returning from ForumLoginActivity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		updateForumCheck();
	}

}

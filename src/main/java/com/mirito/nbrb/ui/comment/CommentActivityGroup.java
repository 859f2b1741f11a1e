/*
 * Hosts the comment lists as embedded child activities under a radio-button tab bar, with a shared
 * comment input and submit button. Each tab builds an intent for CommentActivity carrying the
 * source id and the list type, then swaps the resulting view into the container. Submitting goes
 * through CommentSubmitListener and CommentSubmitTask, which read inputField, progressDialog and
 * commentId from here. An unsent draft survives recreation through preferences rather than the
 * state bundle.
 */
package com.mirito.nbrb.ui.comment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.ChildActivityHost;

public class CommentActivityGroup extends ChildActivityHost {

	private FrameLayout container;		// activity embed
	EditText inputField;	// comment edit textview
	Button submitButton;
	ProgressDialog progressDialog;
	String commentId = null;
	
	private boolean disabled = false;
	private TextWatcher textWatcher = new CommentTextWatcher(this);

	private View.OnClickListener submitListener = 
			new CommentSubmitListener(this);

	private void setupViews() {
		((RadioButton)findViewById(R.id.channel_radio_btn_time)).setChecked(true);
		
		inputField = (EditText) findViewById(R.id.my_comment_text);
		inputField.addTextChangedListener(textWatcher);
		
		submitButton = (Button) findViewById(R.id.my_comment_btn);
		submitButton.setOnClickListener(submitListener);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading_tip_post_comment));
	}
	
	private void showComments(String type) {
		// commentId is sent as the ID extra, so readArguments must run before the first call.
		Intent intent = new Intent(this, CommentActivity.class);
		intent.putExtra("ID", commentId);
		intent.putExtra("TYPE", type);
		// The previous child view is removed first so that only one list shows at a time.
		container.removeAllViews();
		container.addView(
				startChildActivity(type, intent));
	}

	private void readArguments() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			commentId = bundle.getString("id");
			disabled = bundle.getBoolean("disabled", false);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.comment_activity_group);
		
		container = (FrameLayout) findViewById(R.id.comments_activity_container);
		setupViews();
		
		readArguments();
		
		// Time is the initial tab, matching the radio button checked in setupViews.
		showComments("Time");
		
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The draft is read from preferences; an empty or missing value leaves the field as it is.
		String input = PrefsUtil.getString(this, "stored_comment");
		if(input != null && input.length() != 0) {
			inputField.setText(input);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// store user's input
		String input = inputField.getText().toString();
		// An empty field does not overwrite an earlier draft; the draft is cleared only after a
		// successful post.
		if(input.length() != 0) {
			PrefsUtil.putString(this, "stored_comment", input);
		}
	}

	public void radioClick(View view) {
		switch(view.getId()) {
		// This button closes the group instead of switching tabs.
		case R.id.my_msg_btn:
			finish();
			break;
		case R.id.channel_radio_btn_time:
			showComments("Time");
			break;
		case R.id.channel_radio_btn_no1:
			showComments("Hits");
			break;
		default:
			break;
		}
	}
}

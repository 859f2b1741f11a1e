/*
 * Share editor: the text box starts with the passed title, and the share button's listener calls
 * one of the share methods. Each builds ShareSDK ShareParams from the edited text and the image
 * path from the intent, attaches its own result listener and shares. ShareSDK is started in
 * onCreate and stopped in onDestroy, so sharing works only while the activity lives.
 */
package com.mirito.nbrb.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mirito.nbrb.R;

public class ShareActivity extends LoadingActivity {
	TextView countText;
	EditText contentEdit;
	String sharePath;
	private Button shareButton;
	private String shareTitle;
	int shareType;
	Handler handler;

	ProgressDialog progressDialog;

	TextWatcher textWatcher = new ShareWordCountWatcher(this);
	
	private void initHandler() {
		handler = new ShareResultHandler(this);
	}

	/**
	 * Hides the progress a share method showed, so another share can be started.
	 */
	void resetShareState() {
		hideProgress();
	}
	


	public void shareToQZone() {
		progressDialog.show();
		// QZone gets a title, link, text and image; the edited text fills both title and text.
		QZone.ShareParams sp = new QZone.ShareParams();
		sp.title = contentEdit.getText().toString();
		sp.titleUrl = "www.news.example"; // 标题的超链接
		sp.text = contentEdit.getText().toString();
		sp.imagePath = sharePath;
		Platform qzone = ShareSDK.getPlatform(this, "QZone");
		qzone.setPlatformActionListener(new SharePlatformListener(this));
		qzone.share(sp);
	}

	public void shareByEmail() {
		showProgress();
		// Email takes only the text and the image path, no title.
		Email.ShareParams sp = new Email.ShareParams();
		sp.text = contentEdit.getText().toString();
		sp.imagePath = sharePath;
		Platform email = ShareSDK.getPlatform(this, "Email");
		email.setPlatformActionListener(new ShareAltPlatformListener(this));
		email.share(sp);
	}

	public void shareToWechat() {
		showProgress();
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.title = contentEdit.getText().toString();
		sp.shareType = 2;
		sp.imagePath = sharePath;
		Platform wechat = ShareSDK.getPlatform(this, "Wechat");
		wechat.setPlatformActionListener(new ShareCompletePlatformListener(this));
		wechat.share(sp);
	}

	public void shareToMoments() {
		showProgress();
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.title = contentEdit.getText().toString();
		sp.shareType = 2;
		sp.imagePath = sharePath;
		Platform moments = ShareSDK.getPlatform(this, "WechatMoments");
		moments.setPlatformActionListener(new ShareFinishPlatformListener(this));
		moments.share(sp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_share);
		setTitleText("分享内容");
		countText = (TextView) findViewById(R.id.share_word_count);
		contentEdit = (EditText) findViewById(R.id.share_edit);
		contentEdit.addTextChangedListener(textWatcher);
		shareButton = (Button) findViewById(R.id.share_btn);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍等..");

		// The title fills the edit box, the path is the image every share method attaches, and the
		// share type defaults to 0 when absent.
		shareTitle = getIntent().getStringExtra("com.mirito.nbrb.share_title");
		getIntent().getStringExtra("CATEGORY");
		sharePath = getIntent().getStringExtra("com.mirito.nbrb.share_path");
		shareType = getIntent().getIntExtra("com.mirito.nbrb.share_type", 0);
		contentEdit.setText(shareTitle);
		// initSDK has to run before any share method calls ShareSDK.getPlatform; onDestroy pairs
		// it with stopSDK.
		ShareSDK.initSDK(this);
		initHandler();
		shareButton.setOnClickListener(new ShareButtonClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
}

package com.mirito.nbrb.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.mirito.nbrb.R;

public class MediaActivity extends Activity implements OnCompletionListener, OnErrorListener,
																OnPreparedListener {

	private final String TAG = this.getClass().getSimpleName();

	// 用来播放内容的控件,由view基类中继承,专门用来播放视频、XML来源
	private VideoView videoView;

	// videoView的控制器,视频播放需要设置该属性
	private MediaController mediaController;

	// 加载/准备数据显示动画
	private RelativeLayout loadingLayout;


	// 视频路径
	private Uri videoUri;

	// 视频播放时恢复播放的位置
	private int positionWhenPaused = -1;

	private String defaultUrl = "http://203.0.113.64/sample.html";

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d(TAG, " ---------Complete--------- ");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_videoview);
		// 获取当前videoView
		videoView = (VideoView) findViewById(R.id.videoView);
		loadingLayout = (RelativeLayout) findViewById(R.id.video_loading_layout);
		// 创建播放控制器
		mediaController = new MediaController(this);
		// 设置控制器属性
		videoView.setMediaController(mediaController);
		// 设置videoView错误处理监听
		videoView.setOnErrorListener(this);
		// 设置播放完成监听其
		videoView.setOnCompletionListener(this);
		videoView.setOnPreparedListener(this);
		videoView.setSoundEffectsEnabled(true);
		// If the "URL" extra is missing, videoUri stays null.
		String path = getIntent().getStringExtra("URL");
		if (path != null) {
			videoUri = Uri.parse(path);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d(TAG, " ---------Error--------- ");
		// Returning false reports the error as unhandled, so VideoView's default error handling
		// still applies.
		return false;
	}

	@Override
	public void onPause() {
		// The player is only paused, not released, so that onResume can play on from here.
		positionWhenPaused = videoView.getCurrentPosition();
		// 暂停视频播放
		videoView.pause();

		Log.d(TAG, "OnStop: mPositionWhenPaused = " + positionWhenPaused);
		Log.d(TAG, "OnStop: getDuration  = " + videoView.getDuration());
		super.onPause();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d(TAG, " ---------Prepared---------准备完成");
		// 准备完成隐藏加载动画
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		// -1 means nothing to restore. It is reset after seeking, so a resume without a prior
		// pause does not seek. After a stop, onStart has already set the source again by now.
		if (positionWhenPaused >= 0) {
			videoView.seekTo(positionWhenPaused);
			videoView.start();
			positionWhenPaused = -1;
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		// 设置播放视频来源
		videoView.setVideoURI(videoUri);
		// 设置焦点
		videoView.requestFocus();
		// 开始播放视频
		videoView.start();
		super.onStart();
	}
}

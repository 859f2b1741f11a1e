/*
 * Main screen: a top bar, a sliding side menu whose radio group chooses the tab, and a frame that
 * shows the chosen tab as an embedded child activity through switchTo. onCreate binds the views
 * first, then builds the menu, whose first check already switches to a tab, then starts a version
 * check and a user info load. Header and title views sit in static fields so other code can reach
 * them through the static getters; they point to the latest created instance.
 */
package com.mirito.nbrb.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.update.VersionChecker;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.UrlEncoder;
import com.slidingmenu.lib.SlidingMenu;

import java.util.Observable;
import java.util.Observer;

public class MainActivity extends ChildActivityHost implements Observer {

	/**
	 * Set in bindViews; null until a MainActivity has been created.
	 */
	private static RelativeLayout headerLayout;
	final String TAG = getClass().getSimpleName();

	static TextView titleLeft;
	static TextView titleRight;
	View refreshView;
	ProgressBar progressBar;
	ImageView logoView;
	TextView nameText;
	TextView infoText;
	SlidingMenu slidingMenu;
	ImageButton actionButton;

	MainData data = null;

	private FrameLayout contentFrame;

	private RadioGroup menuRadioGroup;
	View.OnClickListener menuClickListener = new WeatherClickListener(this);

	RadioGroup.OnCheckedChangeListener radioCheckListener = new MainTabCheckListener(this);

	public static RelativeLayout getHeaderLayout() {
		return headerLayout;
	}

	/**
	 * The class name serves as the child id, so each tab class has one slot in the local activity
	 * manager; the frame is cleared first so only the chosen tab's window is shown.
	 */
	final void switchTo(Class<?> actClass) {
		View tabView = startChildActivity(actClass.getName(), new Intent(this, actClass));
		contentFrame.removeAllViews();
		contentFrame.addView(tabView);
	}

	/**
	 * @return the titleLeft
	 */
	public static TextView getTitleLeft() {
		return titleLeft;
	}

	/**
	 * @return the titleRight
	 */
	public static TextView getTitleRight() {
		return titleRight;
	}

	private void bindViews() {
		headerLayout = (RelativeLayout) findViewById(R.id.top_bar_container);
		titleRight = (TextView)findViewById(R.id.topbar_titleright);
		ImageButton menuButton = (ImageButton) findViewById(R.id.topbar_btnmenu);
		// slidingMenu is only read at click time, after initSlidingMenu has set it.
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				slidingMenu.toggle();
			}
		});
		actionButton = (ImageButton) findViewById(R.id.topbar_action);
		actionButton.setOnClickListener(new ForumEntryClickListener(this));
		titleLeft = (TextView) findViewById(R.id.topbar_titleleft);
		contentFrame = (FrameLayout) findViewById(R.id.container);
		refreshView = findViewById(R.id.profile_top_refresh);
		refreshView.setOnClickListener(menuClickListener);
		progressBar = (ProgressBar) findViewById(R.id.profile_top_progressbar);
		logoView = (ImageView) findViewById(R.id.user_menu_avatar);
		nameText = (TextView) findViewById(R.id.user_menu_name);
		infoText = (TextView) findViewById(R.id.user_menu_message);
	}

	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(0);
		slidingMenu.setTouchModeAbove(1);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, 1);
		slidingMenu.setMenu(R.layout.layout_sliding_menu_main);
		// The radio group lives in the menu layout, so it can only be found after setMenu has
		// inflated it.
		menuRadioGroup = (RadioGroup) slidingMenu.findViewById(R.id.menu_item_group);
		menuRadioGroup.setOnCheckedChangeListener(radioCheckListener);
		// The listener is set before check(), so checking the live tab fires switchTo and shows
		// LiveNewsFragmentActivity on first launch.
		menuRadioGroup.check(R.id.tab_live);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the up events of Menu and Back are consumed; their down events and all other keys
		// go to the default dispatch. Menu toggles the side menu, Back asks for confirmation
		// before finishing.
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			if (slidingMenu != null) {
				slidingMenu.toggle();
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("是否确定退出?")
					.setPositiveButton("退出", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							finish();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).show();
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		// bindViews must come before initSlidingMenu, because checking the first tab switches into
		// contentFrame, which bindViews sets.
		bindViews();
		initSlidingMenu();
		// 检查android最新版本
		VersionChecker task = new VersionChecker(this, false);
		task.check(UrlEncoder.encodeUrlPort18010("ANDROID_NEWEST_VERSION_NEW.txt"));
		
		UserInfoLoadTask loadTask = new UserInfoLoadTask(this);
		loadTask.execute();
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}

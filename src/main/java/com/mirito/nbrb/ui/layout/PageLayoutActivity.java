/*
 * Hosts the newspaper page layout screen: a ViewPager of PageFragment pages, a date picker to
 * change the issue, and a popup listing the pages. onCreate builds the views and starts
 * LoadDateTask, which sets date and chains LoadPagesTask, and that task fills pages, the pager and
 * the popup. Listeners and tasks in this package read and write the package-private fields
 * directly, so pages, date and currentPage are state shared among them. The header views come from
 * MainActivity, and the pager is static, so a later instance's initViews replaces it.
 */
package com.mirito.nbrb.ui.layout;

import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.PageInfo;
import com.mirito.nbrb.ui.MainActivity;

import java.util.Calendar;
import java.util.List;

public class PageLayoutActivity extends FragmentActivity {

	final String tag = getClass().getSimpleName();

	/**
	 * Raw list of PageInfo, null until the first successful load. PagesAdapter reads it without a
	 * null check, so the adapter is set on the pager only after the list is filled.
	 */
	List pages = null;

	// 版面中的页面ViewPager
	static ViewPager pager;
	private PagesAdapter pagerAdapter = null;
	DatePickerDialog datePicker = null;

	ProgressBar progressBar;
	TextView titleView;

	// MainActivity的头部布局
	private RelativeLayout headerLayout;
	PopupWindow popupWindow;
	PageListAdapter popupAdapter;
	private RelativeLayout pagerContainer;
	private TextView newsButton;
	TextView dateButton;
	private boolean loaded = false;
	private LinearLayout popupContent;
	private ListView popupList;

	// 记录当前的页码
	int currentPage;

	// 记录版面的日期
	String date;

	final void showPopup(int x, int y) {
		// The popup drops below the header layout.
		popupWindow.showAsDropDown(headerLayout);
	}

	void showPages(List pages) {
		pager.setAdapter(pagerAdapter);
		// Every newly shown list starts at the first page, including after a date change.
		currentPage = 0;// 默认显示第一页
		pager.setCurrentItem(currentPage);
		// 显示版面的名字
		if ((pages != null) && (pages.size() != 0)) {
			String title = ((PageInfo) pages.get(0)).getPageNumber().replace("第", "");
			titleView.setText(title);
		} 
	}

	/**
	 * This field initializer runs before onCreate, so the listener exists by the time initViews
	 * builds the date picker.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new PageDateSetListener(this);

	/**
	 * 初始化视图
	 */
	private void initViews() {
		headerLayout = MainActivity.getHeaderLayout();
		// The right and left title views of MainActivity's header serve as the date and news
		// buttons.
		dateButton = MainActivity.getTitleRight();
		newsButton = MainActivity.getTitleLeft();
		newsButton.setOnClickListener(new OpenNewsListener(this));

		pagerContainer = (RelativeLayout) findViewById(R.id.pagelayout_container);

		// 日期选择控件
		Calendar c = Calendar.getInstance();
		// getParent() is the dialog's context, so this activity must run embedded in a parent
		// activity.
		datePicker = new DatePickerDialog(getParent(), dateSetListener, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dateButton.setOnClickListener(new DatePickerClickListener(this));

		pager = (ViewPager) findViewById(R.id.pagelayout_pagers);
		// Keeps up to four pages on each side of the current one alive, so their WebViews need not
		// reload on nearby swipes.
		pager.setOffscreenPageLimit(4);
		progressBar = (ProgressBar) findViewById(R.id.process_bar);
		titleView = (TextView) findViewById(R.id.title);
		pagerAdapter = new PagesAdapter(this, getSupportFragmentManager());
	}

	/**
	 * Called after each successful page load, so a new popup and adapter replace the old ones.
	 * Title clicks open the popup only after the first such call.
	 */
	final void initPopup() {
		popupContent = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_layout, null);
		popupList = (ListView) popupContent.findViewById(R.id.popup_list);
		popupAdapter = new PageListAdapter(this, pages);
		popupList.setAdapter(popupAdapter);
		popupWindow = new PopupWindow(this);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupContent);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupList.setOnItemClickListener(new PageItemClickListener(this));
		titleView.setOnClickListener(new PageRefreshListener(this));
	}

	/**
	 * Left-pads a one-character string with 0, e.g. 7 becomes 07, while null and longer strings
	 * are returned unchanged.
	 */
	public String padDigits(String digit) {
		if ((digit != null) && (digit.length() == 1)) {
			return "0" + digit;
		}
		return digit;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pagelayout_activity);
		setTitle(R.string.pagelayout_name);
		initViews();
		new LoadDateTask(this).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

/*
 * Main screen that lists weibo statuses in a pull-to-refresh list and links to writing, status
 * details and login. onCreate wires the views and listeners, then calls loadStatuses. That runs
 * LoadStatusesTask when a login is stored and opens the OAuth page otherwise. onResume repeats the
 * login check each time the screen returns: with a login and no statuses held it loads them, and
 * without a login it swaps the list for the bind layout and its login button.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.AuthPreferences;
import com.weibo.api.WeiboApi;

import java.util.List;

public class QQWeiboActivity extends Activity {

  final String TAG = getClass().getSimpleName();

  PullToRefreshListView listView = null;

  StatusAdapter adapter = null;

  private RelativeLayout writeLayout;

  RelativeLayout loadingLayout;

  private ImageButton loginButton;

  private RelativeLayout emptyLayout;

  WeiboApi weiboApi;

  private String[] menuItems = null;
  private String[] menuIcons = null;

  private int pageIndex = 0;

  private void loadMenuItems() {
    menuItems = getResources().getStringArray(R.array.btn_menu_item);
    menuIcons = getResources().getStringArray(R.array.btn_menu_icon);
  }

  public void loadStatuses() {
    // The stored preference decides between fetching and authorizing, so on a first run without a
    // login onCreate opens the OAuth page at once.
    boolean isLoggedIn = AuthPreferences.isLoggedIn(this);
    if (isLoggedIn) {
      new LoadStatusesTask(this).execute(new Void[0]);
    } else {
      startAuthActivity();
    }
  }

  public void startAuthActivity() {
    Intent intent = new Intent();
    intent.setClass(this, OAuthV2WebViewActivity.class);
    intent.putExtra("isRefresh", true);
    startActivity(intent);
  }

  /**
   * Null until a fetch succeeds. onResume takes null as the signal to load, and the item click
   * listener reads statuses by index.
   */
  List statuses = null;

  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_qq_weibo);
    super.onCreate(savedInstanceState);

    loadMenuItems();

    writeLayout = (RelativeLayout) findViewById(R.id.weibo_wiret_layout);
    writeLayout.setOnClickListener(new WriteClickListener(this));

    loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
    emptyLayout = (RelativeLayout) findViewById(R.id.bind_qq_layout);

    loginButton = (ImageButton) findViewById(R.id.btn_quick_login_qq);

    listView = (PullToRefreshListView) findViewById(R.id.my_qq_weibo_list);
    listView.setOnRefreshListener(new RefreshListener(this));

    adapter = new StatusAdapter(this);
    listView.setAdapter(adapter);

    // The listener fields are set during construction, before onCreate runs, so they are not null
    // here.
    listView.setOnItemLongClickListener(itemLongClickListener);

    listView.setOnItemClickListener(itemClickListener);

    loadStatuses();

  }

  @Override
  protected void onResume() {
    super.onResume();
    boolean loggedIn = AuthPreferences.isLoggedIn(this);
    if (loggedIn) {
      // A list that is already held is not fetched again on resume; new data comes from
      // pull-to-refresh instead.
      if (statuses == null) {
        new LoadStatusesTask(this).execute(new Void[0]);
      }
      emptyLayout.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);

    } else {
      // Hides the loading layout so that only the bind prompt is shown.
      loadingLayout.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
      loginButton.setOnClickListener(new LoginClickListener(this));
      listView.setVisibility(View.GONE);

    }
  }

  AdapterView.OnItemClickListener itemClickListener = new StatusClickListener(this);

  AdapterView.OnItemLongClickListener itemLongClickListener = new StatusLongClickListener(this);

}

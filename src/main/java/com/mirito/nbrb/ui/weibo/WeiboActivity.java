/*
 * Shows either the bind panel or the post list, chosen from WeiboSession each time showStatuses
 * runs: on every resume and right after the quick login button. Signing in goes through
 * WeiboAuthHelper, which saves the session before the following showStatuses checks it. The list
 * is rebuilt from the client's statuses as plain "nick: text" lines on every call.
 */
package com.mirito.nbrb.ui.weibo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mirito.nbrb.R;
import com.mirito.nbrb.util.WeiboSession;
import com.weibo.client.WeiboClient;
import com.weibo.model.bean.WeiboStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sina weibo tab: the bind panel while WeiboSession holds no valid session, else the posts
 * the client keeps, newest first.
 */
public class WeiboActivity extends Activity {

  ListView listView;

  private RelativeLayout bindLayout;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_weibo);
    bindLayout = (RelativeLayout) findViewById(R.id.bind_sina_layout);
    listView = (ListView) findViewById(R.id.my_weibo_list);
    findViewById(R.id.btn_quick_login_sina).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        WeiboAuthHelper.authorize(WeiboActivity.this);
        // Called straight after authorize, so a newly saved session takes effect without waiting
        // for the next resume.
        showStatuses();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    showStatuses();
  }

  void showStatuses() {
    boolean loggedIn = WeiboSession.isSessionValid(this);
    bindLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    listView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    if (loggedIn) {
      List<String> texts = new ArrayList<String>();
      // Example: a status by nick A with text hi shows as the line "A: hi".
      for (WeiboStatus status : WeiboClient.getInstance().getStatuses()) {
        texts.add(status.getNick() + ": " + status.getText());
      }
      listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, texts));
    }
  }
}

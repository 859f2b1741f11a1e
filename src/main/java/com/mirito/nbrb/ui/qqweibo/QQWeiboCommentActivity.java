/*
 * Shows the comments on one status, chosen by the STATUS_ID extra, in a pull-to-refresh list.
 * onCreate reads the id, creates the comment list, starts LoadCommentsTask, then binds a
 * CommentAdapter to that same list instance.
 */
package com.mirito.nbrb.ui.qqweibo;

import android.os.Bundle;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.PullToRefreshListView;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.LoadingActivity;

import java.util.LinkedList;
import java.util.List;

public class QQWeiboCommentActivity extends LoadingActivity {

  final String TAG = getClass().getSimpleName();

  PullToRefreshListView listView = null;

  List comments;

  CommentAdapter adapter;

  long statusId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_qq_weibo_comment);
    super.onCreate(savedInstanceState);
    setTitle(R.string.qq_weibo_transmit_comment);

    listView = (PullToRefreshListView) findViewById(2131100019);
    Bundle bundle = this.getIntent().getExtras();
    // The intent must carry extras; if STATUS_ID is missing, getLong returns 0.
    statusId = bundle.getLong("STATUS_ID");
    Log2.debug(TAG, "STATUS_ID: " + statusId);

    listView.setOnRefreshListener(new CommentRefreshListener(this));
    comments = new LinkedList();

    new LoadCommentsTask(this).execute(new String[0]);
    adapter = new CommentAdapter(this, comments);
    listView.setAdapter(adapter);

  }

}

/*
 * Main-screen entry to the forum. It opens the user center when a forum user name is stored in
 * preferences, and the login screen otherwise.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.ui.forum.ForumLoginActivity;
import com.mirito.nbrb.ui.forum.ForumUserCenterGroup;

class ForumEntryClickListener implements View.OnClickListener {
    final MainActivity owner;

    ForumEntryClickListener(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = null;
        // A non-empty "forum_user" preference is the only login check made here; an empty or
        // missing value leads to the login screen.
        if (StringUtil.isNotEmpty(PrefsUtil.getString(owner, "forum_user"))) {
            i = new Intent(owner, ForumUserCenterGroup.class);
        } else {
            i = new Intent(owner, ForumLoginActivity.class);
        }
        owner.startActivity(i);
    }
}

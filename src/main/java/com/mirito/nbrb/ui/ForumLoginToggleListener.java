/*
 * Settings handler that works as a forum login switch. If a forum user is stored, it logs out by
 * clearing the saved user and password; otherwise it opens the login screen.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.view.View;

import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.forum.ForumLoginActivity;

class ForumLoginToggleListener implements View.OnClickListener {
    final SettingsforumActivity owner;

    ForumLoginToggleListener(SettingsforumActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the settings checkbox are handled, and other views fall through. The
        // checkbox's checked state is not changed here.
        switch (v.getId()) {
            case R.id.settings_forum_checkbox:
                if (StringUtil.isNotEmpty(PrefsUtil.getString(owner, "forum_user"))) {
                    // With "forum_user" set to null, the next click takes the login branch.
                    PrefsUtil.putString(owner, "forum_user", null);
                    PrefsUtil.putString(owner, "forum_password", null);
                } else {
                    Intent intent = new Intent(owner, ForumLoginActivity.class);
                    owner.startActivity(intent);
                }
                break;
        }
    }
}

/*
 * Embeds child activities as views inside this activity and passes key-up events on to the
 * enclosing activity group.
 */
package com.mirito.nbrb.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class ChildActivityHost extends ActivityGroup {
	
	/**
	 * The id keys the child in the local activity manager, and the returned decor view is what
	 * callers place into their own layout.
	 */
	public View startChildActivity(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id, intent);
		return window.getDecorView();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		try {
			// getParent() is null when this host is not nested, so the call throws and the host
			// handles the key itself.
			return getParent().onKeyUp(keyCode, event);
		} catch (Exception e) {
			return super.onKeyUp(keyCode, event);
		}
	}

}

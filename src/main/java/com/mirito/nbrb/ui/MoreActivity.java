/*
 * Screen of extra entries whose buttons call onBtnClick; each known button id maps to an Intent,
 * and the about and advertising entries open a fixed web page in WebBrowserActivity through the
 * "url" extra.
 */
package com.mirito.nbrb.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.hualong.framework.ui.WebBrowserActivity;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.comment.FavoriteActivity;
import com.mirito.nbrb.ui.search.SearchActivity;

public class MoreActivity extends Activity {

	public void onBtnClick(View view) {
		Log2.debug("", "more click");
		// Stays null for ids not listed below, so the check at the end starts nothing for them.
		Intent intent = null;
		switch (view.getId()) {
		case R.id.more_btn_comments:
			intent = new Intent(this, FavoriteActivity.class);
			break;
		case R.id.more_btn_favorites:
			intent = new Intent(MoreActivity.this, SearchActivity.class);
			break;
		case R.id.more_btn_about:
			intent = new Intent(this, WebBrowserActivity.class);
			intent.putExtra("url", "http://epaper.example/about/about1_0_iPhone.html");
			break;
		case R.id.more_btn_advertise:
			intent = new Intent(this, WebBrowserActivity.class);
			intent.putExtra("url", "http://epaper.example/about/guangGaoJieQia_Phone.html");
			break;
		case R.id.more_btn_settings:
			intent = new Intent(this, SettingsActivity.class);
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	}
}

package com.mirito.nbrb.ui.livenews;

import android.view.View;

/**
 * 点击事件监听
 */
public interface ItemClickListener {

	/**
	 * 点击事件
	 */
	public void onItemClick(View view);
}

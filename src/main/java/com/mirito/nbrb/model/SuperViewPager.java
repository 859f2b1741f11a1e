/*
 * A ViewPager that treats any nested ViewPager as scrollable, so drags over an inner pager go to
 * it instead of turning the outer page.
 */
package com.mirito.nbrb.model;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class SuperViewPager extends ViewPager {
	public SuperViewPager(Context context) {
		super(context);
	}
	public SuperViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if(v != this && v instanceof ViewPager){
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
	
}

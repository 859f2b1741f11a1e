/*
 * A HorizontalScrollView that reports every scroll-position change to one optional
 * ScrollChangedListener after the base class has handled it. The three constructors only pass
 * through to the platform ones.
 */
package com.mirito.nbrb.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class  MyHorizontalScrollView  extends HorizontalScrollView {
	private ScrollChangedListener scrollListener = null;
	
	public MyHorizontalScrollView(Context context) {
		super(context);
	}
	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener != null){
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}
	}
	
	/**
	 * Replaces any earlier listener. Passing null stops forwarding.
	 */
	public void setOnScrollChangedListener(ScrollChangedListener listener){
		scrollListener = listener;
	}

}

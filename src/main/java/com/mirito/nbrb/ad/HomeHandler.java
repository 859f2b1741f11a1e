/*
 * Runs on AdHomeView's thread and turns AdRotator's messages into view changes. 0 and 1 report
 * rotation start and end to homeLoadListener, 2 shows the picture tagged 0, and 3 shows the
 * picture whose tag equals arg1 and plays owner.animation on it.
 */
package com.mirito.nbrb.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeHandler extends Handler{
	final AdHomeView owner;
	HomeHandler(AdHomeView owner){
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0://线程启动
			if(owner.homeLoadListener != null){
				owner.homeLoadListener.onRotationStart();
			}
			break;
		case 1://线程结束
			if(owner.homeLoadListener != null){
				owner.homeLoadListener.onRotationEnd();
			}
			break;
		case 2:
			View firstPicture = owner.findViewWithTag(0);
			firstPicture.setVisibility(View.VISIBLE);
			break;
		case 3://轮播动画
			int tag = msg.arg1;
			View picture = owner.findViewWithTag(tag);
			picture.setVisibility(View.VISIBLE);
			// Only Fade and Push have an animation; other types show the picture at once.
			if (owner.animation != null) {
				picture.startAnimation(owner.animation);
			}
			break;
		default:
			break;
		}
	}
}

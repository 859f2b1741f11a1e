/*
 * Callbacks fired by AdHomeView's handler when home-page rotation starts and ends.
 */
package com.mirito.nbrb.ad;

public interface HomeLoadListener {
	void onRotationStart();
	void onRotationEnd();
}

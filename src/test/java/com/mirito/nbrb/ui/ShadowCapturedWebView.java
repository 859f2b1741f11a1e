/*
 * Replaces WebView.capturePicture under Robolectric with a recorded white picture, so code that
 * saves the article page as an image gets a picture instead of null.
 */
package com.mirito.nbrb.ui;

import android.graphics.Color;
import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric shadow, the renderer's stand-in: Robolectric's WebView renders no page and its
 * capturePicture() returns null, so the article's share would always fail. Its capture is a
 * blank page as wide as the article.
 */
@Implements(WebView.class)
public class ShadowCapturedWebView extends ShadowWebView {

	@RealObject
	private WebView view;

	@Implementation
	protected Picture capturePicture() {
		Picture page = new Picture();
		// The width comes from the WebView's parent, so the view must sit inside a parent View or
		// this cast throws; the height is fixed at 100 and only a white fill is drawn.
		page.beginRecording(((View) view.getParent()).getWidth(), 100).drawColor(Color.WHITE);
		page.endRecording();
		return page;
	}
}

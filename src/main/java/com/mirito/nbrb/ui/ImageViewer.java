/*
 * Opens the URL of an AdModel, passed under data_model, in a zoomable WebView and shows the
 * model's title; without a model nothing is loaded. setup chooses the default zoom from screen
 * density and keeps the loading layout in loadingView next to the WebView, whose
 * ImageViewerWebClient is built with this activity.
 */
package com.mirito.nbrb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.AdModel;

public class ImageViewer extends LoadingActivity{
    
    public static final String TAG = ImageViewer.class.getSimpleName();
    
    WebView         webView;
    
    RelativeLayout   container;
    
    View            loadingView;
    
    private void setup(){
    	webView = (WebView)findViewById(R.id.image_webview);
    	WebSettings settings = webView.getSettings();
    	settings.setBuiltInZoomControls(true);
    	settings.setSupportZoom(true);
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// 120 dpi maps to CLOSE, 160 to MEDIUM and 240 to FAR; any other density, such as 320,
    	// falls back to MEDIUM.
    	switch (dm.densityDpi) {
		case 120:
			settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			break;
		case 160:
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			break;
		case 240:
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			break;
		default:
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			break;
		}
    	
    	container = (RelativeLayout)findViewById(R.id.web_viewer_container);
    	loadingView = getLoadingLayout();
    	
    	Intent intent = getIntent();
    	
    	AdModel model = (AdModel) intent.getSerializableExtra("data_model");
    	
        // The web client and the title are set only when a model came with the intent.
        if(model != null){
        	webView.setWebViewClient(new ImageViewerWebClient(this));
        	MyApplication.getInstance();
        	webView.loadUrl(model.getUrl());
            setTitleText(model.getTitle()); //显示标题
        }   
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The layout is set before super.onCreate, and setup, which looks views up by id, runs
    	// after both.
    	setContentView(R.layout.image_view);
    	super.onCreate(savedInstanceState);
    	setup();
    }
}

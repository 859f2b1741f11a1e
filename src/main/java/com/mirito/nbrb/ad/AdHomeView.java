/*
 * Home-page ad view that stacks every picture of a loaded ad as an invisible ImageView and reveals
 * the pictures one by one. onLoadFinished builds the reveal animation, filters by display type,
 * adds the pictures tagged with their index and starts an AdRotator thread. That thread posts
 * numbered messages to handler, which shows the pictures on the UI thread and tells
 * homeLoadListener when rotation starts and ends. With no ad data, rotation ends at once.
 */
package com.mirito.nbrb.ad;

import android.content.Context;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.mirito.nbrb.util.UrlEncoder;

/**
 * 首页广告视图，有多张图片时依次轮播
 */
public class AdHomeView extends AdBaseView {
	
	final String tag = getClass().getSimpleName();
	/**
	 * Created with the view, so it uses the Looper of the thread that builds the view; this is
	 * what lets AdRotator's background thread change the views through it.
	 */
	Handler handler = new HomeHandler(this);
	HomeLoadListener homeLoadListener;
	Animation animation;
	
	public AdHomeView(Context context){
		super(context);
		setupBackground();
	}
	
    private void setupBackground() {
        setBackgroundColor(getResources().getColor(android.R.color.black));
    }
    
    @Override
    public void onLoadStart(){
    	// 首页广告加载开始时无需处理
    }

	@Override
    public void onLoadFinished(AdData data) {
    	if(data != null){
	        // 根据动画类型创建轮播动画
    		 if(data.getAnimationType() != null){
    			 String animType = data.getAnimationType();
    			 // Only Fade and Push create an animation; other types leave animation as it was.
    			 if (animType.equalsIgnoreCase("Fade")) {
    				 animation = new AlphaAnimation(0.0f, 1.0f);
    			 } else if (animType.equalsIgnoreCase("Push")) {
    				 animation = new TranslateAnimation(
    						Animation.RELATIVE_TO_PARENT, 0.0f,
    						Animation.RELATIVE_TO_PARENT, 0.0f,
    						Animation.RELATIVE_TO_SELF, 1.0f,
    						Animation.RELATIVE_TO_SELF, 0.0f);
    			 } else if (animType.equalsIgnoreCase("MoveIn")) {
    				 
    			 } else if (animType.equalsIgnoreCase("Reveal")) {
    				 
    			 }
    		 }
    		 if(data.getInterval() != null){
    			 if(animation != null){
    				 // Interval is in seconds: "3" gives a 3000 ms animation.
    				 animation.setDuration(Integer.parseInt(data.getInterval()) * 1000);  
    			 }
    			 
    		 }
    		// 显示方式不匹配时不显示广告
            try {
                // The ad is shown when either side has no type, or when the view's enum name
                // contains the server's type in upper case; for example, ONCE_OR_LOOP accepts
                // "once" and "loop". A mismatch returns before any picture or rotation is set up.
                if ((getDisplayType() == null || data.getDisplayType() == null)
                        || getDisplayType().name().contains(data.getDisplayType().toUpperCase())) {
                } else {
                    return;
                }
            } catch (Exception e) {
                Log2.error(tag, "", e);
            }
        	
    		if(data.getItems() != null ){
    			// A reload replaces the pictures of the previous load.
    			this.removeAllViews();
    			for(int i = 0; i < data.getItems().size(); i++){
    				AdItem item = (AdItem) data.getItems().get(i);
    				ImageView imageView = new ImageView(getContext());
    				String url = UrlEncoder.encodeUrlTel(item.getImageUrl());
    				ImageLoader.loadImage(item.getImageUrl(), url, new HomeImageListener(this, imageView));
    				imageView.setVisibility(android.view.View.INVISIBLE);
    				// HomeHandler finds each picture by this Integer tag, and message 3's arg1
    				// carries the index.
    				imageView.setTag(i);
    				this.addView(imageView);
    			}
    		}
    		// 启动线程进行轮播
    	    AdRotator rotator = new AdRotator(this, data); 
    	    // The thread starts even when items is null; AdRotator then posts only the end
    	    // message.
    	    new Thread(rotator).start();
    	}else{
    		if(homeLoadListener != null){
    			homeLoadListener.onRotationEnd();
    		}
    	}
    }
    
    public HomeLoadListener getOnHomeLoadListener(){
    	return homeLoadListener;
    }
    
    public void setOnHomeLoadListener(HomeLoadListener loadListener){
    	this.homeLoadListener = loadListener;
    }
}

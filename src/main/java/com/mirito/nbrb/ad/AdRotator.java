/*
 * Background timer for AdHomeView's rotation. It posts 0 (start) and 2 (show the first picture),
 * then 3 with arg1 = i for each later picture, waiting between them, and always ends with 1.
 */
package com.mirito.nbrb.ad;

import android.os.Message;

import com.hualong.framework.log.Log2;

class AdRotator implements Runnable{
	final AdHomeView owner;
	AdData data;
	
	public AdRotator(AdHomeView owner, AdData data){
		this.owner = owner;
		this.data = data;
	}
	@Override
	public void run() {
		//通知开始轮播
		try {
			if(data != null && data.getItems() != null){
				owner.handler.sendEmptyMessage(0);
				int size = data.getItems().size();
				if(size >= 1){
					//第一张
					owner.handler.sendEmptyMessage(2);
					//后续张
    				for(int i = 1; i < size; i++){
    		    		Message msg = owner.handler.obtainMessage();
    		    		msg.what = 3;
    		    		msg.arg1 = i;
    		    		owner.handler.sendMessage(msg);
    	    			try {
		    				// With 3 items and interval "2": picture 1 shows together with picture
		    				// 0, picture 2 comes 4 s later (2 s plus the 2 s gap), and the end
		    				// message 2 s after that. A null or non-numeric interval is logged and
		    				// skips the waits.
		    				Thread.sleep(Integer.parseInt(data.getInterval()) * 1000);
		    				if(i != size -1){
		    					Thread.sleep(1 * 2000);
		    				}
		    			} catch (NumberFormatException e1) {
		    				Log2.error(owner.tag, "", e1);
		    			} catch (InterruptedException e1) {
		    				Log2.error(owner.tag, "", e1);
		    			}
        		    }
				}
			}
        } catch (Exception e) {
            Log2.error(owner.tag, "", e);
        }
		owner.handler.sendEmptyMessage(1);
	}
}

/*
 * Handles the load-more gesture on the hot comments list. Logged-in users trigger
 * owner.loadComments("", true). For everyone else the refresh indicator is only cleared, so the
 * list does not keep spinning.
 */
package com.mirito.nbrb.ui.fm;

import com.hualong.framework.log.Log2;
import com.hualong.framework.view.OnLoadMoreListener;
import com.mirito.nbrb.MyApplication;

class HotCommentLoadMoreListener implements OnLoadMoreListener{

    final HotCommentsFragment owner;
    
	HotCommentLoadMoreListener(HotCommentsFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		try{
			if(MyApplication.isLoggedIn()){
				owner.loadComments("", true);
			}else{
				owner.listView.onRefreshComplete();
			}
		}catch(Exception ex){
			Log2.error(owner.TAG, ex.getMessage(), ex);
		}
	}

}

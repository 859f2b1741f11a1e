/*
 * Loads one day's hot comment list off the UI thread and merges it into the owner's per-date map.
 * Called with no argument, it takes the date from TopApi's update marker and remembers it as
 * defaultDate; called with an argument, it uses that date. The background step writes currentDate.
 * The UI step then uses it as the key in commentsByDate, pushes the whole map to the adapter and
 * expands the groups. onPreExecute hides the more button and shows progress until the result
 * arrives.
 */
package com.mirito.nbrb.ui.fm;

import android.os.AsyncTask;
import android.view.View;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.api.TopApi;
import com.mirito.nbrb.util.CommonUtils;

import java.util.Calendar;
import java.util.List;

public class LoadHotCommentsTask extends AsyncTask<String, Void, List> {

    final HotCommentsFragment owner;

    public LoadHotCommentsTask(HotCommentsFragment owner) {
        this.owner = owner;
    }

	protected List loadHotComments(String... params){
	    List comments = null;
    	try {
    		String date = null;
    		if(params.length == 0){
    		    date = TopApi.getPopularCommentUpdate();
    		    // A missing or empty marker falls back to today's date in compact form. A present
    		    // marker is trimmed so stray whitespace does not reach the request or the map key.
    		    if(date == null || date.length() == 0){
    		        date = CommonUtils.formatDateCompact(Calendar.getInstance().getTime());
    		    }else{
    		        date = date.trim();
    		    }
                owner.defaultDate = date;
    		}else{
    			date = params[0];
    		}
            comments = TopApi.getPopularCommentTopList(date);
            // currentDate changes only when the list fetch did not throw, so after a failure the
            // previous key stays in place.
            owner.currentDate = date;
		} catch (Exception ex) {
			Log2.error(owner.TAG, ex.getMessage(), ex);
		}
    	return comments;
    }

	@SuppressWarnings("unchecked")
	protected void showHotComments(List comments) {
		super.onPostExecute(comments);
		
	    owner.emptyView.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);
		owner.listView.onRefreshComplete();
		owner.moreButton.setVisibility(View.VISIBLE);
		owner.loadingProgress.setVisibility(View.GONE);
    	
    	// A null result means the load failed, so the more button is hidden and made unclickable,
    	// and the map shown is left unchanged.
    	if (comments == null) {
    		owner.moreButton.setVisibility(View.GONE);
    		owner.moreButton.setClickable(false);
    	} else {
    		owner.comments = comments;
            owner.commentsByDate.put(owner.currentDate, comments);
            owner.adapter.setData(owner.commentsByDate);
    		owner.adapter.notifyDataSetChanged();
    		owner.expandGroups();
    		owner.moreButton.setClickable(true);
    	}
	}

	@Override
	protected List doInBackground(String... params) {
		return loadHotComments(params);
	}

	@Override
	protected void onPostExecute(List result) {
		showHotComments(result);
	}

	@Override
    protected void onPreExecute() {
	    super.onPreExecute();
	    owner.moreButton.setVisibility(View.INVISIBLE);
	    owner.loadingProgress.setVisibility(View.VISIBLE);
	}
}

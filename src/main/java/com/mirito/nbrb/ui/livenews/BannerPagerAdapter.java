/*
 * Feeds the top-news banner ViewPager from a list that mixes Article and AdView entries. Each
 * Article page is inflated from a layout and filled with topic and live badges, title and icon.
 * The icon loads asynchronously through BannerIconCallback, which reads screenWidth. Each AdView
 * entry is used directly as its page. A click on an article page goes through BannerClickListener
 * to clickListener, which is given no position. The page key is the view itself, and pages are
 * rebuilt whenever notifyDataSetChanged runs.
 */
package com.mirito.nbrb.ui.livenews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
	
	/**
	 * Holds Article and AdView entries, or null until setItems or getItems runs.
	 */
	private List items = null;
	
	private Context context;
	
	/**
	 * Read by BannerClickListener when a page is clicked. It may stay null, and then clicks do
	 * nothing.
	 */
	ItemClickListener clickListener = null;
	
	/**
	 * Read once from the display at construction and used by BannerIconCallback to size images.
	 */
	int screenWidth = 0;
	
	public BannerPagerAdapter(Context context) {
		this.context = context;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 取出要显示的项
		Object item = null;
		// With no list, item stays null and the null falls through to the article branch.
		if (items != null) {
			item = items.get(position);
		}
		
		View view = null;
		// An AdView is its own page view, so the same instance is added to the container.
		if (item instanceof AdView) {
			view = (AdView) item;
			container.addView(view);
		} else {
			// Any entry that is not an AdView is cast to Article. A null entry gives an inflated
			// page with no content that still has a click listener.
			Article article = (Article) item;
			view = View.inflate(context, R.layout.news_header_item, null);
			ImageView topicIcon = (ImageView) view.findViewById(R.id.news_header_topic_icon);
			ImageView liveIcon = (ImageView) view.findViewById(R.id.news_header_live_icon);
			ImageView imageView = (ImageView) view.findViewById(R.id.news_header_icon_view);
			ProgressBar imageProgress = (ProgressBar) view.findViewById(R.id.news_header_icon_loading);
			TextView titleView = (TextView) view.findViewById(R.id.news_header_title_view);
			
			if (article != null) {
				if (article.isTopic()) {
					topicIcon.setVisibility(View.VISIBLE);
				} else {
					topicIcon.setVisibility(View.INVISIBLE);
				}
				
				if (article.isLive()) {
					liveIcon.setVisibility(View.VISIBLE);
				} else {
					liveIcon.setVisibility(View.INVISIBLE);
				}
				
				// An empty or null title hides the title view instead of showing a blank line.
				if (TextUtils.isEmpty(article.getTitle())) {
					titleView.setVisibility(View.GONE);
				} else {
					titleView.setText(Html.fromHtml(article.getTitle()));
					titleView.setVisibility(View.VISIBLE);
				}
				
				String imageUrl = article.getIconUrl();
				// The loader gets both the raw URL and the encoded URL. The callback gets this
				// page's spinner and image view.
				ImageLoader.loadImage(imageUrl, UrlEncoder.encodeUrlPort18010(imageUrl), 
						new BannerIconCallback(this, imageProgress, imageView));
			}
			
			view.setOnClickListener(new BannerClickListener(this));
			
			container.addView(view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view, AdView pages included, lets instantiateItem add the same view again
		// later without it already having a parent.
		container.removeView((View) object);
	}

	public void setClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Pages already instantiated are rebuilt on the next notifyDataSetChanged (getItemPosition).
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the page view itself as the key.
		return view == object;
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}
	
	/**
	 * Creates an empty list on first use so callers can add to it. The list returned is the live
	 * one, so entries added to it become pages after notifyDataSetChanged.
	 */
	public List getItems() {
		if (items == null) {
			items = new ArrayList();
		}
		return items;
	}
}

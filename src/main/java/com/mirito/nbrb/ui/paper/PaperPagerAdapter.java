/*
 * Supplies the swipeable strip of article images in the list header. For each position it inflates
 * a fresh view, sets the corner marks and title, and starts an image load whose PagerImageCallback
 * sizes the picture to screenWidth. It also attaches a PagerClickListener that reports taps to the
 * registered OnPaperClickListener. Views are not recycled: destroyItem only removes them from the
 * container.
 */
package com.mirito.nbrb.ui.paper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class PaperPagerAdapter extends PagerAdapter {

    public PaperPagerAdapter(Context context) {
        this.context = context;
        // Read once here, in pixels; PagerImageCallback scales each image to this width.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    List items = null;
    OnPaperClickListener clickListener = null;

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    private Context context;
    int screenWidth = 0;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Article article = null;
        View pagerItem = View.inflate(context, R.layout.pagerlayout_pager_item, null);
        ImageView topLeft = (ImageView) pagerItem.findViewById(R.id.topLeft);
        ImageView topRight = (ImageView) pagerItem.findViewById(R.id.topRight);
        ImageView thumbnail = (ImageView) pagerItem.findViewById(R.id.pager_thumbnail);
        ProgressBar progress = (ProgressBar) pagerItem.findViewById(R.id.pager_progress);
        TextView titleView = (TextView) pagerItem.findViewById(R.id.pager_title);
        // When items is null the inflated view is still added, but without content or a click
        // handler.
        if (items != null) {
            article = (Article) items.get(position);
        }
        if (article != null) {
            // INVISIBLE rather than GONE keeps the mark's space, so the item layout is the same
            // whether or not the article has a mark.
            if (article.hasLeftMark()) {
                topLeft.setVisibility(View.VISIBLE);
            } else {
                topLeft.setVisibility(View.INVISIBLE);
            }
            if (article.hasRightMark()) {
                topRight.setVisibility(View.VISIBLE);
            } else {
                topRight.setVisibility(View.INVISIBLE);
            }
            titleView.setText(article.getTitle());
            String imageUrl = article.getImageUrl();
            ImageLoader.loadImage(imageUrl, UrlEncoder.encodeUrlPort18010(imageUrl), new PagerImageCallback(this, progress, thumbnail));
            pagerItem.setOnClickListener(new PagerClickListener(this, position));
        }
        container.addView(pagerItem);
        return pagerItem;
    }

    public void setClickListener(OnPaperClickListener click) {
        this.clickListener = click;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself as the page object, so an identity comparison
        // matches the two.
        return view == obj;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

}

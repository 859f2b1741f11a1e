/*
 * Pager adapter for the picture album, with one page per URL in the array given at construction.
 * instantiateItem inflates a page, wires the tap and zoom listeners, and starts an image load
 * whose callback fills the page; destroyItem removes the page again. Each page's view is also its
 * key object, which isViewFromObject checks by identity.
 */
package com.mirito.nbrb.ui;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.R;
import com.mirito.nbrb.util.UrlEncoder;
import com.polites.android.GestureImageView;

import java.lang.ref.WeakReference;

class PicturePagerAdapter extends PagerAdapter {
	/**
	 * The album activity is held weakly, and AlbumToggleListener reads it through this field and
	 * skips the tap once it has been collected.
	 */
	WeakReference albumRef;
	private String[] pictureUrls = null;
	/**
	 * One toggle listener is shared by every page.
	 */
	private OnClickListener clickListener = new AlbumToggleListener(this);

	public PicturePagerAdapter(ShowPicAlbum activity, String[] urls) {
		albumRef = new WeakReference(activity);
		this.pictureUrls = urls;
	}

	@Override
	public int getCount() {
		// A null array yields zero pages.
		return pictureUrls != null ? pictureUrls.length : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With a null parent, the layout attributes of the root element in the XML are not
		// applied.
		View itemView = LayoutInflater.from((ShowPicAlbum)albumRef.get()).inflate(
				R.layout.pictrue_loading2, null);
		itemView.setOnClickListener(this.clickListener);

		GestureImageView imageView = (GestureImageView) itemView
				.findViewById(R.id.pic);
		imageView.setOnTouchListener(new ZoomTouchListener(this, imageView));

		TextView captionView = (TextView) itemView
				.findViewById(R.id.picture_caption);
		captionView.setVisibility(View.GONE);

		ProgressBar progress = (ProgressBar) itemView
				.findViewById(R.id.picture_loading_bar);

		// A null URL leaves the page with its spinner showing and no image; the loader is given
		// both the raw URL and its port-18010 encoded form.
		if (this.pictureUrls[position] != null) {
			ImageLoader.loadImage(this.pictureUrls[position],
					UrlEncoder.encodeUrlPort18010(this.pictureUrls[position]),
					new PictureLoadListener(this, imageView, progress));
		}
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(((View) object));
	}
}

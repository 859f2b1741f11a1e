/*
 * Feeds the archive grid with image articles that NewsActivity.updateGridData passes in through
 * setItems. Each cell reuses its GridViewHolder when the recycled view has one, clears the old
 * thumbnail and starts an asynchronous thumbnail load. It then shows the title, plus a picture
 * count when the article has more than one image.
 */
package com.mirito.nbrb.ui.paper;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class PaperGridAdapter extends BaseAdapter {

    private Context context; // adapter的归属

    public PaperGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts the entries separated by "%%" in an article's image list, so "a.jpg%%b.jpg%%c.jpg"
     * gives 3 and text without the separator gives 1.
     */
    private int countSegments(String text) {
        return text.split("%%").length;
    }

    private List items = null;

    public List getItems() {
        return this.items;
    }

    public void setItems(List itemList) {
        this.items = itemList;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        // A recycled view is reused only if it carries a holder; otherwise a new cell is inflated
        // and its holder is attached as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (GridViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.pagelayout_gridview_item_article, null);
            holder = new GridViewHolder(this);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.grid_thumbnail);
            holder.titleView = (TextView) convertView.findViewById(R.id.grid_title);
            holder.countView = (TextView) convertView.findViewById(R.id.imgNum);
            convertView.setTag(holder);
        }
        // Cleared before the new load starts, so a recycled cell does not keep showing the
        // previous article's picture.
        holder.thumbnail.setImageDrawable(null); // clear last thumbnail
        Article item = (Article) getItem(position);
        if (item != null) {
            String imageUrl = item.getImageUrl();
            // The loader receives the raw URL and the form produced by
            // UrlEncoder.encodeUrlPort18010; its callback sets the result on this holder's
            // thumbnail.
            ImageLoader.loadImage(imageUrl, UrlEncoder.encodeUrlPort18010(imageUrl), new GridImageCallback(this, holder));
            String title = item.getTitle();
            if (title != null) {
                holder.titleView.setText(Html.fromHtml(title));
            } else {
                holder.titleView.setText("");
            }
            int num = countSegments(item.getImages());
            // The count badge appears only for two or more images; a single image hides it.
            if (num > 1) {
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(String.valueOf(num));
            } else {
                holder.countView.setVisibility(View.GONE);
            }
        } else {
            holder.thumbnail.setTag(null);
            holder.titleView.setText("");
            holder.countView.setVisibility(View.GONE);
        }
        return convertView;
    }

}

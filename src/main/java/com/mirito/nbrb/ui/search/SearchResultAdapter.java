/*
 * Adapter for the search result list. It shows each Article's title as HTML with every occurrence
 * of the current keyword wrapped in blue font markup, its subtitle as HTML, and a thumbnail when
 * there is an image URL. Rows reuse their views through a SearchViewHolder stored as the row's
 * tag. Thumbnails load asynchronously, and the icon is tagged with its URL so SearchImageCallback
 * can find it in listView when the image arrives. SearchActivity and SearchTask set the items and
 * keyword from outside and then call notifyDataSetChanged.
 */
package com.mirito.nbrb.ui.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    
    
    /**
     * Can be null after setItems(null); getCount counts that as empty.
     */
    private List items = null;
    ListView listView;
    /**
     * 关键字字符串
     */
    private String keyword;

    public SearchResultAdapter(Context context, ListView listView) {
        this.context = context;
        this.items = new ArrayList();
        this.listView = listView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Each Article id must be a decimal number string; for example, "123" gives 123.
        return Long.parseLong(((Article) items.get(position)).getId());
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_list_item, null);
            holder = new SearchViewHolder(SearchResultAdapter.this);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.imageContainer = (RelativeLayout) convertView.findViewById(R.id.image_l);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        // Built even when keyword is null, but it is used only when both the title and the keyword
        // are set.
        String highlighted = "<font color='blue'>" + keyword + "</font>";
        Article item = (Article) getItem(position);
        String titleString = item.getTitle();
        if (titleString != null && keyword != null) {
            // literal replacement, the keyword is user input and not a pattern
            titleString = titleString.replace(keyword, highlighted);
        }
        if (titleString != null) {
            holder.title.setText(Html.fromHtml(titleString));
        } else {
            holder.title.setText("");
        }

        String subtitleString = item.getSubtitle();
        if (StringUtil.isNotEmpty(subtitleString)) {
            holder.subtitle.setText(Html.fromHtml(subtitleString));
        } else {
            holder.subtitle.setText("");
        }
        String iconUrl = item.getImageUrl();
        if (iconUrl == null || iconUrl.length() == 0) {
            // Clearing the tag and the bitmap keeps a reused row from showing, or later receiving,
            // the picture of a previous item.
            holder.icon.setTag(null);
            holder.icon.setImageBitmap(null);
            holder.imageContainer.setVisibility(View.GONE);
        } else {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.icon.setTag(iconUrl);
            // The plain URL, which is also the icon's tag, is passed together with a form encoded
            // by UrlEncoder; SearchImageCallback looks up the view by the tag it is given.
            ImageLoader.loadImage(iconUrl, UrlEncoder.encodeUrlPort18010(iconUrl), new SearchImageCallback(SearchResultAdapter.this));
        }
        return convertView;
    }

}

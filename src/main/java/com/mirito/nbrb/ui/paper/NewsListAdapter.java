/*
 * Adapts the paper's pages to the expandable list: each ArticlePage is a group showing its name
 * and date, and its articles are the children. A child that is an AdView is returned as its own
 * row. An Article child is drawn through a ChildViewHolder with its title, a shortened summary, a
 * read count taken from countMap and an optional thumbnail loaded asynchronously. NewsActivity
 * hands in the page list with setGroups and then notifies the list.
 */
package com.mirito.nbrb.ui.paper;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 报纸页
 */
public class NewsListAdapter extends BaseExpandableListAdapter {

    public final String logTag = getClass().getSimpleName();

    private Context context;

    public NewsListAdapter(Context context, List papers) {
        this.context = context;
        // A null list is replaced by an empty one so that the group methods can index it;
        // setGroups, by contrast, stores whatever it receives.
        if (papers == null) {
            this.groups = new ArrayList();
        } else {
            groups = papers;
        }
    }

    private List groups = null;

    // <String articleId , String count>
    private HashMap countMap;

    // count map
    public void setCountMap(HashMap countMap) {
        // The map is read while rows are drawn in getChildView, so new counts appear once the rows
        // are redrawn.
        this.countMap = countMap;
    }

    public void setGroups(List groups) {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Expects a non-null article list; getChildrenCount reports 0 for a null list, so the list
        // view asks no children of such a page.
        return ((ArticlePage) groups.get(groupPosition)).getArticles().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object obj = getChild(groupPosition, childPosition);
        if (obj != null) {
            // An ad placed among a page's articles is already a view, so it is returned as is and
            // convertView is ignored.
            if (obj instanceof AdView) {
                convertView = (AdView) obj;
            } else {
                ChildViewHolder holder = null;
                // A new row and holder are built when there is no view to reuse or when the
                // recycled view carries no holder tag.
                if (convertView == null || (holder = (ChildViewHolder) convertView.getTag()) == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.pagelayout_listview_item_article, null);
                    holder = new ChildViewHolder(this);
                    holder.titleView = (TextView) convertView.findViewById(R.id.article_title);
                    holder.summaryView = (TextView) convertView.findViewById(R.id.summary_view);
                    holder.countView = (TextView) convertView.findViewById(R.id.count_view);
                    holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
                    holder.imageContainer = (RelativeLayout) convertView.findViewById(R.id.image_container);

                    convertView.setTag(holder);
                }
                Article article = (Article) getChild(groupPosition, childPosition);

                if (article.getTitle() != null) {
                    holder.titleView.setText(Html.fromHtml(article.getTitle()));
                } else {
                    holder.titleView.setText("");
                }

                String body = "";
                if (StringUtil.isNotEmpty(article.getSummary())) {
                    body = article.getSummary();
                }

                // Counts are strings: a missing entry, "0" or "-1" leaves the count view empty,
                // and any other value is formatted with the page_article_countview_pattern string.
                String count = "0";
                if (countMap != null && countMap.containsKey(article.getId())) {
                    count = (String) countMap.get(article.getId());
                }
                // The summary limit starts at max_text_lenght and is replaced by
                // max_text_lenght_with_image when the article has a thumbnail.
                int maxLength = context.getResources().getInteger(R.integer.max_text_lenght);
                if (count.equals("0") || count.equals("-1")) {
                    holder.countView.setText("");
                } else {
                    holder.countView.setText(context.getString(R.string.page_article_countview_pattern, count));
                }

                // 缩略图
                holder.thumbnail.setImageDrawable(null); // reset image
                String thumbUrl = article.getImageUrl();
                // Only a non-empty URL shows the image container and starts a load whose
                // ChildImageCallback fills this holder's thumbnail; otherwise the container is
                // hidden.
                if (thumbUrl != null && thumbUrl.length() != 0) {
                    maxLength = context.getResources().getInteger(R.integer.max_text_lenght_with_image);
                    holder.imageContainer.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(thumbUrl, UrlEncoder.encodeUrlPort18010(thumbUrl), new ChildImageCallback(this, holder));
                } else {
                    holder.imageContainer.setVisibility(View.GONE);
                }

                // 摘要内容
                int len = body.length();
                // A long summary is cut to maxLength - 1 characters plus an ellipsis, so the
                // result is exactly maxLength long; with a limit of 40, a 100-character summary
                // becomes 39 characters and "…".
                if (len > maxLength) {
                    body = body.substring(0, maxLength - 1) + "…";
                }
                // Line breaks become spaces so that the summary reads as one run of text.
                holder.summaryView.setText(body.replace("\n", " "));
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A page whose article list is null counts as having no children.
        List items = ((ArticlePage) groups.get(groupPosition)).getArticles();
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, so a page's id shifts when removeEmptyGroups drops an earlier
        // page.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pagelayout_listview_item_page, null);
            holder = new GroupViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.group_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.group_date);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ArticlePage page = (ArticlePage) groups.get(groupPosition);
        holder.titleView.setText(page.getPageName());
        holder.dateView.setText(page.getPageDate());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

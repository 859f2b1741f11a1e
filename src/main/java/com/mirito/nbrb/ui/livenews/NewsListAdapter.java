/*
 * Binds a mixed list of Article and AdView entries to a ListView. AdView entries are returned as
 * their own rows. Article rows are inflated once and then recycled through a NewsViewHolder kept
 * in the view tag. Each article row gets its title, a comment count, a summary trimmed to a length
 * that depends on whether an icon exists, topic and live badges, and a grey title once read. Icons
 * load asynchronously. The trimmed URL is stored in the icon view's tag so that NewsIconCallback
 * can drop results for a row that has since been recycled.
 */
package com.mirito.nbrb.ui.livenews;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {


	/**
	 * Holds Article and AdView entries, or null until setItems or getItems runs.
	 */
	private List items = null;
	private Context context;

	public NewsListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Counts Article entries in positions 0 to position−1, skipping ads. For items [Article, Ad,
	 * Article, Article] and position 3 the result is 2. position must not exceed the list size.
	 */
	public int countArticlesBefore(int position) {
		int count = 0;
		if (items != null) {
			for (int i = 0; i < position; ++i) {
				if (items.get(i) instanceof Article) {
					++count;
				}
			}
		}
		return count;
	}

	/**
	 * Creates an empty list on first use. The live list is returned, so callers can add to it in
	 * place.
	 */
	public List getItems() {
		if (items == null) {
			items = new ArrayList();
		}
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change when entries are inserted before a row.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		NewsItemType type = NewsItemType.Type_Article;
		Object item = getItem(position);
		// Only an AdView counts as an advertisement. Any other entry, null included, is treated as
		// an article.
		if (item instanceof AdView) {
			type = NewsItemType.Type_Advertisement;
		}
		return type.ordinal();
	}

	@Override
	public int getViewTypeCount() {
		// Two view types give the ListView separate recycle pools, so an article row is never
		// handed an ad view as convertView.
		return NewsItemType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// The AdView is returned as the row and convertView is ignored.
		if (getItemViewType(position) == NewsItemType.Type_Advertisement.ordinal()) {
			// 广告视图
			view = (AdView) getItem(position);

		} else {
			// 文章类型
			NewsViewHolder holder = null;

			// A view is reused only when it carries a holder in its tag, which only inflated
			// article rows have.
			if (convertView != null && convertView.getTag() != null) {
				view = convertView;
				holder = (NewsViewHolder) convertView.getTag();
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.news_list_item, null);
				holder = new NewsViewHolder();
				holder.titleView = (TextView) view.findViewById(R.id.news_title_view);
				holder.contentView = (TextView) view.findViewById(R.id.news_content_view);
				holder.commentCountView = (TextView) view.findViewById(R.id.news_comment_count_view);
				holder.iconLayout = (RelativeLayout) view.findViewById(R.id.news_icon_layout);
				holder.iconView = (ImageView) view.findViewById(R.id.news_icon_view);
				holder.topicIcon = (ImageView) view.findViewById(R.id.news_topic_icon);
				holder.liveIcon = (ImageView) view.findViewById(R.id.news_live_icon);
				view.setTag(holder);
			}

			Article article = (Article) getItem(position);

			String iconImageUrl = null;
			if (article != null) {
				iconImageUrl = article.getIconUrl();

				String title = article.getTitle();
				if (title != null) {
					holder.titleView.setText(Html.fromHtml(title));
				} else {
					holder.titleView.setText(Html.fromHtml(""));
				}

				String commentCount = article.getCommentCount();
				// An empty count, "0" or "-1" means no comments, so the count view shows nothing.
				// Any other value is formatted, for example "12" in the comment string.
				if (StringUtil.isEmpty(commentCount) || commentCount.equals("0") || commentCount.equals("-1")) {
					holder.commentCountView.setText(""); // 无评论
				} else {
					holder.commentCountView.setText(context.getString(R.string.message_string_comment_format, commentCount));
				}

				String summary = article.getSummary();
				if (summary == null) {
					summary = "";
				}

				// 根据是否有图片显示不同的文字长度
				summary = summary.replaceAll("\n", "").replaceAll("\t", "").replaceAll("　", ""); // 省略空行
				// The length limit comes from resources and is shorter or longer depending on
				// whether an icon URL exists. If the limit were 40, a 50-character summary would
				// show its first 40 characters plus "…". A summary of exactly 40 characters is
				// kept whole.
				int summaryCount = 0;
				if (StringUtil.isNotEmpty(iconImageUrl)) {
					summaryCount = context.getResources().getInteger(R.integer.default_summary_length_has_icon);
				} else {
					summaryCount = context.getResources().getInteger(R.integer.default_summary_length_no_icon);
				}

				String summaryText = summary;
				if (summary.length() > summaryCount) {
					summaryText = summary.substring(0, summaryCount) + "…";
				}
				holder.contentView.setText(summaryText);
			}

			// 下载图片
			holder.iconView.setImageDrawable(null);

			// The icon was cleared just above so that a recycled row never shows the icon of the
			// row it used to be.
			if (StringUtil.isNotEmpty(iconImageUrl)) {
				holder.iconLayout.setVisibility(View.VISIBLE);

				// 图片地址只取 %% 之前的部分
				if(article.getIconUrl().contains("%%")){
					// Keeps only the text before the first "%%". For example, "a.jpg%%x" becomes
					// "a.jpg".
					iconImageUrl = iconImageUrl.split("%%")[0];
					Log2.debug("======icon=====",iconImageUrl);
				}
				// The tag is the same trimmed URL passed to loadImage. NewsIconCallback compares
				// the loaded URL against it, so a late image for a row since reused for another
				// article is dropped.
				holder.iconView.setTag(iconImageUrl);
				ImageLoader.loadImage(iconImageUrl, UrlEncoder.encodeUrlPort18010(iconImageUrl), 
						new NewsIconCallback(this, holder));

			} else {
				holder.iconLayout.setVisibility(View.GONE);
			}

			// 设置视图内容
			if (article.isTopic()) {
				// A topic shows only the topic badge and never the live badge. The live badge
				// appears only for non-topic live articles.
				holder.topicIcon.setVisibility(View.VISIBLE);
				holder.liveIcon.setVisibility(View.GONE);
			} else {
				holder.topicIcon.setVisibility(View.GONE);
				if (article.isLive()) {
					holder.liveIcon.setVisibility(View.VISIBLE);
				} else {
					holder.liveIcon.setVisibility(View.GONE);
				}
			}

			// 已读的标题显示为灰色
			if (ReadRecord.isRead(context, article.getId())) {
				// Read articles get a grey title, and their live badge is hidden even when live.
				holder.titleView.setTextColor(context.getResources().getColor(R.color.gray));
				holder.liveIcon.setVisibility(View.GONE);
			} else {
				// The colour is reset explicitly because a recycled row may still carry grey from
				// a read article.
				holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
			}
		}
		return view;
	}
}

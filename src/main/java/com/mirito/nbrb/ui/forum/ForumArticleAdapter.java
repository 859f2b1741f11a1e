/*
 * Feeds forum thread rows to a ListView from a list of ThreadRankItem handed over by the loading
 * tasks. The adapter holds the caller's list by reference, so setArticles followed by
 * notifyDataSetChanged is how new pages appear, and a null list acts as empty. Rows reuse their
 * views through ArticleViewHolder.
 */
package com.mirito.nbrb.ui.forum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.ThreadRankItem;

import java.util.List;

public class ForumArticleAdapter extends BaseAdapter {
	private Context context;
	private List<ThreadRankItem> articles;
	@SuppressWarnings("unused")
	private ListView listView;

	public ForumArticleAdapter(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	public void setArticles(List<ThreadRankItem> data) {
		this.articles = data;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, which is how a board switch clears the screen.
		return articles != null ? articles.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return articles != null ? articles.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not stay the same across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder = null;
		if (null == convertView) {
			// A new row is inflated and its views cached on the tag once; a recycled row gets them
			// back from the tag, so every row from this layout carries a holder.
			convertView = View.inflate(context, R.layout.forum_list_item, null);
			holder = new ArticleViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.forum_item_title);
			holder.authorView = (TextView) convertView.findViewById(R.id.forum_item_author);
			holder.dateView = (TextView) convertView.findViewById(R.id.forum_item_date);
			holder.hitsView = (TextView) convertView.findViewById(R.id.forum_item_hits);
			holder.replyCountView = (TextView) convertView.findViewById(R.id.forum_item_reply);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		ThreadRankItem data = (ThreadRankItem) this.getItem(position);
		if (data != null) {
			holder.titleView.setText(data.getTitle());
			holder.authorView.setText(data.getAuthor());
			holder.dateView.setText(data.getDate());
			holder.hitsView.setText(data.getHits());
			holder.replyCountView.setText(data.getReplyCount());
		}

		return convertView;
	}

}

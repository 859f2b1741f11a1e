/*
 * List adapter for the page-list popup. Each row shows a page's number and name, with the row at
 * selectedIndex in light blue and the others in black. Rows reuse recycled views through a
 * ViewHolder kept in the view's tag.
 */
package com.mirito.nbrb.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.PageInfo;

import java.util.List;

public class PageListAdapter extends BaseAdapter {

	public static final String TAG = PageListAdapter.class.getSimpleName();
	private Context context;
	@SuppressWarnings("rawtypes")
	private List items = null;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	public PageListAdapter(Context context, @SuppressWarnings("rawtypes") List items) {
		this.context = context;
		this.items = items;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.page_layout_list_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PageInfo info = (PageInfo) getItem(position);
		// The color is set on every bind because a recycled row keeps the color of its earlier
		// position.
		if (selectedIndex == position) {
			holder.title.setTextColor(context.getResources().getColor(R.color.light_blue));
		} else {
			holder.title.setTextColor(context.getResources().getColor(R.color.normal_black));
		}
		holder.title.setText(info.getPageNumber() + "　" + info.getName());
		return convertView;
	}

}

/*
 * Binds a list of ShareItem entries to grid cells, each showing an icon and an optional title, and
 * forwards cell taps to a listener. getView inflates share_item_layout when it is not handed a
 * recycled view and fills the cell from the item at that position. It also sets a click handler
 * that calls performItemClick with the item, position and view. A null list is treated as empty.
 */
package com.dallevex.nimo.share.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.share.R;
import com.dallevex.nimo.share.entity.ShareItem;

import java.util.List;

public class ShareGridAdapter extends BaseAdapter {
	private List<ShareItem> items;
	private boolean showTitle;
	private OnItemClickListener listener;

	/**
	 * Taps that happen before a listener is set are ignored.
	 */
	private void performItemClick(ShareItem item, int position, View v) {
		if (listener != null) {
			listener.onItemClick(v, item, position);
		}
	}

	public ShareGridAdapter(List<ShareItem> items, boolean showTitle) {
		this.items = items;
		this.showTitle = showTitle;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return null == items ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end, or any position when the list is null, returns null
		// instead of throwing.
		if (null != items && position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same item only while the list stays
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_layout, parent, false);
		}
		// For a position out of range the view is returned unbound, keeping whatever content and
		// click handler a recycled view already had.
		if (null != items && position < items.size()) {
			ShareItem item = items.get(position);
			final ImageView ivShareIcon = convertView.findViewById(R.id.iv_share_icon);
			final TextView tvShareTitle = convertView.findViewById(R.id.tv_share_title);

			ivShareIcon.setImageResource(item.iconResId);
			tvShareTitle.setText(item.title);
			// GONE rather than INVISIBLE, so a hidden title takes no space in the cell.
			tvShareTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
			
			// The handler is set again on each bind, so a recycled view reports the item now at
			// this position.
			convertView.setOnClickListener(v -> performItemClick(item, position, v));
		}

		return convertView;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, ShareItem item, int position);
	}
}

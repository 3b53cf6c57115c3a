/*
 * Feeds share items to a ViewPager, one five-column grid per page, with each page's items taken
 * from a SparseArray. instantiateItem builds a GridView backed by a ShareGridAdapter that shares
 * this adapter's click listener and title setting, adds the grid to the container and returns the
 * grid itself as the page key. isViewFromObject matches pages on that identity, and destroyItem
 * removes the same view.
 */
package com.dallevex.nimo.share.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.nimo.share.adapter.ShareGridAdapter.OnItemClickListener;
import com.dallevex.nimo.share.entity.ShareItem;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {
	private SparseArray<List<ShareItem>> pageLists;
	private OnItemClickListener listener;
	private boolean showTitle;

	public SharePagerAdapter(SparseArray<List<ShareItem>> pageLists, OnItemClickListener listener, boolean showTitle) {
		this.pageLists = pageLists;
		this.listener = listener;
		this.showTitle = showTitle;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// The object is the GridView returned by instantiateItem, so it can be removed directly.
		container.removeView((View)object);
	}

	@Override
	public int getCount() {
		// The page count is the number of entries in pageLists.
		return pageLists == null ? 0 : pageLists.size();
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		GridView gridView = new GridView(container.getContext());
		gridView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		gridView.setNumColumns(5);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// SparseArray.get looks up by key, not by index, so the pages line up only when the keys
		// run from 0 to size minus one. A missing key gives a null list, which ShareGridAdapter
		// shows as an empty grid.
		ShareGridAdapter adapter = new ShareGridAdapter(pageLists.get(position), showTitle);
		adapter.setOnItemClickListener(listener);
		gridView.setAdapter(adapter);
		container.addView(gridView);
		return gridView;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
}

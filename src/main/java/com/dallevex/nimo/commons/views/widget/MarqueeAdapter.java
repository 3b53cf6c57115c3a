/*
 * Abstract source of item views. Subclasses create views in createView, can use the inflate
 * helper, and fill them in bindView. getCount and getItem read a raw items list that may be null,
 * which counts as empty.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class MarqueeAdapter<T> {
	protected List items;
	protected Context context;
	private  LayoutInflater inflater;

	public MarqueeAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public int getCount() {
		if (this.items == null) return 0;
		return this.items.size();
	}

	public List getItems() {
		return items;
	}

	/**
	 * Returns null past the end. For example, with three items, position 3 gives 3 - 1 < 3, so the
	 * result is null.
	 */
	public Object getItem(int position) {
		if (this.items == null || this.items.size() - 1 < position) return null;
		return this.items.get(position);
	}
	
	public abstract View createView();
	public abstract void bindView(View view, int position);
	public abstract boolean isScrollable();
	public abstract boolean isPositionEnabled(int position);

	/**
	 * Inflates without a parent, so the root's layout params from the resource are not applied.
	 */
	protected View inflate(int resource){
		return inflater.inflate(resource, null);
	}
	
	public void setItems(List items) {
		this.items = items;
	}

}

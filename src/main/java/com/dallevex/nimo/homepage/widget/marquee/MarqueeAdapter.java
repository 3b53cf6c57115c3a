package com.dallevex.nimo.homepage.widget.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Data source for MarqueeView. The list is stored by reference, so removeItem also changes the
 * caller's list.
 */
public abstract class MarqueeAdapter<T> {

    protected List<T> items;
    private LayoutInflater inflater;
    protected Context context;

    public MarqueeAdapter(Context context, List<T> item) {
        this.items = item;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Returns the item at the given position, or null if there is none
     */
    public T getItem (int position) {
        // Any position past the end returns null instead of throwing.
        if (null == items || items.size() - 1 < position) {
            return null;
        }
        return items.get(position);
    }

    public void setItems(List<T> list) {
        items = list;
    }

    public int getCount () {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * create view for item in marquee
     */
    public abstract View createView ();

    /**
     * Bind view and data of a given position item
     */
    public abstract void bindView(View view, int position);

    /**
     * Whether an item is disabled or not
     */
    public abstract boolean isItemDisabled(int position);

    /**
     * Whether scrolling is disabled or not
     */
    public abstract boolean isScrollDisabled();

    /**
     * Inflates the given layout
     */
    protected View inflateLayout (int layout) {
        // Inflated without a parent, so the layout's root params are ignored and the flipper
        // applies its own when the view is added.
        return inflater.inflate(layout, null);
    }


    public abstract View createView(int position);

    public void removeItem(int index) {
        // Negative and out-of-range indices are ignored.
        if (null == items || items.size() - 1 < index || index < 0) {
            return;
        }
        items.remove(index);
    }


    public List<T> getItems() {
        return items;
    }
}

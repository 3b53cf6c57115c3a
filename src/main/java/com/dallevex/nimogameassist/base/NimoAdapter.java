/*
 * List adapter for ListView-style widgets that keeps its rows in a List and binds each row through
 * the subclass's bindView. Mutators edit a working list under a lock, then notify unless
 * notifyOnChange was turned off. The working list is filteredItems once filtering has started, and
 * items before that. Filtering snapshots items into filteredItems on first use and matches by
 * lowercase substring of toString. publishResults then replaces items, which is the list getCount,
 * getItem and getView read. Several row layouts are supported, indexed by getItemViewType.
 */
package com.dallevex.nimogameassist.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class NimoAdapter<T> extends BaseAdapter implements Filterable {

    protected CharSequence filterConstraint;
    /**
     * Guards mutator edits and the copies the filter takes, since Filter runs performFiltering on
     * a worker thread.
     */
    private final Object lock = new Object();

    /**
     * Rows currently shown; publishResults replaces it with each filter result.
     */
    private List<T> items;
    /**
     * Null until the first filter pass, then the full unfiltered list that mutators edit and the
     * filter matches against.
     */
    private ArrayList<T> filteredItems;

    private LayoutInflater inflater;
    private int[] itemLayouts;
    private int[] dropDownLayouts;
    /**
     * When false, mutators skip notifying. notifyDataSetChanged sets it back to true, so the
     * switch lasts only until the next notify.
     */
    private boolean notifyOnChange = true;
    private Filter filter;

    public NimoAdapter(Context context, List<T> items, int... itemLayout) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.itemLayouts = itemLayout;
        // Drop-down rows use the item layouts until setDropDownLayouts is called.
        this.dropDownLayouts = this.itemLayouts;
        this.items = items;
    }

    public NimoAdapter(Context context, int itemLayout, List<T> items) {
        this(context, items, new int[]{itemLayout});
    }

    public NimoAdapter(Context context, int... itemLayout) {
        this(context, new ArrayList<T>(), itemLayout);
    }

    public void setItems(List<T> items) {
        // Swaps the reference without notifying; the given list is used as is.
        this.items = items;
    }

    public void add(T object) {
        synchronized (lock) {
            List<T> list = getItemList();
            if (list != null) {
                list.add(object);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            appendCollection(collection);
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addItems(T... objects) {
        synchronized (lock) {
            appendArray(objects);
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void insert(T object, int index) {
        synchronized (lock) {
            List<T> list = getItemList();
            if (list != null) {
                // The index is clamped to 0..size, so -3 inserts at the head and 99 in a 5-item
                // list appends at index 5.
                if (index < 0) {
                    index = 0;
                }
                index = index > list.size() ? list.size() : index;
                list.add(index, object);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void replaceAll(Collection<? extends T> collection) {
        synchronized (lock) {
            clearList();
            appendCollection(collection);
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void remove(T object) {
        synchronized (lock) {
            List<T> list = getItemList();
            if (list != null) {
                list.remove(object);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    private List<T> getItemList() {
        // Once filtering has started, edits go to the full list rather than the visible result
        // list.
        return filteredItems == null ? items : filteredItems;
    }

    @Deprecated
    public List<T> getItems() {
        // Returns the live list, so outside edits bypass the lock and the notification.
        return getItemList();
    }

    public List<T> getItemsCopy() {
        List<T> list = getItemList();
        if (list != null) {
            // A shallow copy: later adapter edits don't change it, but the elements are shared.
            return new ArrayList<>(list);
        }
        return null;
    }

    public void clear() {
        synchronized (lock) {
            clearList();
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (lock) {
            List<T> list = getItemList();
            if (list != null) {
                Collections.sort(list, comparator);
            }
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    private void clearList() {
        List<T> list = getItemList();
        if (list != null) {
            list.clear();
        }
    }

    private void appendCollection(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        List<T> list = getItemList();
        if (list != null) {
            list.addAll(collection);
        }
    }

    private void appendArray(T... objects) {
        if (objects == null || objects.length == 0) {
            return;
        }
        List<T> list = getItemList();
        if (list != null) {
            Collections.addAll(list, objects);
        }
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Resetting the flag means setNotifyOnChange(false) covers only the changes made up to the
        // next notify.
        notifyOnChange = true;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public int getCount() {
        // Counts the visible list, which after filtering is the result list rather than
        // filteredItems.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Positions past the end return null instead of throwing, so bindView can receive null.
        return (items != null && items.size() > position) ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int indexOf(T item) {
        if (items == null)
            return -1;
        else
            return items.indexOf(item);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The view type indexes itemLayouts, so getItemViewType must return 0 to
        // itemLayouts.length - 1.
        return this.createItemView(position, convertView, parent, this.itemLayouts[this.getItemViewType(position)]);
    }

    protected boolean matches(T item, CharSequence constraint) {
        // Case-insensitive substring match on toString. With the constraint "ab", an item that
        // prints as "xABy" matches; Locale.CHINA fixes the lowercasing rules.
        return item.toString().toLowerCase(Locale.CHINA)
                .contains(constraint.toString().toLowerCase(Locale.CHINA));
    }

    private View createItemView(int position, View convertView, ViewGroup parent, int resource) {
        if (convertView == null) {
            // Recycled views are reused without reset, so bindView must set every field it uses.
            convertView = inflater.inflate(resource, parent, false);
        }
        T item = getItem(position);
        bindView(convertView, item, position);
        return convertView;
    }

    public void setDropDownLayouts(int... layouts) {
        this.dropDownLayouts = layouts;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, this.dropDownLayouts[this.getItemViewType(position)]);
    }

    public Filter getFilter() {
        if (filter == null) {
            // Created lazily on first request; setFilter can replace it.
            filter = new ArkAdapterFilter();
        }
        return filter;
    }

    /**
     * 填充数据
     *
     * @param v    View
     * @param t    Item bean
     * @param pos  位置
     */
    protected abstract void bindView(View v, T t, int pos);

    /**
     * 外部设置过滤器
     *
     * @param filter 过滤器
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public int getViewTypeCount() {
        // One view type per item layout.
        return this.itemLayouts.length;
    }

    private class ArkAdapterFilter extends Filter {

        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // Kept for subclasses; it is assigned on the filtering thread.
            filterConstraint = constraint;
            FilterResults results = new FilterResults();
            // The first pass snapshots the current items as the full list, and mutators edit that
            // snapshot from then on.
            if (filteredItems == null) {
                synchronized (lock) {
                    filteredItems = new ArrayList<>(items);
                }
            }
            ArrayList list;
            if (!TextUtils.isEmpty(constraint)) {
                synchronized (lock) {
                    // Matching runs over a copy taken under the lock, so mutators can change
                    // filteredItems meanwhile.
                    list = new ArrayList<>(filteredItems);
                }
                int count = list.size();
                ArrayList<T> newValues = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    T item = (T) list.get(i);
                    if (matches(item, constraint)) {
                        newValues.add(item);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            } else {
                synchronized (lock) {
                    // An empty constraint returns a copy of the full list, restoring every row.
                    list = new ArrayList<>(filteredItems);
                }
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the visible list with the result; an empty result invalidates the data set
            // instead of reporting a change.
            items = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}

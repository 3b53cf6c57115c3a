/*
 * Base for RecyclerView adapters that keep their rows in an adapter-owned list and report each
 * change to RecyclerView. Subclasses supply holder creation, binding and the count, and they read
 * items and itemClickListener directly because both fields are protected.
 */
package com.dallevex.nimo.usersystem.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcvAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected List<T> items = new ArrayList<>();

    protected OnItemClickListener itemClickListener;

    public void addItems(List<T> elements) {
        int prevSize = this.items.size();
        int currSize = elements.size();
        this.items.addAll(elements);

        // Range insertion is used only when rows already existed and new ones arrived. For
        // example, 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5), while adding to
        // an empty list, or adding nothing, triggers a full refresh; elements must not be null.
        if (prevSize > 0 && currSize > 0) {
            notifyItemRangeInserted(prevSize, currSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setItems(List<T> elements) {
        this.items.clear();
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not alter the rows.
        this.items.addAll(elements);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The int argument selects List.remove by index; the position must lie within the list.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回元素数量
     */
    @Override
    public abstract int getItemCount();

    /**
     * 绑定ViewHolder与数据
     */
    @Override
    public abstract void onBindViewHolder(V holder, final int position);

    @Override
    public abstract V onCreateViewHolder(ViewGroup parent, int viewType);

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View view, T object, int position);
    }
}

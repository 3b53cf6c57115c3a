/*
 * Base RecyclerView adapter that keeps a raw item list, binds each position to a BaseViewHolder
 * and forwards clicks. Every bound holder gets the adapter itself as its click listener, and the
 * adapter passes each click on to the listener set through setOnItemClickListener, if there is
 * one. setItems replaces the list and redraws everything, while appendItems adds a page to the
 * list already held.
 */
package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 功能描述：所有RecycleView 的Adapter 基类，负责适配数据与ViewHolder 的绑定
 */
public abstract class BaseRecycleViewAdapter<ItemBean> extends RecyclerView.Adapter<BaseViewHolder> implements BaseViewHolder.ItemClickListenerFromViewHolder {

    /**
     * Subclasses and callers share this list through getItems. It may be null until setItems runs,
     * and the item count is then zero.
     */
    protected List items;

    private IOnRecycleViewItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setItemClickListener(this);
        holder.bindItem(items.get(position), position);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * @description 该方法为专门为分页扩增数据服务，不要用来初始化数据
     */
    public void appendItems(List items) {
        if (items == null) {
            return;
        }

        // setItems must have supplied a non-null list first. If the old list was empty or the new
        // page is empty, the whole set is redrawn instead of inserting a range; e.g. 10 old items
        // plus 5 new ones notifies an insert at 10 with count 5.
        int startPosition = this.items.size();
        int itemCount     = items.size();

        this.items.addAll(items);

        if (startPosition > 0 && itemCount > 0) {
            notifyItemRangeInserted(startPosition, itemCount);
        } else {
            notifyDataSetChanged();
        }

    }


    /**
     * @description 初始化一个 View
     */
    protected View inflateItemView(final ViewGroup parent, @LayoutRes final int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public List getItems() {
        return items;
    }

    public void setItems(final List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IOnRecycleViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}

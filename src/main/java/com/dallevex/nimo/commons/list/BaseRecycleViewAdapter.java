package com.dallevex.nimo.commons.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over dataList whose rows are BaseViewHolders; clicks that the holders report go to the
 * one listener set with setOnItemClickListener, and are dropped while none is set.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>
        implements IOnRecycleViewItemClickListener {

    protected List<T> dataList = new ArrayList<>();

    private IOnRecycleViewItemClickListener itemClickListener;

    protected View createView(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setItemClickListener(this);
        holder.bindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void replaceData(List<T> data) {
        dataList = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void appendData(List<T> data) {
        int start = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnItemClickListener(IOnRecycleViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

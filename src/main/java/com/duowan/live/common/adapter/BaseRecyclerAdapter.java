package com.duowan.live.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are ItemViewHolders: a subclass names each view type's layout and
 * holder, and the holder binds one item of mDataSource. Clicks on the views a subclass registers
 * come to onClick.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {

    protected List<T> mDataSource = new ArrayList<>();

    protected abstract ItemViewHolder getViewHolder(View itemView, int viewType);

    protected abstract int getLayoutResource(int viewType);

    /** Shows the given items instead of the present ones; null shows none. */
    public void setDatas(List<T> datas) {
        mDataSource = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDataSource;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(viewType), parent, false);
        return getViewHolder(itemView, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setData(mDataSource.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public void onClick(View v) {
    }
}

package com.dallevex.nimo.commons.views.widget.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of a Banner: createViewHolder makes a page and bindView fills it with the item at its real
 * position in dataList (the banner's loop copies are mapped back to it).
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> {

    protected List<T> dataList;

    private com.youth.banner.adapter.BannerAdapter<T, VH> pagerAdapter;

    public BannerAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindView(VH holder, T data, int position, int size);

    /** The RecyclerView adapter that the banner's pager shows; made once, on first use. */
    public com.youth.banner.adapter.BannerAdapter<T, VH> getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new com.youth.banner.adapter.BannerAdapter<T, VH>(dataList) {
                @Override
                public VH onCreateHolder(ViewGroup parent, int viewType) {
                    return BannerAdapter.this.createViewHolder(parent, viewType);
                }

                @Override
                public void onBindView(VH holder, T data, int position, int size) {
                    BannerAdapter.this.bindView(holder, data, position, size);
                }
            };
        }
        return pagerAdapter;
    }
}

/*
 * Adapts a list of LiveTagBean items to a RecyclerView in which every row is a LiveTagViewHolder
 * built from one layout; counting, binding and click forwarding come from the base adapter.
 */
package com.dallevex.nimo.discovery.view.adpater;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.discovery.model.serviceapi.response.LiveTagBean;
import com.dallevex.nimo.discovery.view.adpater.base.BaseRecycleViewAdapter;
import com.dallevex.nimo.discovery.view.adpater.base.BaseViewHolder;
import com.dallevex.nimo.discovery.view.adpater.viewholder.LiveTagViewHolder;

import java.util.List;

public class LiveTagAdapter extends BaseRecycleViewAdapter {
    public LiveTagAdapter(List<LiveTagBean> liveBeanList) {
        this.items = liveBeanList;
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every type the items report gets the same holder.
        return new LiveTagViewHolder(inflateItemView(parent, R.layout.live_tag_item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}

/*
 * Adapter over a list of LiveTagBean that inflates live_tag_item for every row and binds it
 * through LiveTagViewHolder. The list passed to the constructor is used directly as the backing
 * list and is returned again by getDataList.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.commons.list.BaseDiscoveryBean;
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

import java.util.List;

import huya.com.libcommon.R;

/**
 * 标签适配器
 */
public class LiveTagAdapter extends BaseRecycleViewAdapter<LiveTagBean> {

    public LiveTagAdapter(List<LiveTagBean> liveTagBeanList) {
        this.items = liveTagBeanList;
    }

    public List<LiveTagBean> getDataList() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list reports view type 2. Inside the list, a BaseDiscoveryBean
        // item supplies its own type and any other item reports 1. onCreateViewHolder builds the
        // same holder whatever the type.
        if (position < 0 || position >= items.size()) {
            return 2;
        }
        return items.get(position) instanceof BaseDiscoveryBean ? ((BaseDiscoveryBean)items.get(position)).getViewType() : 1;

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateItemView(parent, R.layout.live_tag_item);
        return new LiveTagViewHolder(view);
    }
}

/*
 * Supplies the discovery list with row holders for empty, "more" footer and discovery-card rows
 * over a list of FindRecommendedInfoList items. The base adapter asks each item for its view type,
 * onCreateViewHolder routes that type to createItemViewHolder, and binding and clicks are handled
 * in the base class. The fillEmptyHeight flag is read only when an empty holder is created, so it
 * must be set before that row is first laid out.
 */
package com.dallevex.nimo.discovery.view.adpater;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.discovery.model.serviceapi.response.FindRecommendedInfoList;
import com.dallevex.nimo.discovery.view.adpater.base.BaseRecycleViewAdapter;
import com.dallevex.nimo.discovery.view.adpater.base.BaseViewHolder;
import com.dallevex.nimo.discovery.view.adpater.viewholder.DiscoveryViewHolder;
import com.dallevex.nimo.discovery.view.adpater.viewholder.EmptyViewHolder;
import com.dallevex.nimo.discovery.view.adpater.viewholder.OtherMoreViewHolder;

import java.util.List;

/**
 * 发现模块里，后续的数据列表
 */

public class DiscoveryAdapter extends BaseRecycleViewAdapter {
    /**
     * View-type codes compared against each item's getViewType when a holder is created.
     */
    public static final int TYPE_BLANK = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_EMPTY = 2 ;
    public static final int TYPE_OTHER_MORE = 3;
    public static final int TYPE_DISCOVERY = 4;

    /**
     * Passed into each new EmptyViewHolder; changing it later does not alter holders that already
     * exist.
     */
    private boolean fillEmptyHeight;//空布局是否占满列表高度

    /**
     * The caller's list becomes the backing list itself, so appendItems in the base class adds to
     * this same list.
     */
    public DiscoveryAdapter(List<FindRecommendedInfoList> liveBeanList) {
        this.items = liveBeanList;
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(inflateItemView(parent, R.layout.live_empty_content), fillEmptyHeight);
        }else if(viewType == TYPE_OTHER_MORE){
            return new OtherMoreViewHolder(inflateItemView(parent, R.layout.live_item_other_more));
        }else if(viewType == TYPE_DISCOVERY){
            return new DiscoveryViewHolder(inflateItemView(parent, R.layout.discovery_item));
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public boolean getFillEmptyHeight() {
        return fillEmptyHeight;
    }

    public void setFillEmptyHeight(boolean fillEmptyHeight) {
        this.fillEmptyHeight = fillEmptyHeight;
    }
}

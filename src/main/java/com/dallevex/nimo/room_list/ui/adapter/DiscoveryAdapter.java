/*
 * Maps discovery Cards to row holders: each card's cardType becomes its view type, and
 * onCreateViewHolder inflates the matching layout, with an empty-tip row for positions outside the
 * list.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.ViewGroup;

import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.calnorel.wup.nimo_buss.Card;

import huya.com.libcommon.R;

public class DiscoveryAdapter extends BaseRecycleViewAdapter<Card> {

    /**
     * Both flags are read only when a holder is created, so an existing holder keeps the value it
     * was built with.
     */
    private boolean fullHeight;
    private boolean showLanguageTag;

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list report 536870911, the type that onCreateViewHolder turns into
        // an EmptyViewHolder.
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position).cardType;
        }
        // empty item view type
        return 536870911;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == 536870911) {
            holder = new EmptyViewHolder(inflateItemView(parent, R.layout.item_room_empty_tip), fullHeight);
        } else if (viewType == 536870912) {
            holder = new OtherMoreViewHolder(inflateItemView(parent, R.layout.item_discovery_other_more));
        } else if (viewType == 1) {
            holder = new DiscoveryViewHolder(inflateItemView(parent, R.layout.item_discoverylivelist), showLanguageTag);
        }  else if (viewType == 3) {
            holder = new HotVideoCardViewHolder(inflateItemView(parent, R.layout.item_discovery_hotvideocard));
        }
        return holder;
    }
}

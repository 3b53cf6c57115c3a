/*
 * Sizes a card row. For one specific cardType it makes the row visible, full width and dp48 high.
 * For any other type it writes back the existing layout params unchanged.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.calnorel.wup.nimo_buss.Card;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class OtherMoreViewHolder extends BaseViewHolder<Card> {
    public OtherMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Card data, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Only this card type is changed, so the visibility and size of other types stay as the
        // recycled view had them.
        if (data.cardType == 536870912){
            itemView.setVisibility(View.VISIBLE);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp48);
        }
        itemView.setLayoutParams(lp);
    }
}

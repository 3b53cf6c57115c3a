/*
 * Shows royal-diamond entries in a RecyclerView, one row per entry, with its amount and a day
 * count derived from its time difference. createItemViewHolder inflates the rows and bindItem
 * fills them from the inherited items list.
 */
package com.dallevex.nimo.payment.charge.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.NimoBuss.RoyalDiamondDetail;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

public class ChargeUpcomingAdapter extends BaseRcvAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.charge_upcoming_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Returns without touching the holder's views when the list is null, the position is past its
     * end, or the entry is null.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        if (items == null || position >= items.size()) {
            return;
        }
        // Items must be RoyalDiamondDetail instances; any other type fails this cast.
        RoyalDiamondDetail royalDiamondDetail = (RoyalDiamondDetail) items.get(position);
        if (royalDiamondDetail == null) {
            return;
        }
        viewHolder.amountText.setText(String.valueOf(royalDiamondDetail.getAmount()));

        long time = royalDiamondDetail.getTimeDifference();

        // Integer division by 60, 60 and 24 drops the remainder and then one is added. For
        // example, 90000 gives 1 + 1 = 2 ("2 Days") and 3600 gives 0 + 1 = 1 ("1 Day").
        long timeDays = time / 60 / 60 / 24 + 1;  // a partial day counts as a whole day
        String template = "%d Day";
        // Only counts above one switch to the plural template.
        if (timeDays > 1) {
            template = "%d Days";
        }

        viewHolder.timeText.setText(String.format(template, timeDays));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up both text views once when the holder is created, so binding does no view search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;
        private TextView amountText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}

/*
 * Lists upcoming royal diamond amounts in a RecyclerView, each row showing an amount and how many
 * days remain. onCreateViewHolder inflates a row, and onBindViewHolder fills its two text views
 * from the RoyalDiamondDetail at that position.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.libpayment.R;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetail;

public class ChargeUpcomingAdapter extends BaseRcvAdapter<RoyalDiamondDetail, ChargeUpcomingAdapter.ViewHolder> {
    @Override
    public int getItemCount() {
       return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Guards against a missing list or a stale position, leaving the row unchanged.
        if(dataList == null || position >= dataList.size()){
            return;
        }
        RoyalDiamondDetail royalDiamondDetail = (RoyalDiamondDetail) dataList.get(position);
        if(royalDiamondDetail != null){
            holder.getAmountView(holder).setText(String.valueOf(royalDiamondDetail.getAmount()));

            // seconds to whole days, counting the current day
            long day = royalDiamondDetail.getTimeDifference() / 60 / 60 / 24 + 1;
            // Example: 90000 seconds gives 1 + 1 = 2, shown as "2 Days"; 3600 seconds gives 0 + 1
            // = 1, shown as "1 Day".
            holder.getDayView(holder).setText(day > 1 ? String.format("%d Days", day) : String.format("%d Day", day));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_charge_upcoming, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up both text views once per inflated row; the static getters read them from a given
     * holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dayText;
        private TextView amountText;

        public ViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_text);
            amountText = itemView.findViewById(R.id.amount_text);
        }

        static TextView getDayView(ViewHolder holder){
            return holder.dayText;
        }
        static TextView getAmountView(ViewHolder holder){
            return holder.amountText;
        }
    }
}

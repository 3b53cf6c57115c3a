/*
 * Lists report reasons, one row per item, with the label taken from the item's getText(). Tapping
 * a row passes the item and its position to itemClickListener. Nothing happens on tap when no
 * listener is set.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

public class ReportRoomAdapter extends BaseRcvAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReason((ReasonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReasonViewHolder(parent, viewType);
    }

    public ReasonViewHolder createReasonViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_item_report_reason, parent, false));
    }

    public void bindReason(ReasonViewHolder holder, final int position) {
        holder.reasonText.setText(items.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The item is read from items when the click happens, not when the row is
                    // bound. If the list changed without a rebind, the item now stored at that
                    // index is the one passed on.
                    itemClickListener.onItemClick(v,items.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder {

        TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = (TextView) itemView.findViewById(R.id.tv_report_reason);
        }
    }
}

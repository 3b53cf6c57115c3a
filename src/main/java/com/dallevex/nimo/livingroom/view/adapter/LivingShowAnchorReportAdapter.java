/*
 * Shows a list of report reasons, one text row per entry, and passes a tapped row's view, entry
 * and position to the click listener. The entries and the listener come from BaseRcvAdapter as
 * items and itemClickListener, and every view type gets the same reason layout.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

public class LivingShowAnchorReportAdapter extends BaseRcvAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindReasonViewHolder((ReasonViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,  int viewType) {
        return createReasonViewHolder(viewGroup, viewType);
    }

    public ReasonViewHolder createReasonViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_show_anchor_item_report_reason, parent, false);
        return new ReasonViewHolder(view);
    }

    /**
     * The tap handler reads items at the bound position when the tap happens, so it sees the list
     * as it is at that moment.
     */
    public void bindReasonViewHolder(ReasonViewHolder viewHolder,  int position) {
        viewHolder.reasonView.setText(items.get(position).getText());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the reason text view found once when the row is created.
     */
    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        TextView reasonView;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonView = (TextView)itemView.findViewById(R.id.tv_vertical_report_reason);
        }
    }
}

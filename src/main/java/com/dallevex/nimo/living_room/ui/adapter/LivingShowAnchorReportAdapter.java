/*
 * Lists report reasons from the inherited dataList, one text row per ReasonViewHolder. A row click
 * is passed to the inherited itemClickListener, along with the clicked view, its ReportReasonBean
 * and its position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

public class LivingShowAnchorReportAdapter extends BaseRcvAdapter<ReportReasonBean, LivingShowAnchorReportAdapter.ReasonViewHolder> {

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.reasonText.setText(dataList.get(position).getText());
        // A new listener is made on each bind and captures the bind-time position;
        // itemClickListener is read at click time, so clicks made before one is set are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView applies the row's
        // layout parameters.
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.R.layout.living_show_anchor_item_report_reason, parent, false));
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        TextView reasonText;

        public ReasonViewHolder(View view) {
            super(view);
            reasonText = view.findViewById(R.id.tv_vertical_report_reason);
        }
    }
}

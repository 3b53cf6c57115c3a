/*
 * Binds a list of ReportReasonBean to RecyclerView rows that show each reason's text, using the
 * dataList and itemClickListener inherited from BaseRcvAdapter. A tap on a row hands the listener
 * the clicked view, the bean and its position.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

public class LivingRoomBottomReportAdapter extends BaseRcvAdapter<ReportReasonBean, LivingRoomBottomReportAdapter.ReasonViewHolder> {

    @Override
    public int getItemCount() {
        // Reads dataList directly, so the list must be set before the RecyclerView asks for a
        // count, or this throws NullPointerException.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ReasonViewHolder holder, final int position) {
        holder.reasonText.setText(dataList.get(position).getText());
        // A fresh listener replaces the old one on every bind, so a recycled row reports the item
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored rather than failing.
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(view, dataList.get(position),position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        int layoutIdForViewType = 2131493407;
        // Inflates against the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutIdForViewType, viewGroup, false);
        return new ReasonViewHolder(itemView);
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder  {

        TextView reasonText;
        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated row layout must contain a view with id text_reason, or reasonText stays
            // null and binding fails.
            reasonText = itemView.findViewById(R.id.text_reason);
        }

    }
}

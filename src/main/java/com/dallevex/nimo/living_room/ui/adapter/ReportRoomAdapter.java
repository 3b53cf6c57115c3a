/*
 * Lists report reasons as one text row per ReportReasonBean and forwards a row tap to the item
 * click listener with that row's bean and position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

public class ReportRoomAdapter extends BaseRcvAdapter<ReportReasonBean, ReportRoomAdapter.ReasonViewHolder> {

    @Override
    public int getItemCount() {
        // dataList comes from BaseRcvAdapter and has to be non-null here, or counting throws.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
        holder.reasonText.setText(dataList.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no listener is set; the bean is read from dataList when the
                // click occurs, using the position captured at bind time.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, dataList.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nb_item_report_room, parent, false);
        return new ReasonViewHolder(v);
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder {

        TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            // Only the reason text is held; the whole row view takes the click.
            reasonText = itemView.findViewById(R.id.tv_reason);
        }
    }

}

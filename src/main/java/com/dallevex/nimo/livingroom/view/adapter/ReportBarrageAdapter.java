/*
 * Lists chat messages that the user can pick one of to report. Each item's data is a
 * MessageNotice. Tapping an enabled row stores its position in selectedPosition and rebinds every
 * row, which reveals the report button on that row only. Tapping the button passes the message and
 * its position to itemClickListener. Rows already reported appear checked with a non-clickable
 * "reported" label.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import com.calnorel.wup.nimobase.MessageNotice;
import huya.com.libcommon.utils.ResourceUtils;

public class ReportBarrageAdapter extends BaseRcvAdapter {

    /**
     * -1 means no row is selected. Only one position is kept, so choosing a row clears the
     * previous choice on the next rebind.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBarrage((BarrageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBarrageViewHolder(parent, viewType);
    }

    public BarrageViewHolder createBarrageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_item_report_barrage, parent, false);
        return new BarrageViewHolder(view);
    }

    public void bindBarrage(BarrageViewHolder holder, final int position) {
        final MessageNotice barrage = (MessageNotice) items.get(position).getData();
        holder.contentText.setText(barrage.sContent);
        // A disabled row does not fire its click listener, so a reported message cannot become
        // the selection. Set on every bind: holders are recycled, and this one may have been
        // disabled while showing a reported row.
        holder.checkBox.setEnabled(!barrage.reported);
        holder.itemView.setEnabled(!barrage.reported);
        // The order of checks matters: a reported row falls through to the reported style even if
        // its position equals selectedPosition.
        if (selectedPosition == position && !barrage.reported) {
            holder.checkBox.setChecked(true);
            holder.reportText.setVisibility(View.VISIBLE);
            holder.reportText.setTextColor(ResourceUtils.getColor(R.color.color_ffc000));
            holder.reportText.setText(ResourceUtils.getString(R.string.report));
            holder.reportText.setBackgroundResource(R.drawable.bg_living_button_report);
            holder.reportText.setClickable(true);
        } else if (barrage.reported) {
            holder.checkBox.setChecked(true);
            holder.reportText.setVisibility(View.VISIBLE);
            holder.reportText.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
            holder.reportText.setText(ResourceUtils.getString(R.string.reported));
            holder.reportText.setBackgroundResource(R.drawable.bg_living_button_reported);
            holder.reportText.setClickable(false);
        } else {
            holder.checkBox.setChecked(false);
            holder.reportText.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. Tapping the selected row again leaves it
                // selected, so there is no way to deselect.
                selectedPosition = position;
                // A full rebind is needed because the old selected row must hide its button and
                // the new one must show it.
                notifyDataSetChanged();
            }
        });
        holder.reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the MessageNotice itself rather than the list item wrapping it.
                    itemClickListener.onItemClick(v, barrage, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BarrageViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;

        TextView reportText;

        CheckBox checkBox;

        public BarrageViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_barrage_content);
            reportText = (TextView) itemView.findViewById(R.id.tv_barrage_report);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }
}

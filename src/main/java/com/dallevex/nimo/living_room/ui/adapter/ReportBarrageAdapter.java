/*
 * Lists chat messages for reporting, one row per LivingRoomMessageEvent whose data is a
 * MessageNotice. Tapping a row stores its position as the single selection and redraws the list.
 * The selected row shows checked, with an active report button. The report button hands that row's
 * notice to the item click listener. Once setReportedNotice names a notice, its row shows checked
 * and disabled, with a report button that ignores clicks.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

/**
 * Descrip: 举报界面的弹幕列表的Adapter
 */
public class ReportBarrageAdapter extends BaseRcvAdapter<LivingRoomMessageEvent, ReportBarrageAdapter.BarrageViewHolder> {

    /**
     * Position of the tapped row; -1 means no row has been selected yet.
     */
    private int selectedPosition = -1;

    /**
     * Notice already reported; compared with equals against each row's notice.
     */
    private MessageNotice reportedNotice;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BarrageViewHolder holder, final int position) {
        final MessageNotice notice = (MessageNotice) dataList.get(position).getData();
        holder.contentText.setText(notice.sContent);
        // A reported row disables both its check box and the row view itself.
        boolean isReported = notice.equals(reportedNotice);
        holder.checkBox.setEnabled(!isReported);
        holder.itemView.setEnabled(!isReported);
        // A selected row that is also the reported one gets the reported style, because the first
        // branch requires it not to be reported.
        if (selectedPosition == position && !isReported) {
            //选中
            holder.checkBox.setChecked(true);
            holder.reportButton.setVisibility(View.VISIBLE);
            holder.reportButton.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_border_purple));
            holder.reportButton.setText(ResourceUtils.getString2(R.string.report));
            holder.reportButton.setBackgroundResource(R.drawable.button_white_r2);
            holder.reportButton.setClickable(true);
        } else if (isReported) {
            //已经被选择并且点击过举报了
            holder.checkBox.setChecked(true);
            // Reported style: the button stays visible with the reported text but ignores clicks.
            holder.reportButton.setVisibility(View.VISIBLE);
            holder.reportButton.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_80ffffff));
            holder.reportButton.setText(ResourceUtils.getString2(R.string.reported));
            holder.reportButton.setBackgroundResource(R.drawable.button_white60_handle_report);
            holder.reportButton.setClickable(false);
        } else {
            //未选中
            holder.checkBox.setChecked(false);
            // Rows that are neither selected nor reported hide the button entirely.
            holder.reportButton.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        }
        //弹幕item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one position is kept, so selecting a row unselects the previous one; the
                // full redraw restyles both rows.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        //举报按钮点击
        holder.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the clicked button view, the row's notice and its position;
                // nothing happens if no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, notice, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public BarrageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nb_item_barrage_report, parent, false);
        return new BarrageViewHolder(v);
    }

    public static class BarrageViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        TextView reportButton;
        CheckBox checkBox;

        public BarrageViewHolder(@NonNull View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.tv_content);
            reportButton = itemView.findViewById(R.id.tv_report_button);
            checkBox = itemView.findViewById(R.id.cb_selected);

        }
    }

    /**
     * Triggers no redraw by itself; rows pick up the new state the next time they are bound.
     */
    public void setReportedNotice(MessageNotice reportedNotice) {
        this.reportedNotice = reportedNotice;
    }

}

/*
 * Shows a monthly live-stream record as a list in which position 0 holds the month total, position
 * 1 is a title header, and each later position shows one day's record taken from records[position
 * - 2]. The list always has at least nine rows. When there are fewer than eight records, the rows
 * past the end are left blank. updateRecords replaces the data and redraws the list;
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on this same position layout.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;
import com.dallevex.nimo.usersystem.util.DigitUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveRecordAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_TITLE = 10086;
    public static final int VIEW_TYPE_PER_MONTH = 10087;


    /**
     * Backing list of detail rows, owned by the adapter and filled only through updateRecords.
     */
    private List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> records;
    private Context context;
    /**
     * Total for the month, shown as it is in row 0.
     */
    private double monthTotal;

    public LiveRecordAdapter(Context context) {
        records = new ArrayList<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean>();
        this.context = context;

    }

    /**
     * Returns the internal list itself, so changes made through it are not shown until the adapter
     * is notified.
     */
    public List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> getRecords() {
        return records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the two constants, including the default 0 returned for positions 2
        // and beyond, gets a detail row.
        if (viewType == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.live_record_title, parent, false);
            RecyclerView.ViewHolder viewHolder = new LiveRecordTitleViewHolder(view);
            return viewHolder;
        } else if (viewType == VIEW_TYPE_PER_MONTH){
            View view = LayoutInflater.from(context).inflate(R.layout.live_record_per_month, parent, false);
            RecyclerView.ViewHolder viewHolder = new LiveRecordPerMonthViewHolder(view);
            return viewHolder;
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.live_record_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new LiveRecordDetailViewHolder(view);
            return viewHolder;
        }

    }

    /**
     * Copies the given items into the adapter's own list before redrawing; a null list makes
     * addAll throw.
     */
    public void updateRecords(List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> data, double total) {
        records.clear();
        records.addAll(data);
        this.monthTotal=total;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && holder instanceof LiveRecordPerMonthViewHolder) {
            LiveRecordPerMonthViewHolder mHolder = (LiveRecordPerMonthViewHolder) holder;
            mHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
            // The double is turned straight into text, so 12.5 shows as "12.5" and 3 shows as
            // "3.0".
            mHolder.timeText.setText(""+monthTotal);
        }else if (position > 1 && holder instanceof  LiveRecordDetailViewHolder) {
            LiveRecordDetailViewHolder mHolder = (LiveRecordDetailViewHolder) holder;
            // Alternates backgrounds by position; -1 as an ARGB int is opaque white 0xFFFFFFFF.
            if (position % 2 == 0) {
                mHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
            } else {
                mHolder.layout.setBackgroundColor(-1);
            }

            // Padding rows past the data are cleared rather than left showing old text from
            // recycled holders; for example, with 3 records position 4 shows index 2, while
            // position 5 has index 3, which fails 3 > 3, so it is blanked.
            if (records.size() > (position -2)) {
                mHolder.dateText.setText(""+records.get(position -2 < 0 ? 0 : position -2).getDay());
                mHolder.timeText.setText(""+ DigitUtil.formatDuration(""+records.get(position -2 < 0 ? 0 : position -2).getLivetime()));
                mHolder.spectatorText.setText(""+records.get(position -2 < 0 ? 0 : position -2 ).getViewernum());
            } else {
                mHolder.dateText.setText("");
                mHolder.timeText.setText("");
                mHolder.spectatorText.setText("");

            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_PER_MONTH;
        }
        if (position == 1) {
            return VIEW_TYPE_TITLE;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Keeps room for seven detail rows plus the two fixed rows, so 3 records give 9 rows and 8
        // records give 10.
        return (records.size() > 7) ? (records.size()+2) : 9;
    }


    class LiveRecordTitleViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;

        public LiveRecordTitleViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.live_record_title_layout);
        }
    }

    class LiveRecordPerMonthViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public TextView timeText;

        public LiveRecordPerMonthViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.rlt_record_per_month);
            timeText = (TextView) itemView.findViewById(R.id.tv_record_per_month_time);
        }
    }

    class LiveRecordDetailViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView dateText;
        public TextView timeText;
        public TextView spectatorText;


        public LiveRecordDetailViewHolder(View itemView) {
            super(itemView);

            layout = (LinearLayout)itemView.findViewById(R.id.live_record_item_layout);
            dateText = (TextView)itemView.findViewById(R.id.live_record_title_date_text);
            timeText = (TextView)itemView.findViewById(R.id.live_record_title_time_text);
            spectatorText = (TextView)itemView.findViewById(R.id.live_record_title_spectator_text);

        }
    }


}

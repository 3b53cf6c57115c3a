/*
 * Shows live-broadcast records as a striped table that always has at least seven rows, padding
 * with blank rows when fewer records exist. Records arrive either as a full replacement or as
 * pages appended to the end. The list size decides between a range insert and a full refresh. A
 * static helper turns a seconds string into an hh:mm:ss text.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.live.LiveNewRecordDetailRep;

import java.util.ArrayList;
import java.util.List;

public class LiveRecordAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_TITLE = 10086;
    public static final int VIEW_TYPE_TOTAL_TIME = 10088;

    //最下层显示的数据集合 分页加载每次到底时候 追加到原有数据
    private List<LiveNewRecordDetailRep.DataBean.LiveRecordBeanListBean> records = new ArrayList<>();

    //总时长
    private double totalSeconds;

    /**
     * Used to inflate rows and read colours.
     */
    private Context context;

    public LiveRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, so changes made by a caller alter what is bound without any
     * notify call.
     */
    public List<LiveNewRecordDetailRep.DataBean.LiveRecordBeanListBean> getRecords() {
        return records;
    }

    /**
     * Clears and refills the list, then does a full refresh, since the padded row count may not
     * change in step with the data.
     */
    public void replaceRecords(List<LiveNewRecordDetailRep.DataBean.LiveRecordBeanListBean> data, double totalDuration) {
        this.totalSeconds = totalDuration;
        this.records.clear();
        this.records.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 追加 记录数据
     *
     * @param records
     */
    public void appendRecords(List<LiveNewRecordDetailRep.DataBean.LiveRecordBeanListBean> records, double totalDuration) {
        this.totalSeconds = totalDuration;
        // Taken before addAll, so it is the index of the first appended record.
        int startPos = this.records.size();
        int appendCount = records.size();
        this.records.addAll(records);
        // While the old list fit within the 7 padded rows, or on an empty append, this falls back to
        // a full refresh.
        if (startPos >= 7 && appendCount > 0) {
            // With 10 old records and 3 new ones, rows 10 to 12 are inserted and rows 0 to 9 stay
            // as they are. With 5 old and 4 new, the count only grows from 7 to 9 while rows 5 and
            // 6 turn from blank into data, which a range insert alone would not report.
            notifyItemRangeInserted(startPos, appendCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same record-row layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout.br_live_record_item, parent, false);
        return new LiveRecordDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveRecordDetailViewHolder) {
            LiveRecordDetailViewHolder viewHolder = (LiveRecordDetailViewHolder) holder;
            // Stripes follow the row position, so padding rows are striped too.
            if (position % 2 == 0) {//偶数行
                viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.br_divider_line));
            } else {
                viewHolder.layout.setBackgroundColor(Color.WHITE);
            }
            // Positions past the last record are padding rows and get empty text.
            if (records.size() > position) {
                String date = records.get(position).getDay();
                viewHolder.dateText.setText(date);
                // Concatenating with an empty string turns the value into text for setText.
                viewHolder.timeText.setText("" + records.get(position).getLivetime());
                viewHolder.spectatorText.setText("" + records.get(position).getViewernum());
            } else {
                //没有数据的item 补足位置 默认空内容 增加部分空白行
                viewHolder.dateText.setText("");
                viewHolder.timeText.setText("");
                viewHolder.spectatorText.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Never fewer than seven rows: 3 records give 7 rows, the last 4 blank.
        return records.size() >= 7 ? records.size() : 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the default type, so one row layout serves the whole list.
        return super.getItemViewType(position);
    }

    /**
     * Parses the string as seconds. Zero or negative gives "00:00:00". For example, "3725" gives
     * hour 1 and minute 2, so second is 3725 − 3600 − 120 = 5, returning "01:02:05". Text that
     * cannot be parsed has its stack trace printed and is returned unchanged.
     */
    public static String formatDuration(String time) {
        try {
            double duration = Double.valueOf(time);
            if (duration <= 0) {
                return "00:00:00";
            }
            double minutes = duration / 60;
            final int hour = (int) (minutes / 60);
            int minute = (int) (minutes % 60);
            // Seconds are what remain after removing the whole hours and minutes, which avoids
            // rounding drift from the divided doubles.
            int second = (int) (duration - hour * 3600 - minute * 60);
            return padTimeUnit(hour) + ":" + padTimeUnit(minute) + ":" + padTimeUnit(second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Pads 0 to 9 to two digits, so 7 becomes "07". Values of 10 or more and negatives are
     * returned as plain text, so 100 hours stays "100".
     */
    public static String padTimeUnit(int num) {
        if (num >= 0 && num < 10) {
            return "0" + Integer.toString(num);
        } else {
            return num + "";
        }
    }


    /**
     * Looks up the striped row container and its date, duration and viewer-count texts once per
     * inflated row.
     */
    class LiveRecordDetailViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        public TextView dateText;
        public TextView timeText;
        public TextView spectatorText;

        public LiveRecordDetailViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.live_record_item_layout);
            dateText = itemView.findViewById(R.id.live_record_title_date_text);
            timeText = itemView.findViewById(R.id.live_record_title_time_text);
            spectatorText = itemView.findViewById(R.id.live_record_title_spectator_text);
        }
    }

    /**
     * Holds only the title row's container view.
     */
    class LiveRecordTitleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        public LiveRecordTitleViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.live_record_title_layout);
        }
    }

    /**
     * Holds the total-time row's container and the text that shows the total.
     */
    class LiveRecordTotalTimeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        private TextView totalTimeText;

        public LiveRecordTotalTimeViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.live_record_total_layout);
            totalTimeText = itemView.findViewById(R.id.live_record_total_time);
        }
    }

}

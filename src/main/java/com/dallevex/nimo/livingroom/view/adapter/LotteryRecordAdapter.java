/*
 * Shows lottery history: each LotteryEventData becomes a row with the prize, the end time, the
 * draw status and the winner count, plus a star when the current user is among the winners.
 * setEvents supplies the list and redraws, and a tap passes the position and event to
 * ItemClickListener.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.calnorel.wup.nimobase.LotteryEventData;
import com.duowan.NimoStreamer.WinnerData;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LotteryRecordAdapter extends RecyclerView.Adapter {

    ArrayList<LotteryEventData> events;
    /**
     * One formatter per adapter, giving year-month-day and 24-hour time in the device locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindLotteryViewHolder((LotteryViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,  int viewType) {
        return createLotteryViewHolder(viewGroup, viewType);
    }

    public LotteryViewHolder createLotteryViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are not applied when it is
        // created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_room_lottery_history_item, null);
        return new LotteryViewHolder(view);
    }

    public void bindLotteryViewHolder(LotteryViewHolder viewHolder, final int position) {
        // Binding happens only after setEvents, because getItemCount returns 0 while events is
        // null.
        final LotteryEventData event = events.get(position);
        ArrayList<WinnerData> vWinners = event.vWinners;

        // Hidden first because holders are reused; the loop shows the star at the first winner
        // whose uid equals the current user's id and stops there.
        viewHolder.starView.setVisibility(View.GONE);
        for (int i = 0; vWinners != null && i < vWinners.size(); i++) {
            if (vWinners.get(i).getLUid() == UserMgr.getInstance().getUdbUserId()) {
                viewHolder.starView.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Type 1 appends the diamond unit to the amount and type 2 the coin unit, e.g. 50 with
        // type 1 gives 50 followed by the diamond unit text; any other type shows the custom
        // description.
        int awardType = event.getIAwardType();
        if(awardType == 1)
            viewHolder.descView.setText(String.valueOf(event.getLAwardAmount()) + ResourceUtils.getString(R.string.account_unit_diamond));
        else if(awardType == 2)
            viewHolder.descView.setText(String.valueOf(event.getLAwardAmount()) + ResourceUtils.getString(R.string.account_unit_coin));
        else
            viewHolder.descView.setText(event.getSCustomAwardDesc());

        // The end time is in seconds and is multiplied by 1000 to get milliseconds; the 1000L
        // literal keeps the multiplication in long arithmetic.
        String eventTime = TimeUtils.formatTime(TimeUtils.toDate(event.getLEndTime() * 1000L), dateFormat);
        viewHolder.dateView.setText(eventTime);

        //状态 2:已开奖
        if(event.getIEventStatus() != 2) {
            viewHolder.detailView.setText(ResourceUtils.getString(R.string.live_draw_noopen));
            viewHolder.moreView.setVisibility(View.GONE);
        } else {
            // A drawn event shows the more link and the winner count, e.g. three winners fill the
            // personwin text with 3, and a null or empty winner list fills it with 0.
            viewHolder.moreView.setVisibility(View.VISIBLE);
            if(vWinners != null && vWinners.size() > 0) {
               viewHolder.detailView.setText(String.format(ResourceUtils.getString(R.string.live_draw_personwin), String.valueOf(vWinners.size())));
            } else {
                viewHolder.detailView.setText(String.format(ResourceUtils.getString(R.string.live_draw_personwin), "0"));
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null)
                    clickListener.onItemClick(position, event);
            }
        });

    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    public void setEvents(ArrayList<LotteryEventData> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    /**
     * Optional; while null, taps do nothing.
     */
    private ItemClickListener clickListener;

    public ItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, LotteryEventData event);
    }

    /**
     * Holder for one history row; all of its views are found once when it is created.
     */
    public static class LotteryViewHolder extends AbsViewHolder {
        TextView descView;
        TextView dateView;
        TextView starView;
        TextView detailView;
        LinearLayout moreLayout;
        TextView moreView;

        public LotteryViewHolder(View view) {
            super(view);
            descView = (TextView)view.findViewById(R.id.desc_tv);
            dateView = (TextView)view.findViewById(R.id.date_tv);
            starView = (TextView)view.findViewById(R.id.tv_star);
            detailView = (TextView)view.findViewById(R.id.detail_tv);
            moreLayout = (LinearLayout)view.findViewById(R.id.llt_more);
            moreView = (TextView)view.findViewById(R.id.tv_more);
        }
    }
}

/*
 * Lists lottery events, one row each. A row shows a badge when the current user is among the
 * winners, award text built from the award type and amount, the end time, and a status line that
 * gives the winner count once the event has status 2. setItems replaces the list and redraws. A
 * row tap is passed to the optional listener with the bind-time position and event.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.duowan.NimoStreamer.WinnerData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LotteryRecordAdapter extends RecyclerView.Adapter<LotteryRecordAdapter.LotteryViewHolder> {
    ArrayList items;
    /**
     * One formatter per adapter, with the pattern "yyyy-MM-dd HH:mm" in the default locale. It is
     * the target format given to TimeUtils.reformatIfParsable.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position, LotteryEventData lotteryEventData);
    }

    public static class LotteryViewHolder extends AbsViewHolder {
        TextView awardText;
        LinearLayout detailLayout;
        TextView endTimeText;
        TextView infoText;
        TextView myWinBadge;
        TextView statusText;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            awardText = itemView.findViewById(R.id.awardText);
            endTimeText = itemView.findViewById(R.id.endTimeText);
            myWinBadge = itemView.findViewById(R.id.myWinBadge);
            statusText = itemView.findViewById(R.id.statusText);
            detailLayout = itemView.findViewById(R.id.detailLayout);
            infoText = itemView.findViewById(R.id.infoText);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(LotteryViewHolder holder, final int position) {
        // Each item and its vWinners list are dereferenced without checks, so both must be
        // non-null.
        final LotteryEventData item = (LotteryEventData) this.items.get(position);
        ArrayList<WinnerData> winnerList = item.vWinners;
        // The badge is reset before the scan because holders are recycled. The scan stops at the
        // first winner whose id matches the signed-in user.
        holder.myWinBadge.setVisibility(View.GONE);
        for (int i = 0; i < winnerList.size(); i++) {
            if (((WinnerData) winnerList.get(i)).getLUid() == UserMgr.getInstance().getUdbUserId()) {
                holder.myWinBadge.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Type 1 appends the diamond unit string and type 2 the coin unit, so amount 500 with type
        // 1 shows "500" followed by that unit. Every other type shows the custom description.
        int awardType = item.getIAwardType();
        if (awardType == 1) {
            holder.awardText.setText(item.getLAwardAmount() + ResourceUtils.getString2(R.string.account_unit_diamond));
        } else if (awardType == 2) {
            holder.awardText.setText(item.getLAwardAmount() + ResourceUtils.getString2(R.string.account_unit_coin));
        } else {
            holder.awardText.setText(item.getSCustomAwardDesc());
        }
        // The end time is scaled by 1000 before formatting. The long literal keeps the
        // multiplication in long arithmetic. The default-formatted string is then reformatted with
        // dateFormat when it can be parsed.
        String tmp = TimeUtils.formatDefaultTime(item.getLEndTime() * 1000L);
        holder.endTimeText.setText(TimeUtils.reformatIfParsable(tmp, this.dateFormat));
        // Any status other than 2 shows the not-opened text and hides infoText. Status 2 shows
        // infoText and the winner count.
        if (item.getIEventStatus() != 2) {
            holder.statusText.setText(ResourceUtils.getString2(R.string.live_draw_noopen));
            holder.infoText.setVisibility(View.GONE);
        } else {
            holder.infoText.setVisibility(View.VISIBLE);
            // Both branches give the same count, since an empty list has size 0.
            if (winnerList.size() > 0) {
                holder.statusText.setText(String.format(ResourceUtils.getString2(R.string.live_draw_personwin), new Object[]{String.valueOf(winnerList.size())}));
            } else {
                holder.statusText.setText(String.format(ResourceUtils.getString2(R.string.live_draw_personwin), new Object[]{"0"}));
            }
        }
        // The anonymous listener captures the final position and item from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LotteryRecordAdapter.this.itemClickListener != null) {
                    LotteryRecordAdapter.this.itemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public LotteryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's XML layout_* attributes are not
        // applied.
        return new LotteryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_show_lottery_record_item, null));
    }

    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

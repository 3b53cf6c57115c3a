/*
 * Shows a list of guessing panels. Each row has a title, two options with their odds, the pool
 * total, a countdown or closed label and, once decided, win/fail/draw icons over two panels.
 * bindItem stores the row in the shared currentItem and currentResult fields, and the helpers it
 * calls in sequence read those fields, so they work only inside bindItem. Rows and a server time
 * arrive through setData, and refreshCountdown turns that time into each row's time text. Radio
 * and status packets patch the odds, pool, status or winner of a matching row in place and then
 * rebind only that row. Taps on the two status labels go to IGuessingManagerCallback.
 */
package com.dallevex.nimogameassist.adapter.guessing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.guessing.GuessingManagerData;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessRadioPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessResultPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessStatusPacketRsp;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.utils.TimesUtils;

import java.util.ArrayList;
import java.util.List;

public class GuessingManagerAdapter extends RecyclerView.Adapter{

    /**
     * Adapter-owned list that is refilled by setData. Packet handlers and refreshCountdown mutate
     * its elements in place.
     */
    private List<GuessingManagerData> items;
    private Context context;
    private GuessingManagerData currentItem;
    /**
     * Set on each bind together with currentItem. updateStatusColors, updatePoolBackground and
     * updateResultViews read these fields instead of taking parameters.
     */
    private GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean currentResult;

    /**
     * Four panel drawables loaded once in the constructor and reused for every row instead of
     * being fetched on each bind.
     */
    private Drawable item1Background;
    private Drawable item1FailBackground;
    private Drawable item2Background;
    private Drawable item2FailBackground;
    /**
     * True for right-to-left locales and fixed at construction. When true, both panels of every
     * bound row are rotated 180 degrees.
     */
    private boolean shouldRotate ;
    private IGuessingManagerCallback callback;
    private boolean selectionFlag = false;
    /**
     * Reference time from the last setData. getTime measures each row's elapsed time from its
     * start time up to this value.
     */
    private long serverTime;

    public GuessingManagerAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;

        item1Background = context.getResources().getDrawable(R.drawable.br_guessing_item1_bg);
        item1FailBackground = context.getResources().getDrawable(R.drawable.br_guessing_item1_fail_bg);
        item2Background = context.getResources().getDrawable(R.drawable.br_guessing_item2_bg);
        item2FailBackground = context.getResources().getDrawable(R.drawable.br_guessing_item2_fail_bg);
        shouldRotate = CommonUtil.isRtlLocale();
    }

    /**
     * A null list is ignored and keeps both the old rows and the old server time. Otherwise the
     * rows and serverTime are replaced together and every row is rebound.
     */
    public void setData(List<GuessingManagerData> data, long serverTime){
        if(data != null){
            this.items.clear();
            this.items.addAll(data);
            this.serverTime = serverTime;
            notifyDataSetChanged();
        }
    }

    public void setCallback(IGuessingManagerCallback callback) {
        this.callback = callback;
    }

    public GuessingManagerViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.br_guessing_manager_item, parent, false);
        return new GuessingManagerViewHolder(view);
    }

    /**
     * A null row or result bean returns before any view is touched.
     */
    public void bindItem(GuessingManagerViewHolder holder, final int position) {

        // RecyclerView binds only positions below getItemCount, so the get stays in range.
        currentItem = this.items.get(position);
        if(currentItem == null) {
            return;
        }

        currentResult = currentItem.getResultBean();
        if (currentResult == null) {
            return;
        }

        holder.titleText.setText(currentResult.getTitle());
        holder.leftText.setText(currentResult.getItem1());
        holder.rightText.setText(currentResult.getItem2());
        // Odds line is the localized label, a colon and the raw odds value.
        holder.leftOddsText.setText(context.getResources().getString(R.string.br_bet_odds_info) + ":" + currentResult.getItem1Odds());
        holder.rightOddsText.setText(context.getResources().getString(R.string.br_bet_odds_info) + ":" + currentResult.getItem2Odds());

        holder.poolText.setText(currentResult.getTotal() + "");

        // Order matters. Status colours and time text come first. updatePoolBackground then resets
        // both panels to their normal backgrounds, and only after that may updateResultViews
        // replace them for a decided row. Swapping the last two would hide the win/fail/draw
        // backgrounds.
        updateStatusColors(holder);

        updatePoolBackground(holder);

        updateResultViews(holder, position);

        // Final pool text is the label, a colon and the total, replacing the bare total written
        // above.
        holder.poolText.setText(context.getResources().getString(R.string.br_bet_pool_info) + ":" + currentResult.getTotal());

        bindClickListeners(holder, position, currentItem);
    }

    /**
     * Only the two status labels get listeners. The left one maps to onEditClick and the right one
     * to onDeleteClick, each with the position and item captured at this bind.
     */
    private void bindClickListeners(GuessingManagerViewHolder holder, final int position, final GuessingManagerData item){
        holder.leftStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onEditClick(position, item);
                }
            }
        });
        holder.rightStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDeleteClick(position, item);
                }
            }
        });
    }

    /**
     * For each row, status 2 or 3 clears the time. Otherwise the seconds left from getTime are
     * formatted, and a result of zero clears the time too. A cleared time later makes
     * updateStatusColors show the closed label. All rows are rebound once at the end rather than
     * per row. wasteTime is passed to getTime as extra elapsed seconds.
     */
    public void refreshCountdown(long wasteTime) {
        // Null rows and rows without a result bean keep their time text.
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index) == null
                    || items.get(index).getResultBean() == null) {
                continue;
            }

            GuessingManagerData currentItem = items.get(index);

            if (currentItem.getResultBean().getStatus() == 2
                    || currentItem.getResultBean().getStatus() == 3) {
                currentItem.setTime("");
                continue;
            }

            long time = getTime(currentItem.getResultBean().getSealAfter(),
                    currentItem.getResultBean().getStartTime(),
                    serverTime,
                    wasteTime);
            if(time <= 0){
                currentItem.setTime("");
            } else {
                currentItem.setTime(TimesUtils.formatMinutesSeconds(time));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the seconds left, never negative. The total is sealTillTime times 60, and elapsed is
     * (date - life_start_time) / 1000 plus nowTime. Example: sealTillTime 10, start 940000, date
     * 1000000 and nowTime 30 give 600 - (60 + 30) = 510. Any negative input, or an elapsed time at
     * or past the total, gives 0.
     */
    private long getTime(int sealTillTime, long life_start_time, long date, long nowTime) {
        long leftTime = 0;
        long allTime = 0;
        long time = 0;
        if (sealTillTime < 0 || life_start_time < 0 || date < 0) {
            return 0;
        }
        allTime = (sealTillTime * 60);
        time = (date - life_start_time) / 1000;
        time += nowTime;
        leftTime = allTime - time;
        if (leftTime <= 0) {
            return 0;
        }
        LogUtils.b("devuser getTime time : " + leftTime);
        return leftTime;
    }

    /**
     * A non-empty winner is compared with item1 and item2 by string equality. A winner that
     * matches neither is shown with draw icons and both fail backgrounds. With no winner, status 3
     * shows the same draw look. Any other status hides the icons and keeps what
     * updatePoolBackground set.
     */
    private void updateResultViews(GuessingManagerViewHolder holder, final int position) {
        if(!TextUtils.isEmpty(currentResult.getWinner())){

            holder.item1Icon.setVisibility(View.VISIBLE);
            holder.item2Icon.setVisibility(View.VISIBLE);

            if (currentResult.getWinner().equals(currentResult.getItem1())) {
                holder.item1Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_win));
                holder.item2Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_fail));
                holder.leftPanel.setBackground(item1Background);
                holder.rightPanel.setBackground(item2FailBackground);

                // Alpha is reset to 1 because updatePoolBackground dims both panels to 0.4 for
                // status 2.
                holder.leftPanel.setAlpha(1f);
                holder.rightPanel.setAlpha(1f);
            } else if (currentResult.getWinner().equals(currentResult.getItem2())) {
                holder.item1Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_fail));
                holder.item2Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_win));
                holder.leftPanel.setBackground(item1FailBackground);
                holder.leftPanel.setAlpha(1f);
                holder.rightPanel.setBackground(item2Background);
                holder.rightPanel.setAlpha(1f);
            } else {
                holder.item1Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_draw));
                holder.item2Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_draw));
                holder.leftPanel.setBackground(item1FailBackground);
                holder.leftPanel.setAlpha(1f);
                holder.rightPanel.setBackground(item2FailBackground);
                holder.rightPanel.setAlpha(1f);
            }

        } else if (currentResult.getStatus() == 3) {

            holder.item1Icon.setVisibility(View.VISIBLE);
            holder.item2Icon.setVisibility(View.VISIBLE);

            holder.item1Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_draw));
            holder.item2Icon.setImageDrawable(context.getResources().getDrawable(R.drawable.br_guessing_draw));
            holder.leftPanel.setBackground(item1FailBackground);
            holder.leftPanel.setAlpha(1f);
            holder.rightPanel.setBackground(item2FailBackground);
            holder.rightPanel.setAlpha(1f);
        } else {
            holder.item1Icon.setVisibility(View.GONE);
            holder.item2Icon.setVisibility(View.GONE);
        }

        // Rotation is applied after the backgrounds are chosen and turns the whole panel views.
        if (shouldRotate) {
            holder.leftPanel.setRotation(180f);
            holder.rightPanel.setRotation(180f);
        }
    }

    /**
     * Status 2 keeps the normal backgrounds but dims both panels to 0.4 alpha. Every other status
     * shows them fully opaque. Both branches set both panels because recycled holders keep earlier
     * values.
     */
    private void updatePoolBackground(GuessingManagerViewHolder holder) {

        if (currentResult.getStatus() == 2) {
            holder.leftPanel.setBackground(item1Background);
            holder.leftPanel.setAlpha(0.4f);
            holder.rightPanel.setBackground(item2Background);
            holder.rightPanel.setAlpha(0.4f);
        } else {
            holder.leftPanel.setBackground(item1Background);
            holder.leftPanel.setAlpha(1f);
            holder.rightPanel.setBackground(item2Background);
            holder.rightPanel.setAlpha(1f);
        }
    }

    private void updateStatusColors(GuessingManagerViewHolder holder) {

        if (currentResult.getStatus() == 2) {
            holder.leftStatusText.setTextColor(context.getResources().getColor(R.color.br_d9d9d9));
            holder.rightStatusText.setTextColor(context.getResources().getColor(R.color.br_5a5a5a));
        } else if (currentResult.getStatus() == 3) {
            holder.leftStatusText.setTextColor(context.getResources().getColor(R.color.br_d9d9d9));
            holder.rightStatusText.setTextColor(context.getResources().getColor(R.color.br_d9d9d9));
        } else {
            holder.leftStatusText.setTextColor(context.getResources().getColor(R.color.br_5a5a5a));
            holder.rightStatusText.setTextColor(context.getResources().getColor(R.color.br_5a5a5a));
        }

        // Status 3 shows no time. A blank countdown, which refreshCountdown sets when time runs
        // out or the status is 2 or 3, shows the closed string, and so does status 2. Otherwise
        // the countdown is shown. If the time is still null, for example before any
        // refreshCountdown, the view keeps its earlier text.
        if (currentResult.getStatus() == 3) {
            holder.timeText.setText("");
        } else if ((currentItem.getTime()!=null && currentItem.getTime().trim().equals("")) || currentResult.getStatus() == 2) {
            holder.timeText.setText(context.getResources().getString(R.string.br_bet_panel_closed));
        } else {
            if (currentItem.getTime()!=null) {
                holder.timeText.setText(currentItem.getTime());
            }

        }

    }

    /**
     * Receives taps on a row's left and right status labels, with the bind-time position and the
     * row data.
     */
    public interface IGuessingManagerCallback {
        public void onEditClick(int position, GuessingManagerData guessingManagerData);
        public void onDeleteClick(int position, GuessingManagerData guessingManagerData);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holds a row's child views, which are looked up once per inflated layout.
     */
    public class GuessingManagerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView leftText;
        private TextView rightText;
        private TextView leftOddsText;
        private TextView rightOddsText;
        private TextView leftStatusText;
        private TextView rightStatusText;
        private TextView poolText;
        private TextView timeText;
        private ImageView item1Icon;
        private ImageView item2Icon;
        private ImageView leftPanel;
        private ImageView rightPanel;;

        public GuessingManagerViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.guessing_manager_title);
            leftText = (TextView) itemView.findViewById(R.id.guessing_manager_text1);
            rightText = (TextView) itemView.findViewById(R.id.guessing_manager_text2);
            leftOddsText = (TextView) itemView.findViewById(R.id.guessing_manager_content1);
            rightOddsText = (TextView) itemView.findViewById(R.id.guessing_manager_content2);
            leftStatusText = (TextView) itemView.findViewById(R.id.guessing_manager_disk);
            rightStatusText = (TextView) itemView.findViewById(R.id.guessing_manager_end);
            poolText = (TextView) itemView.findViewById(R.id.guessing_manager_count);
            timeText = (TextView) itemView.findViewById(R.id.guessing_manager_time);
            item1Icon = (ImageView) itemView.findViewById(R.id.guessing_item1_icon);
            item2Icon = (ImageView) itemView.findViewById(R.id.guessing_item2_icon);
            leftPanel = (ImageView) itemView.findViewById(R.id.guessing_manager_image1);
            rightPanel = (ImageView) itemView.findViewById(R.id.guessing_manager_image2);

        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only GuessingManagerViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int i) {
        GuessingManagerViewHolder holder = (GuessingManagerViewHolder) vh;
        bindItem(holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * Applies a live odds and pool update to the first row whose topic id equals the packet's
     * guess id, skipping null rows. If no row matches, an UpdateGuessingPanel message is posted
     * through EventBusUtil and nothing is changed. Rows with status 2 or 3 are left as they are.
     * Only the matched row is rebound, and any exception is printed rather than thrown.
     */
    public void onRadioPacket(TransDownGuessRadioPacketRsp radioPacketRsp) {
        if (items == null || items.size() == 0 || radioPacketRsp == null) {
            return;
        }

        try {
            long topicId = radioPacketRsp.getGuessId();
            GuessingManagerData opponentPanelData = null;
            int positionTemp = 0;
            for (int index = 0; index < items.size(); index++) {
                if (items.get(index) == null ||
                        items.get(index).getResultBean() == null) {
                    continue;
                }
                if (items.get(index).getTopicId() == topicId) {
                    opponentPanelData = items.get(index);
                    positionTemp = index;
                    break;
                }
            }
            if (opponentPanelData == null
                    || opponentPanelData.getResultBean() == null) {
                EventBusUtil.post(new EBMessage.UpdateGuessingPanel());
                return;
            }

            if(opponentPanelData.getResultBean().getStatus() == 2
                    || opponentPanelData.getResultBean().getStatus() == 3) {
                return;
            }
            // update
            opponentPanelData.getResultBean().setItem1Odds(radioPacketRsp.getItem1Odds());
            // These values are written into the shared result bean, so later binds and
            // refreshCountdown see them as well.
            opponentPanelData.getResultBean().setItem2Odds(radioPacketRsp.getItem2Odds());
            opponentPanelData.getResultBean().setTotal(radioPacketRsp.getTotal());

            if (positionTemp < 0 || positionTemp >= items.size()) {
                return;
            }
            notifyItemChanged(positionTemp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResultPacket(TransDownGuessResultPacketRsp resultPacketRsp) {
        if (items == null || items.size() == 0 || resultPacketRsp == null) {
            return;
        }
    }

    /**
     * Updates the status and winner of the row whose topic id and batch id both match the packet.
     * Unlike onRadioPacket, no match is ignored silently with no event posted, and rows with
     * status 2 or 3 are still updated. Rebinding the row lets bindItem recompute the colours, time
     * text and result icons from the new values.
     */
    public void onStatusPacket(TransDownGuessStatusPacketRsp statusPacketRsp) {
        if (items == null || items.size() == 0 || statusPacketRsp == null) {
            return;
        }

        if (items == null || items.size() == 0 || statusPacketRsp == null) {
            return;
        }

        try {
            long topicId = statusPacketRsp.getGuessId();
            GuessingManagerData opponentPanelData = null;
            int positionTemp = 0;
            for (int index = 0; index < items.size(); index++) {
                if (items.get(index) == null ||
                        items.get(index).getResultBean() == null) {
                    continue;
                }
                // Both ids must match, so a packet for another batch of the same topic leaves this
                // row untouched.
                if (items.get(index).getTopicId() == topicId
                        && items.get(index).getResultBean().getBatchId() == statusPacketRsp.getBatchId()) {
                    opponentPanelData = items.get(index);
                    positionTemp = index;
                    break;
                }
            }
            if (opponentPanelData == null
                    || opponentPanelData.getResultBean() == null) {
                return;
            }

            // update status
            opponentPanelData.getResultBean().setStatus(statusPacketRsp.getStatus());
            opponentPanelData.getResultBean().setWinner(statusPacketRsp.getWinner());

            if (positionTemp <0 || positionTemp >= items.size()) {
                return;
            }
            // Only this row is rebound. Its time text still comes from the last refreshCountdown
            // until the next refresh.
            notifyItemChanged(positionTemp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

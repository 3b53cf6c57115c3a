/*
 * Shows a ranking with a header row followed by ranked entries. setRanks puts an empty placeholder
 * at index 0 to give the header a slot, so every real entry sits one position later than its index
 * in the input. The view type follows position: 0 is the header, 1 to 3 use the top-three layout
 * and medal styling, and later positions use the plain layout that prints the rank. Each ranked
 * row shows avatar, frame, royal badge, fan badge, name and consumption, and a tap on the avatar
 * posts a user-click event.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankListResponse;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpenLiveRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Once setRanks has run, index 0 holds the header placeholder and real entries start at index
     * 1.
     */
    private List<OpenRankListResponse.DataBean.ResultBean.RanksBean> ranks = new ArrayList<>();
    /**
     * Entry bound most recently; every bind overwrites it.
     */
    private OpenRankListResponse.DataBean.ResultBean.RanksBean currentRank;

    public OpenLiveRankingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the list as the placeholder plus the given entries. With an empty input the list
     * still holds one item, so the header stays visible.
     */
    public void setRanks(List<OpenRankListResponse.DataBean.ResultBean.RanksBean> ranks1) {
        ranks.clear();
        // placeholder entry for the header row at position 0
        OpenRankListResponse.DataBean.ResultBean.RanksBean ranksBean = new OpenRankListResponse.DataBean.ResultBean.RanksBean();
        ranks.add(ranksBean);
        ranks.addAll(ranks1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows get a holder with no bound data. Types 1 and 2 share the ranked holder but
        // inflate different layouts.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.br_game_room_rank_header, parent, false);
            return new TitleViewHolder(view);
        }
        View view = viewType==1 ? LayoutInflater.from(context).inflate(R.layout.br_open_live_ranking_item, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.br_open_live_ranking_item2, parent, false);
        return new OpenLiveRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header placeholder is not null, but it gets no binding because its holder is not a
        // ranked holder.
        currentRank = ranks.get(position);
        if (currentRank == null) {
            return;
        }

        if (holder instanceof OpenLiveRankingViewHolder) {
            OpenLiveRankingViewHolder openLiveRankingViewHolder = (OpenLiveRankingViewHolder) holder;
            openLiveRankingViewHolder.bind(currentRank, position);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the avatar is clickable. The event carries both the udb id and the user id of the
     * entry, and the final argument 4 is passed to the event unchanged.
     */
    private void setClickListeners(OpenLiveRankingViewHolder holder, final int position,
                                   final OpenRankListResponse.DataBean.ResultBean.RanksBean rank) {
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(rank.getUdbUserId(), rank.getUserId(), rank.getNickName(),
                        false, 4));
            }
        });
    }

    @Override
    public int getItemCount() {
        return ranks != null ? ranks.size() : 0;
    }

    /**
     * Position 2 gives type 1 and position 4 gives type 2. These bounds must match the position
     * checks in bind, which style positions 1 to 3 as medals.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position <= 3) {
            return 1;
        } else {
            return 2;
        }
    }

    public class OpenLiveRankingViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private TextView orderText;
        private ImageView headImage;
        private ImageView headIcon;

        private TextView nameText;
        private TextView dimonText;

        private ImageView royalImage;

        private TextView fansText;

        public OpenLiveRankingViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.open_live_ranking_item_layout);
            orderText = itemView.findViewById(R.id.open_live_ranking_order);
            headImage = itemView.findViewById(R.id.open_live_ranking_head);
            headIcon = itemView.findViewById(R.id.open_live_ranking_head_icon);
            royalImage = itemView.findViewById(R.id.open_rank_royal_img);

            nameText = itemView.findViewById(R.id.open_live_ranking_name);
            dimonText = itemView.findViewById(R.id.open_live_ranking_dimon);

            fansText = itemView.findViewById(R.id.tv_fans_decoration);
        }

        /**
         * position is the adapter position, so position 1 is the first real entry. Positions 1 to
         * 3 show medal backgrounds with empty order text. Later positions show a white background
         * and the entry's own rank value, not its position.
         */
        public void bind(OpenRankListResponse.DataBean.ResultBean.RanksBean ranksBean, int position) {
            if (position == 1) {
                layout.setBackground(context.getResources().getDrawable(R.drawable.br_rank_bg_one));
                orderText.setBackgroundResource(R.drawable.br_rank_one);
                orderText.setText("");
            } else if (position == 2) {
                layout.setBackground(context.getResources().getDrawable(R.drawable.br_rank_bg_two));
                orderText.setBackgroundResource(R.drawable.br_rank_two);
                orderText.setText("");
            } else if (position == 3) {
                layout.setBackground(context.getResources().getDrawable(R.drawable.br_rank_bg_three));
                orderText.setBackgroundResource(R.drawable.br_rank_three);
                orderText.setText("");
            } else {
                layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                orderText.setBackgroundColor(context.getResources().getColor(R.color.white));
                orderText.setText(""+ranksBean.getRank());
            }

            // Each optional decoration is hidden when absent, so recycled rows never keep the
            // previous entry's frame, badge or fan card.
            if (!TextUtils.isEmpty(ranksBean.getAvatarBoxUrl())){
                headIcon.setVisibility(View.VISIBLE);
                PicassoUtils.loadImage(ranksBean.getAvatarBoxUrl(), headIcon);
            }else {
                headIcon.setVisibility(View.GONE);
            }

            // The badge shows only for a level above zero with a non-empty URL from
            // DecorationManager; for level 2 the key is "25018_2".
            if (ranksBean.getRoyalLevel() > 0) {
                LogUtils.b("jdoe rank level : "+ranksBean.getRoyalLevel() + "      nickName : "+ranksBean.getNickName());
                // decoration key: decoration type and royal level
                String playTurtleUrl = DecorationManager.getInstance().getIconUrl(String.format(Locale.US, "%d_%d", 25018, ranksBean.getRoyalLevel()));
                if (!TextUtils.isEmpty(playTurtleUrl)) {
                    royalImage.setVisibility(View.VISIBLE);
                    PicassoUtils.loadAvatarOrDefault(playTurtleUrl, royalImage);
                } else {
                    royalImage.setVisibility(View.GONE);
                }
            } else {
                royalImage.setVisibility(View.GONE);
            }

            // A null fan card hides the text. Otherwise DecorationManager builds a styled badge
            // from the card's level, name and icon.
            OpenRankListResponse.DataBean.FanCard fanCard = ranksBean.getFanCard();
            if (null != fanCard) {
                fansText.setVisibility(View.VISIBLE);
                SpannableString fanSpan = DecorationManager.getInstance().buildFanBadge(fanCard.level,
                        fanCard.badgeName, fanCard.badgeIcon);
                fansText.setText(fanSpan);
            } else {
                fansText.setVisibility(View.GONE);
            }

            nameText.setText(ranksBean.getNickName());
            // Consumption is shown as the raw number, with no grouping or units.
            dimonText.setText(""+ranksBean.getConsumption());

            PicassoUtils.loadCircleAvatar(ranksBean.getAvatarUrl(), headImage, false);

            // The listener is installed again on each bind so it captures this row's entry.
            setClickListeners(this, position, ranksBean);
        }
    }


}

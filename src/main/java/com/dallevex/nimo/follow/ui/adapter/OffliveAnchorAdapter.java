/*
 * Renders the offline section of the followed-anchors list as a section adapter: a header with the
 * offline count, then one row per anchor with avatar, fan count, an optional next-live schedule
 * with book and vote buttons, and an optional match tip. Binding a row also fires show-tracking
 * events. Taps open the anchor's personal page or living room, open the match room, or forward
 * book and vote taps to the registered ItemClickListener. The header count comes from
 * setOfflineCount, and onLivingScheduleStatusChanged updates a bean in the content list in place
 * and then refreshes that row.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingScheduleStatusEvent;
import com.dallevex.nimo.follow.ui.FollowPageHelper;
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnliveTitleViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.MatchAnchorInfo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 离线主播adapter
 */
public class OffliveAnchorAdapter extends SectionDelegateAdapter<AnchorInfoBean> {
    private Context context;
    /**
     * Shown in the header as " (N)"; it is only read when the header binds, so a change needs the
     * header rebound before it appears.
     */
    private int offlineCount = 0;
    /**
     * Together with lastTrackedTime, remembers the last match-tip exposure so bindMatchTip can
     * skip duplicate reports; shared by all rows.
     */
    private long lastTrackedAnchorId = 0L;
    private long lastTrackedTime = 0L;
    private ItemClickListener itemClickListener;

    public OffliveAnchorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_title, viewGroup, false);
        return new OnliveTitleViewHolder(headerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_offline_anchor, viewGroup, false);
        return new OfflineAnchorViewHolder(contentView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, Object headerData) {
        OnliveTitleViewHolder holder = (OnliveTitleViewHolder) viewHolder;
        holder.itemView.setTag(1);
        holder.liveIcon.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.GONE);
        holder.setSelected(true);
        // The header ends up as the offline title followed by the count, for example " (12)" when
        // offlineCount is 12.
        String offlineTitle = ResourceUtils.getString2(R.string.follow_tittle_nolive);
        holder.viewerCountText.setText(offlineTitle);
        StringBuilder builder = new StringBuilder();
        builder.append(" (");
        builder.append(offlineCount);
        builder.append(")");
        holder.timeText.setText(builder.toString());
        holder.moreIcon.setImageResource(R.drawable.ic_follow_title_offline);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, Object footerData) {

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, final int position, AnchorInfoBean anchorInfoBean) {
        // Status code used by both the show event here and the click event later, computed once
        // per bind.
        final int trackedStatus;
        final OfflineAnchorViewHolder holder = (OfflineAnchorViewHolder) viewHolder;
        final AnchorInfoBean bean = anchorInfoBean;
        holder.itemView.setTag(2);
        holder.setSelected(true);
        holder.avatarView.setAvatarAndCrown(bean.getAnchorImage(),bean.getDynamicAvatarBoxUrl());
        holder.nicknameText.setText(bean.getAnchorName());
        String liveFans = String.format(ResourceUtils.getString2(R.string.follow_nolive_streamer_fans),
                bean.getFanCount());
        holder.fansText.setText(liveFans);
        // Playback wins over live: isPlayback() of 1 gives 2 ("replay") even if isOnLive() is
        // true; otherwise live gives 1 and neither gives 0 ("no_live").
        trackedStatus = bean.isPlayback() > 0 ? 2 : (bean.isOnLive() ? 1 : 0);
        // Fires a follow_streamer_show event on every bind, so a row scrolled back into view is
        // reported again.
        trackAnchorStatus(trackedStatus, false);
        long nextLiveNoticeTimestamp = bean.nextLiveNoticeTimestamp;
        // The schedule block, including the book and vote buttons, is shown only when the
        // next-live start time is positive; otherwise the whole layout is hidden.
        if (nextLiveNoticeTimestamp > 0) {
            // The line reads "<label>: MM/dd HH:mm" in the default locale and gains "-HH:mm" when
            // the end time is positive.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            String start = TimeUtils.formatWithLocalZone(nextLiveNoticeTimestamp, sdf);
            StringBuilder nextLiveBuilder = new StringBuilder();
            nextLiveBuilder.append(ResourceUtils.getString2(R.string.live_preview_nextlive));
            nextLiveBuilder.append(": ");
            nextLiveBuilder.append(start);

            long nextLiveNoticeEndTime = bean.nextLiveNoticeEndTime;
            if (nextLiveNoticeEndTime > 0) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String end = TimeUtils.formatWithLocalZone(nextLiveNoticeEndTime, sdf1);
                nextLiveBuilder.append("-");
                nextLiveBuilder.append(end);
            }
            holder.nextLiveTimeText.setText(nextLiveBuilder.toString());
            // 直播信息
            if (!TextUtils.isEmpty(bean.nextLiveNoticeDesc)) {
                holder.nextLiveDescText.setVisibility(View.VISIBLE);
                holder.nextLiveDescText.setText(bean.nextLiveNoticeDesc);
            } else {
                holder.nextLiveDescText.setVisibility(View.GONE);
            }

            // bookStatus 1 gets the gray background and any other value the colored one, so the
            // button follows bookStatus as updated by onLivingScheduleStatusChanged.
            if(bean.bookStatus == 1) {
                holder.bookButton.setBackgroundResource(huya.com.libcommon.R.drawable.btn_c7c7c7_radius4_gray);
            } else {
                holder.bookButton.setBackgroundResource(huya.com.libcommon.R.drawable.btn_ff622df7_radius4);
            }

            // Book taps go to the same onVoteClick callback as vote taps, passing the bind-time
            // position and bean; nothing happens without a listener.
            holder.bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onVoteClick(v, position, bean);
                    }
                }
            });

            // 投票按钮
            bindVoteButton(bean, position, holder);

            holder.nextLiveLayout.setVisibility(View.VISIBLE);
            // Counted once per bind of a row that has a schedule.
            DataTrackerManager.getInstance().track("sys/show/follow_live_preview", null);
        } else {
            holder.nextLiveLayout.setVisibility(View.GONE);
        }

        // The match tip is bound for every row, whether or not a schedule is shown.
        bindMatchTip(bean, holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAnchorStatus(trackedStatus, true);
                // The A/B flag picks the destination: the personal page on its VideoPage tab, or
                // the living room with source "follow_lists".
                if (ABTestManager.getInstance().isFollowToPersonalEnabled()) {
                    PersonalUtil.Companion.launchWithTab(
                            v.getContext(),
                            bean.getAnchorID(),
                            "VideoPage",
                            PersonalUtil.FromEnum.FROM_FOLLOW_OFFLIVE.ordinal()
                    );
                } else {
                    FollowPageHelper.openLivingRoomFromAnchor(v.getContext(), bean, "follow_lists",false);
                }
            }
        });
    }

    /**
     * Only stores the value; the caller must refresh the header for it to show.
     */
    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    /**
     * 离线主播ViewHolder
     */
    public static class OfflineAnchorViewHolder extends AbsViewHolder {
        AvatarView avatarView;
        TextView nicknameText;
        TextView fansText;
        ImageView badgeIcon;

        // 比赛播出看点是跳转比赛房间
        RelativeLayout matchTipLayout;
        TextView matchTipAction;
        TextView matchTipText;

        // 下次直播预约
        TextView nextLiveTimeText;
        TextView nextLiveDescText;
        ImageView bookButton;
        ConstraintLayout nextLiveLayout;

        // 投票按钮
        View voteLayout;
        TextView voteLabel;
        TextView voteCountText;
        ImageView voteIcon;
        TextView voteHint;

        public OfflineAnchorViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_view);
            nicknameText = itemView.findViewById(R.id.nickname_text);
            fansText = itemView.findViewById(R.id.fans_text);
            badgeIcon = itemView.findViewById(R.id.iv_badge_icon);

            // 比赛相关
            matchTipLayout = itemView.findViewById(R.id.rl_match_tip);
            matchTipAction = itemView.findViewById(R.id.tv_watch);
            matchTipText = itemView.findViewById(R.id.tv_match_tip);

            // 下次预约相关
            nextLiveTimeText = itemView.findViewById(R.id.tv_nextlive_time);
            nextLiveDescText = itemView.findViewById(R.id.tv_nextlive_desc);
            bookButton = itemView.findViewById(R.id.book_btn);
            nextLiveLayout = itemView.findViewById((R.id.cl_nextlive_info));

            // 投票相关
            voteLayout = itemView.findViewById(R.id.vote_layout);
            voteLabel = itemView.findViewById(R.id.vote_label);
            voteCountText = itemView.findViewById(R.id.vote_count_text);
            voteIcon = itemView.findViewById(R.id.vote_icon);
            voteHint = itemView.findViewById(R.id.tv_vote_hint);
        }

        /**
         * Toggles the container and each child together so no part stays visible when the vote
         * block is hidden.
         */
        public void setVoteVisible(boolean visible) {
            voteLayout.setVisibility(visible ? View.VISIBLE: View.GONE);
            voteLabel.setVisibility(visible ? View.VISIBLE: View.GONE);
            voteCountText.setVisibility(visible ? View.VISIBLE: View.GONE);
            voteIcon.setVisibility(visible ? View.VISIBLE: View.GONE);
            voteHint.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * 上报直播状态
     *
     * @param status  0：不在直播， 1：在直播， 2：直播回放
     * @param isClick 是否点击
     */
    private void trackAnchorStatus(int status, boolean isClick) {
        // Maps 2 to "replay", 1 to "live" and anything else to "no_live"; isClick picks between
        // the click and show event names.
        String statusValue = "no_live";
        if (status == 2) {
            statusValue = "replay";
        } else if (status == 1) {
            statusValue = "live";
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", statusValue);
        String event = isClick ? "follow_streamer_click" : "follow_streamer_show";
        DataTrackerManager.getInstance().track(event, params);
    }

    /**
     * 绑定比赛看点提示
     */
    private void bindMatchTip(final AnchorInfoBean bean, OfflineAnchorViewHolder holder) {
        // A null holder binds nothing; a missing bean or match info hides the tip, so a recycled
        // row does not keep an old one.
        if (holder == null) {
            return;
        }
        if (bean == null || bean.matchAnchorInfo == null) {
            holder.matchTipLayout.setVisibility(View.GONE);
            return;
        }
        final MatchAnchorInfo info = bean.matchAnchorInfo;
        boolean isPlaying = false;
        // Only statuses above 1 show the tip: 3 builds the playing text and sets isPlaying, 2
        // builds the joined text, and any higher value shows the tip with empty text.
        if (bean.matchStatus > 1) {
            holder.matchTipLayout.setVisibility(View.VISIBLE);
            String text = "";
            // A formatting failure is caught and leaves the text empty, so the tip still shows and
            // stays tappable.
            try {
                StringBuilder matchTipBuilder = new StringBuilder();
                if (bean.matchStatus == 3) {
                    text = matchTipBuilder.append(String.format(
                            ResourceUtils.getString2(R.string.match_tips_playing),
                            bean.getAnchorName(),
                            info.title
                    )).append(ResourceUtils.getString2(R.string.match_tips_cheer_up)).toString();
                    isPlaying = true;
                } else if (bean.matchStatus == 2) {
                    text = matchTipBuilder.append(String.format(
                            ResourceUtils.getString2(R.string.match_tips_joined),
                            bean.getAnchorName(),
                            info.title
                    )).append(ResourceUtils.getString2(R.string.match_tips_check_match)).toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.matchTipText.setText(text);
            // Both the whole tip and its action label lead to the match room.
            holder.matchTipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入比赛房间
                    navigateToMatchRoom(bean, info);
                }
            });
            holder.matchTipAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入比赛房间
                    navigateToMatchRoom(bean, info);
                }
            });
            // 同一主播500ms内不重复上报曝光
            if (lastTrackedAnchorId != bean.getAnchorID() || System.currentTimeMillis() - lastTrackedTime > 500) {
                Map<String, String> extParams = new HashMap<>();
                extParams.put("situation", isPlaying ? "on" : "in");
                extParams.put("uid", String.valueOf(bean.getAnchorID()));
                DataTrackerManager.getInstance().track("sys/show/matchtip", extParams);
                lastTrackedAnchorId = bean.getAnchorID();
                lastTrackedTime = System.currentTimeMillis();
            }
        } else {
            holder.matchTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转比赛房间
     */
    private void navigateToMatchRoom(AnchorInfoBean bean, MatchAnchorInfo info) {
        try {
            // Nothing is launched unless the match room ID is positive.
            if (bean == null || info == null || info.matchRoomId <= 0) {
                return;
            }
            Intent intent = new Intent();
            // The activity is named by a class string, so this code needs no compile-time
            // reference to that class.
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle extras = new Bundle();
            extras.putString("from", "follow");
            extras.putLong("roomId", info.matchRoomId);
            extras.putLong("anchorId", info.udbUserId);
            intent.putExtras(extras);
            // The click event is tracked only if the launch returns without throwing; any
            // exception is printed and swallowed.
            LivingFloatingVideoUtil.gotoLivingRoom(context, intent);
            Map<String, String> extParams = new HashMap<>();
            extParams.put("situation", bean.matchStatus == 3 ? "on" : "in");
            extParams.put("uid", String.valueOf(bean.getAnchorID()));
            extParams.put("matchuid", String.valueOf(info.matchRoomId));
            DataTrackerManager.getInstance().track("usr/click/matchtip", extParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新主播预约状态
     */
    public void onLivingScheduleStatusChanged(LivingScheduleStatusEvent event) {
        // Linear scan for the first row whose anchor ID equals the event's scheduleId; that bean's
        // bookStatus is updated in place.
        int pos = -1;
        for(int i = 0; i < getContentList().size(); i++) {
            AnchorInfoBean bean = getContentList().get(i);
            if(bean.getAnchorID() == event.scheduleId) {
                pos = i;
                bean.bookStatus = event.status;
                break;
            }
        }
        // Adapter positions count the header, so content index 4 becomes item 5 when a header
        // exists; if no row matches, nothing is refreshed.
        if(pos >= 0) {
            if(hasHeader()) {
                notifyItemChanged(pos + 1);
            } else {
                notifyItemChanged(pos);

            }
        }
    }

    private void bindVoteButton(final AnchorInfoBean bean, final int position, OfflineAnchorViewHolder holder) {
        // voteStatus 0 shows the vote block with its count, wires the tap and fires a show event;
        // any other value hides the block.
        if(bean.voteStatus == 0) {
            holder.setVoteVisible(true);
            holder.voteCountText.setText(bean.voteCount + "");
            holder.voteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onVoteClick(v, position, bean);
                    }
                }
            });

            Map<String, String> extParams = new HashMap<>();
            extParams.put("uid", String.valueOf(bean.getAnchorID()));
            extParams.put("from", "follower_list");
            DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", extParams);
        } else {
            holder.setVoteVisible(false);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives both book-button and vote-button taps from rows.
     */
    public interface ItemClickListener {
        void onVoteClick(View view, int position, AnchorInfoBean bean);
    }
}

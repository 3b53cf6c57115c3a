/*
 * Feeds a RecyclerView with the user's followed anchors, split into a live section and an offline
 * section, each headed by a title row. The caller sets onlineCount (and offlineCount for the
 * second header), then pushes pages through addAnchors. addAnchors routes the first onlineCount
 * anchors received into onlineAnchors and the rest into offlineAnchors. getItemCount and
 * getItemViewType turn the two lists into row positions, and onBindViewHolder maps positions back
 * to list indexes with the same arithmetic. The live title also drives a once-per-app-version
 * push-settings tip; its shown flag is written to shared preferences when the tip hides itself
 * after ten seconds or when release is called.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 关注列表适配器
 */

public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FollowListAdapter";

    /**
     * View-type ids compared by onCreateViewHolder and getItemViewType; they only need to be
     * distinct, and any id other than online, offline and title falls into the filler branch of
     * onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 0x1FFFFFFF;
    public static final int TYPE_ONLINE_ANCHOR = 0x00000001;
    public static final int TYPE_OFFLINE_ANCHOR = 0x20000000;//536870912
    public static final int TYPE_EMPTY = 0x00000002;

    /**
     * Anchors received so far, in arrival order; onlineAnchors fills up to onlineCount before
     * offlineAnchors receives anything (see addAnchors).
     */
    private List<AnchorInfoBean> onlineAnchors = new ArrayList<>();
    private List<AnchorInfoBean> offlineAnchors = new ArrayList<>();

    /**
     * Totals set by the caller, not the sizes of the lists: onlineCount decides where addAnchors
     * splits and whether the offline title row is counted yet, and both appear in parentheses on
     * the title rows.
     */
    private int onlineCount = 0;    // online数
    private int offlineCount = 0;   // offline数

    /**
     * dp3 converted to pixels once; used as the radius of the single rounded corner of the content
     * tag.
     */
    private float itemMargin = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);
    /**
     * Read once at construction, so a later change of layout direction is not picked up by this
     * adapter.
     */
    private boolean isRtl = CommonUtil.isRtl();

    /**
     * Set by the host through setVisibleToUser; the push tip is only shown while this is true.
     */
    private boolean visibleToUser;// view是否可见
    /**
     * True once the tip has been shown during this adapter's life, so release can persist the flag
     * even if the ten-second hide never ran.
     */
    private boolean pushTipsShown;// 推送提示是否已经显示

    /**
     * Used to build the preference key from the app version and to launch the push settings page.
     */
    private Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter; it
     * only carries the delayed tip hide, and showPushSettingTips and release empty it.
     */
    private final Handler handler = new Handler();

    public FollowListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates one layout per view type; the only other type getItemViewType returns is
     * TYPE_EMPTY, which gets a bare View with match_parent width (-1) and wrap_content height (-2)
     * used as a filler cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ONLINE_ANCHOR) {
            view = LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.follow.R.layout.follow_list_online_item, parent, false);
            OnlineAnchorViewHolder onlineAnchorViewHolder = new OnlineAnchorViewHolder(view);
            return onlineAnchorViewHolder;
        } else if (viewType == TYPE_OFFLINE_ANCHOR) {
            view = LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.follow.R.layout.follow_list_offline_item, parent, false);
            OfflineAnchorViewHolder offlineAnchorViewHolder = new OfflineAnchorViewHolder(view);
            return offlineAnchorViewHolder;
        } else if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.follow.R.layout.follow_list_title, parent, false);
            TitleViewHolder titleViewHolder = new TitleViewHolder(view);
            return titleViewHolder;
        } else {
            view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            EmptyPanelViewHolder emptyPanelHolder = new EmptyPanelViewHolder(view);
            return emptyPanelHolder;
        }
    }

    /**
     * Caches the views of a live-anchor card; the root layout carries the click listener set in
     * onBindViewHolder.
     */
    public static class OnlineAnchorViewHolder extends AbsViewHolder {
        RelativeLayout rootView;
        ImageView iconImage;
        TextView viewerCountText;
        TextView nameText;
        TextView anchorText;
        TextView gameNameText;
        ImageView viewerIcon;
        AvatarViewV2 avatar;
        ContentTag contentTag;

        public OnlineAnchorViewHolder(View itemView) {
            super(itemView);
            rootView = (RelativeLayout) itemView.findViewById(com.dallevex.nimo.follow.R.id.ll_root_view);
            iconImage = (ImageView) itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_icon);
            nameText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_name);
            gameNameText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.game_name);
            viewerCountText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_viewer_count);
            anchorText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_anchor);
            viewerIcon = (ImageView) itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_viewer);
            avatar = itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_avatar);
            contentTag = itemView.findViewById(com.dallevex.nimo.follow.R.id.content_tag);
        }
    }

    /**
     * Caches the views of an offline-anchor row, including the next-live notice text that
     * onBindViewHolder shows or hides.
     */
    public static class OfflineAnchorViewHolder extends AbsViewHolder {
        RelativeLayout rootView;
        AvatarViewV2 avatar;
        TextView nameText;
        TextView fansText;
        ImageView arrowIcon;
        TextView nextTimeText;

        public OfflineAnchorViewHolder(View view) {
            super(view);
            rootView = (RelativeLayout) itemView.findViewById(com.dallevex.nimo.follow.R.id.rl_root_view);
            avatar = (AvatarViewV2) itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_avatar);
            nameText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_anchor_name);
            fansText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_anchor_fans);
            arrowIcon = (ImageView) itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_drawable_right);
            nextTimeText = (TextView) itemView.findViewById(com.dallevex.nimo.follow.R.id.txt_next_time);
        }
    }

    /**
     * Holder for the filler cell added after an odd number of live anchors; binding only sets its
     * tag.
     */
    public static class EmptyPanelViewHolder extends AbsViewHolder {
        public EmptyPanelViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by both section titles; onBindViewHolder decides the section from the position, so
     * the bell and tip are reset on each bind.
     */
    public static class TitleViewHolder extends AbsViewHolder {
        ImageView notificationIcon;// 推送铃铛
        TextView pushTipsText;// 推送提示
        ImageView titleIcon;
        TextView titleText;
        TextView followCountText;// 已经关注的数量

        public TitleViewHolder(View itemView) {
            super(itemView);
            notificationIcon = itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_notification_icon);
            pushTipsText = itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_anchor_push_tips);
            titleIcon = itemView.findViewById(com.dallevex.nimo.follow.R.id.iv_title_icon);
            titleText = itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_title);
            followCountText = itemView.findViewById(com.dallevex.nimo.follow.R.id.tv_follow_count);
        }
    }

    /**
     * Read at bind time: rows bound before setOnItemViewClickListener is called get no click
     * listener until they are bound again.
     */
    private OnItemViewClickListener itemClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, AnchorInfoBean anchor);
    }

    private OnTagItemViewClickListener tagItemClickListener;

    public void setOnTagItemViewClickListener(OnTagItemViewClickListener tagItemClickListener) {
        this.tagItemClickListener = tagItemClickListener;
    }

    public interface OnTagItemViewClickListener {
        void onTagItemClick(AnchorInfoBean anchor, AnchorLabelBean anchorLabel);
    }

    /**
     * Dispatches on the holder class rather than the type id and derives each list index from the
     * position with the same layout as getItemViewType; the index range checks skip binding rather
     * than reading past a list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OnlineAnchorViewHolder) {
            OnlineAnchorViewHolder onlineAnchorViewHolder = (OnlineAnchorViewHolder) holder;

            onlineAnchorViewHolder.itemView.setTag(TYPE_ONLINE_ANCHOR);

            Context context = onlineAnchorViewHolder.itemView.getContext();
            // Live cards are the only rows bound with full span off; offline and title rows set it
            // on.
            onlineAnchorViewHolder.setFullSpan(false);

            // Position 0 is the live title, so live anchor i sits at position i+1; e.g. position 3
            // binds onlineAnchors[2].
            int onlineAnchorIndex = position - 1;
            if (onlineAnchorIndex >= 0 && onlineAnchorIndex < onlineAnchors.size()) {
                final AnchorInfoBean anchorInfo = onlineAnchors.get(onlineAnchorIndex);
                // Cleared first so a recycled card does not keep the previous anchor's picture
                // while the new one loads or when no screenshot matches.
                onlineAnchorViewHolder.iconImage.setImageDrawable(null);
                if (anchorInfo.getRoomImage() != null) {
                    // Uses the first screenshot whose key is 2 and stops; if none matches, the
                    // image stays cleared.
                    for (HomeRoomScreenShotBean bean : anchorInfo.getRoomImage()) {
                        if (bean.getKey() == 2) {
                            onlineAnchorViewHolder.iconImage.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
                            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                    .url(bean.getUrl())
                                    .into(onlineAnchorViewHolder.iconImage);
                            break;
                        }
                    }
                }

                onlineAnchorViewHolder.avatar.loadAvatar(anchorInfo.getAnchorImage(), anchorInfo.getDynamicAvatarBoxUrl());
                // An empty or null room name is replaced by a fixed literal so the title line is
                // never blank.
                String roomName = TextUtils.isEmpty(anchorInfo.getRoomName()) ? "LOL is a good game" : anchorInfo.getRoomName();
                String gameName = anchorInfo.getTypeLabel();
                if (!TextUtils.isEmpty(gameName)) {
                    onlineAnchorViewHolder.gameNameText.setVisibility(View.VISIBLE);
                    onlineAnchorViewHolder.gameNameText.setText(gameName);
                } else
                    onlineAnchorViewHolder.gameNameText.setVisibility(View.GONE);
                // The superscript tag is shown only when it has text; one corner is rounded by
                // itemMargin, and the argument that gets it swaps in RTL so the rounded corner is
                // mirrored.
                if (!TextUtils.isEmpty(anchorInfo.getSuperscriptText())) {
                    onlineAnchorViewHolder.contentTag.setVisibility(View.VISIBLE);
                    onlineAnchorViewHolder.contentTag.setContentText(anchorInfo.getSuperscriptText());
                    if (!isRtl) {
                        onlineAnchorViewHolder.contentTag.setCornerRadii(0f, 0f, 0f, itemMargin);
                    } else {
                        onlineAnchorViewHolder.contentTag.setCornerRadii(0f, 0f, itemMargin, 0f);
                    }
                } else {
                    onlineAnchorViewHolder.contentTag.setVisibility(View.GONE);
                }

                onlineAnchorViewHolder.nameText.setText(roomName);
                onlineAnchorViewHolder.anchorText.setText(anchorInfo.getAnchorName());

                // The listener captures anchorInfo, so a click reports the anchor bound at this
                // moment.
                if (itemClickListener != null) {
                    onlineAnchorViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, anchorInfo);
                        }
                    });
                }

                onlineAnchorViewHolder.viewerCountText.setText(String.valueOf(anchorInfo.getWatchCount()));
            }
        } else if (holder instanceof OfflineAnchorViewHolder) {
            OfflineAnchorViewHolder offlineAnchorViewHolder = (OfflineAnchorViewHolder) holder;
            holder.itemView.setTag(TYPE_OFFLINE_ANCHOR);
            offlineAnchorViewHolder.setFullSpan(true);

            // Offline rows start after the live title, the live cards, the optional filler and the
            // offline title: e.g. 3 live anchors give 3 + 2 + 1 = 6, so position 6 binds
            // offlineAnchors[0]; with 2 live anchors the offset is 4.
            int offlineAnchorIndex = position - (onlineAnchors.size() + 2 + (onlineAnchors.size() % 2));
            if (offlineAnchorIndex >= 0 && offlineAnchorIndex < offlineAnchors.size()) {
                final AnchorInfoBean anchor = offlineAnchors.get(offlineAnchorIndex);
                offlineAnchorViewHolder.avatar.loadAvatar(anchor.getAnchorImage(), anchor.getDynamicAvatarBoxUrl());
                offlineAnchorViewHolder.nameText.setText(anchor.getAnchorName());
                offlineAnchorViewHolder.fansText.setText(String.format(ResourceUtils.getString(R.string.follow_nolive_streamer_fans), anchor.getFanCount()));
                // Analytics status: playback wins and gives 2, then live gives 1, else 0; a show
                // event is sent on every bind, so a row scrolled back into view is reported again.
                int status = anchor.isPlayback() > 0 ? 2 : (anchor.isOnLive() ? 1 : 0);
                reportFollowStatus(status, false);
                // A positive timestamp means a next-live notice exists; it is formatted as
                // month/day hour:minute in the default locale and its display is also reported.
                if (anchor.nextLiveNoticeTimestamp > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                    String noticeTime = TimeUtils.formatTime(anchor.nextLiveNoticeTimestamp, sdf);
                    offlineAnchorViewHolder.nextTimeText.setText(ResourceUtils.getString(R.string.live_preview_nextlive) + ": " + noticeTime);
                    offlineAnchorViewHolder.nextTimeText.setVisibility(View.VISIBLE);
                    DataTrackerManager.getInstance().onEvent("sys/show/follow_live_preview", null);
                } else {
                    offlineAnchorViewHolder.nextTimeText.setVisibility(View.GONE);
                }
                if (itemClickListener != null) {
                    offlineAnchorViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The status captured at bind time is reported before the click is
                            // forwarded.
                            reportFollowStatus(status, true);
                            itemClickListener.onItemClick(v, anchor);
                        }
                    });
                }
            }

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            holder.itemView.setTag(TYPE_TITLE);
            // Reset before branching because the same holder may be reused for the offline title,
            // which never shows the bell or tip.
            titleViewHolder.notificationIcon.setVisibility(View.GONE);
            titleViewHolder.pushTipsText.setVisibility(View.GONE);
            holder.itemView.setTag(TYPE_TITLE);
            titleViewHolder.setFullSpan(true);
            // Only position 0 is the live title; any other title position is the offline one, and
            // both show the caller's totals rather than list sizes.
            if (position == 0) {
                String title = ResourceUtils.getString(R.string.follow_tittle_live);
                titleViewHolder.titleText.setText(title);
                String onlineNum = " (" + onlineCount + ")";
                titleViewHolder.followCountText.setText(onlineNum);
                titleViewHolder.titleIcon.setImageResource(R.drawable.ic_follow_title_online);
                titleViewHolder.notificationIcon.setVisibility(View.VISIBLE);
                titleViewHolder.notificationIcon.setOnClickListener(view -> openPushSettings(view));
                // Each rebind of this title reruns the check and may restart the ten-second hide
                // timer.
                showPushSettingTips(titleViewHolder.pushTipsText);
            } else {
                String title = ResourceUtils.getString(R.string.follow_tittle_nolive);
                titleViewHolder.titleText.setText(title);
                String offlineNum = " (" + offlineCount + ")";
                titleViewHolder.followCountText.setText(offlineNum);
                titleViewHolder.titleIcon.setImageResource(R.drawable.ic_follow_title_offline);
            }
        } else {
            holder.itemView.setTag(TYPE_EMPTY);
        }
    }

    /** 打开消息推送的设置页面 */
    private void openPushSettings(View view) {
        PageFly.navigate(context, "com.dallevex.nimo.mine.ui.PushSettingActivity");
    }

    /**
     * view是否可见
     */
    public void setVisibleToUser(boolean visibleToUser) {
        // Changing this does not rebind; the tip can only appear on the next bind of position 0.
        this.visibleToUser = visibleToUser;
    }

    /**
     * 展示推送设置的提示(每版本只提示一次）
     */
    private void showPushSettingTips(View view) {
        // The key includes the app version name, so the tip comes back once after each version
        // change; markPushTipsShown writes the same key.
        boolean hasShown = SharedPreferenceManager.readPreference("push_preference",
                "push" + SystemUtil.getVersionName(context),
                false);
        LogUtil.info("dq-push-m", "hasShowPushSettingTips=%s,mIsVisibleToUser=%s", hasShown, visibleToUser);
        if (!hasShown) {
            if (visibleToUser) {
                view.setVisibility(View.VISIBLE);
                pushTipsShown = true;
                Runnable run = () -> hidePushTips(view);
                // Only one pending hide is kept: earlier ones are dropped before the 10000 ms
                // timer is posted, so a rebind restarts the countdown.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(run, 10000);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void hidePushTips(View view) {
        // Persists the flag before hiding, so the tip is not shown again in this version.
        markPushTipsShown();
        view.setVisibility(View.GONE);
    }

    /**
     * Call when the host goes away: persists the flag if the tip was shown but its timer may not
     * have fired, and drops the pending hide.
     */
    public void release() {
        if (pushTipsShown) {
            markPushTipsShown();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void markPushTipsShown() {
        // Clearing the whole preference file first removes flags from older versions, leaving only
        // the current version's key.
        SharedPreferenceManager.clearPreference("push_preference");
        SharedPreferenceManager.writePreference(
                "push_preference",
                "push" + SystemUtil.getVersionName(context), true);
    }

    @Override
    public int getItemCount() {
        // Rows are title + live + filler (when the live count is odd) + offline title + offline,
        // but the offline title is left out while fewer live anchors than onlineCount have
        // arrived. E.g. onlineCount 5 with 3 loaded: 3 + 0 + 1 + 1 = 5 rows; 3 of 3 loaded and 2
        // offline: 3 + 2 + 2 + 1 = 8.
        int isOdd = onlineAnchors.size() % 2;
        return (onlineAnchors.size() < onlineCount) ? (onlineAnchors.size() + offlineAnchors.size() + 1 + isOdd) : (onlineAnchors.size() + 2 + offlineAnchors.size() + isOdd);
    }

    @Override
    public int getItemViewType(int position) {
        // An odd live count puts a TYPE_EMPTY filler at size+1 and pushes the offline title to
        // size+2; e.g. 3 live: 0 title, 1-3 live, 4 filler, 5 title, 6 onward offline. With an
        // even count the offline title sits at size+1.
        if (onlineAnchors.size() % 2 == 1) {
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position < onlineAnchors.size() + 1) {
                return TYPE_ONLINE_ANCHOR;
            } else if (position == onlineAnchors.size() + 1) {
                return TYPE_EMPTY;
            } else if (position == onlineAnchors.size() + 2) {
                return TYPE_TITLE;
            } else {
                return TYPE_OFFLINE_ANCHOR;
            }
        } else {
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position < onlineAnchors.size() + 1) {
                return TYPE_ONLINE_ANCHOR;
            } else if (position == onlineAnchors.size() + 1) {
                return TYPE_TITLE;
            } else {
                return TYPE_OFFLINE_ANCHOR;
            }
        }
    }

    /**
     * The counts are kept; only the loaded lists are emptied.
     */
    public void clearAnchors() {
        onlineAnchors.clear();
        offlineAnchors.clear();
        notifyDataSetChanged();
    }

    /**
     * Splits incoming anchors by the live slots left: e.g. onlineCount 5 with 3 already live and a
     * page of 4 sends the first 2 to online and the last 2 to offline. setOnlineCount must come
     * first, since with onlineCount 0 every anchor goes offline.
     */
    public void addAnchors(List<AnchorInfoBean> anchors) {
        if (onlineAnchors.size() >= onlineCount) {
            offlineAnchors.addAll(anchors);
        } else if (onlineAnchors.size() + anchors.size() < onlineCount) {
            onlineAnchors.addAll(anchors);
        } else {
            // This local shadows the field and holds the remaining live slots, which here lies
            // between 1 and anchors.size(), so both subList bounds hold.
            int onlineCount = this.onlineCount - onlineAnchors.size();
            onlineAnchors.addAll(anchors.subList(0, onlineCount));
            offlineAnchors.addAll(anchors.subList(onlineCount, anchors.size()));
        }
        notifyDataSetChanged();
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    /**
     * Does not notify; the new value affects the row count and titles at the next notify, such as
     * the one in addAnchors.
     */
    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    /**
     * Maps the status code to a label, with unknown codes falling through to no_live, and sends a
     * show or click event carrying it.
     */
    private void reportFollowStatus(int status, boolean isClick) {
        String statusString;
//        0：没有直播&回放
//        1：直播中
//        2： 回放中
        switch (status) {
            case 1:
                statusString = "live";
                break;
            case 2:
                statusString = "replay";
                break;
            default:
            case 0:
                statusString = "no_live";
                break;
        }
        String eventId;
        Map<String, String> params = new HashMap<>();
        params.put("status", statusString);
        if (isClick) {
            eventId = "follow_streamer_click";
        } else {
            eventId = "follow_streamer_show";
        }
        DataTrackerManager.getInstance().onEvent(eventId, params);
        LogUtil.info(TAG, "reportParams eventId:%s status:%s", eventId, statusString);
    }
}

/*
 * Shows followed anchors in two sections, live and not live, each under a title row with a count.
 * addAnchors fills onlineList until it holds onlineCount entries and sends the rest to
 * offlineList, so setOnlineCount must come before any loading. getItemViewType and getItemCount
 * derive the row layout from the list sizes alone: the live title, the live rows, one empty filler
 * row when the live count is odd, then the offline title and the offline rows. onBindViewHolder
 * reverses the same arithmetic to find each row's bean. Offline rows report a show event on each
 * bind and a click event on tap through reportEvent.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.homepage.data.bean.AnchorLabelBean;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct, and any other value builds the empty filler row.
     */
    public static final int TYPE_ONLINE = 1;
    public static final int TYPE_OFFLINE = 1 << 29;
    public static final int TYPE_TITLE = (1 << 29) - 1;
    public static final int TYPE_EMPTY = 2;


    private static final String TAG = "FollowListAdapter";
    /**
     * Anchors that are live, in load order; entry i is shown at adapter position i + 1, right
     * after the first title.
     */
    private List<AnchorInfoBean> onlineList = new ArrayList<>();
    /**
     * Anchors that are not live; entry i is shown at position onlineList.size() + 2 +
     * onlineList.size() % 2 + i.
     */
    private List<AnchorInfoBean> offlineList = new ArrayList<>();
    private OnItemViewClickListener itemClickListener;
    private OnTagItemViewClickListener tagClickListener;
    private Context context;
    /**
     * Expected total of live anchors, set by the caller. addAnchors uses it to split incoming
     * pages between the two lists, getItemCount uses it to hold back the offline title until every
     * live anchor has arrived, and the live title displays it.
     */
    private int onlineCount = 0;
    private int offlineCount = 0;
    /**
     * Eight radii given to setRoundRectDrawable for the game label background; the constructor
     * sets the first four to zero and the last four to cornerRadius.
     */
    private float[] cornerRadii;
    /**
     * Read from the application context when the adapter is created, so that context must already
     * exist.
     */
    private float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);
    private boolean isRtl;

    public FollowListAdapter(Context context) {
        this.context = context;
        isRtl = CommonUtil.isLayoutRTL();
        cornerRadii = new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONLINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_online_item, parent, false);
            return new OnlineAnchorViewHolder(view);
        } else if (viewType == TYPE_OFFLINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_offline_item, parent, false);
            return new OfflineAnchorViewHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            // Filler row for the empty type: a bare view with no content, placed after an odd
            // number of live rows.
            View view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EmptyPanelViewHolder(view);
        }
    }

    /**
     * Set this before rows are bound: live and offline rows attach their click handler only when
     * this listener is non-null at bind time.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnTagItemViewClickListener(OnTagItemViewClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int _position) {
        final int position = _position;
        if (holder instanceof OnlineAnchorViewHolder) {
            final OnlineAnchorViewHolder viewHolder = (OnlineAnchorViewHolder) holder;
            viewHolder.itemView.setTag(TYPE_ONLINE);
            Context context = viewHolder.itemView.getContext();
            // Live rows are set not to span the full width, while the titles and offline rows are
            // set to span it.
            viewHolder.setSpanFull(false);
            // Position 0 is the live title, so live entry i sits at position i + 1; an index
            // outside the list leaves the row unbound.
            int temp = position - 1;
            if (temp >= 0 && temp < onlineList.size()) {
                final AnchorInfoBean infoBean = onlineList.get(temp);

                // Clears the image and restores the placeholder first, so a recycled holder does
                // not keep the previous room's picture when this anchor has no matching
                // screenshot.
                viewHolder.iconImage.setImageDrawable(null);
                viewHolder.iconImage.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
                if (null != infoBean.getRoomImage()) {
                    for (HomeRoomScreenShotBean screenShotBean : infoBean.getRoomImage()) {
                        // Loads only the first screenshot whose key is 2, through ImageLoadManager
                        // with the URL replacement hook; screenshots with other keys are ignored.
                        if (screenShotBean.getKey() == 2) {
                            viewHolder.iconImage.setBackground(context.getResources().getDrawable(R.drawable.place_holder_list));
                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).imageRequestUrlReplace(new ImageRequestUrlReplaceImpl()).url(screenShotBean.getUrl()).into(viewHolder.iconImage);
                            break;
                        }
                    }
                }

                viewHolder.avatarView.setAvatar(infoBean.getAnchorImage(), infoBean.getAvatarBoxUrl());

                String roomName = TextUtils.isEmpty(infoBean.getRoomName()) ? "LOL is a good game" : infoBean.getRoomName();

                String field = infoBean.getTypeLabel();
                // The else branch sets empty text to clear a label left on a recycled holder.
                if (!TextUtils.isEmpty(field)) {
                    viewHolder.gameNameText.setText(field);
                } else {
                    viewHolder.gameNameText.setText("");
                }

                CommonUtil.setRoundRectDrawable(viewHolder.gameNameText,cornerRadii,this.context.getResources().getColor(R.color.black_transparency_70_percent));

                if (!TextUtils.isEmpty(infoBean.getSuperscriptText())) {
                    viewHolder.contentTag.setVisibility(View.VISIBLE);
                    viewHolder.contentTag.setContentText(infoBean.getSuperscriptText());
                    // isRtl decides whether the rounded radius goes in the fourth or the third
                    // argument of setCornerRadius.
                    if (!isRtl) {
                        viewHolder.contentTag.setCornerRadius(0,0,0, cornerRadius);
                    } else {
                        viewHolder.contentTag.setCornerRadius(0,0, cornerRadius,0);
                    }
                } else {
                    viewHolder.contentTag.setVisibility(View.GONE);
                }


                viewHolder.nameText.setText(roomName);
                viewHolder.anchorText.setText(infoBean.getAnchorName());

                if (null != itemClickListener) {
                    viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, infoBean);
                        }
                    });
                }

                viewHolder.viewerCountText.setText(String.valueOf(infoBean.getWatchCount()));
            }
        } else if (holder instanceof OfflineAnchorViewHolder) {
            final OfflineAnchorViewHolder viewHolder = (OfflineAnchorViewHolder) holder;
            holder.itemView.setTag(TYPE_OFFLINE);
            viewHolder.setSpanFull(true);
            // Offline entries start after the live title, the live rows, one filler when the live
            // count is odd, and the offline title. With 3 live anchors, position 6 maps to offline
            // index 0 (6 - (3 + 2 + 1)); with 4 live anchors, position 6 also maps to 0 (6 - (4 +
            // 2 + 0)).
            int temp = position - (onlineList.size() + 2 + onlineList.size() % 2);
            if ((temp >= 0 && temp < offlineList.size())) {
                final AnchorInfoBean infoBean = offlineList.get(temp);
                viewHolder.avatarView.setAvatar(infoBean.getAnchorImage(), infoBean.getAvatarBoxUrl());
                viewHolder.nameText.setText(infoBean.getAnchorName());
                viewHolder.fansText.setText(String.format(ResourceUtils.getString(R.string.follow_nolive_streamer_fans), infoBean.getFanCount()));

                //此处不做分别上报，走统一分支
                final int isOnlive;
                // Reporting state is 2 when the playback value is positive, otherwise 1 if live
                // and 0 if not; playback is checked first, so it wins over live.
                if (infoBean.isPlayback() > 0) {
                    isOnlive = 2;
                } else {
                    isOnlive = infoBean.isOnLive() ? 1 : 0;
                }
                // Fires a show event on every bind, so a row scrolled back into view is reported
                // again.
                reportEvent(isOnlive, false);

                // A positive next-live timestamp shows a preview line formatted as month/day
                // hour:minute in the default locale; otherwise the line is hidden, so a recycled
                // row does not show a stale time.
                if (infoBean.nextLiveNoticeTimestamp > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                    String timeStr =  TimeUtils.formatTime(infoBean.nextLiveNoticeTimestamp,format);
                    viewHolder.nextTimeText.setText(ResourceUtils.getString(R.string.live_preview_nextlive) + ": "
                            + timeStr);
                    viewHolder.nextTimeText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.nextTimeText.setVisibility(View.GONE);
                }

                if (null != itemClickListener) {
                    viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the click with the same state as the show event before
                            // passing the bean to the listener.
                            reportEvent(isOnlive, true);
                            itemClickListener.onItemClick(v, infoBean);
                        }
                    });
                }

            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            holder.itemView.setTag(TYPE_TITLE);
            viewHolder.setSpanFull(true);
            String title;
            // There are only two title positions: 0 is the live title with onlineCount, and any
            // other title position is the offline one with offlineCount.
            if (position == 0) {
                title = ResourceUtils.getString(R.string.follow_tittle_live);
                viewHolder.titleText.setText(title);
                String count = " (" + onlineCount + ")";
                viewHolder.countText.setText(count);
                viewHolder.iconImage.setImageResource(R.drawable.ic_follow_title_online);
            } else {
                title = ResourceUtils.getString(R.string.follow_tittle_nolive);
                viewHolder.titleText.setText(title);
                String count = " (" + offlineCount + ")";
                viewHolder.countText.setText(count);
                viewHolder.iconImage.setImageResource(R.drawable.ic_follow_title_offline);
            }

        } else {
            holder.itemView.setTag(TYPE_EMPTY);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the filler when the live list has an odd size.
        int temp = onlineList.size() % 2;
        // While fewer live anchors are loaded than onlineCount, the offline title is left out;
        // offlineList stays empty then, because addAnchors fills the live list first. With
        // onlineCount 10 and 3 loaded, the count is 3 + 0 + 1 + 1 = 5: the title, three live rows
        // and the filler.
        if (onlineList.size() < onlineCount) {
            return onlineList.size() + offlineList.size() + 1 + temp;
        }
        return onlineList.size() + offlineList.size() + 2 + temp;
    }

    @Override
    public int getItemViewType(int position) {
        // isEven is true when the live list has an odd size; that case puts the filler at
        // onlineList.size() + 1 and moves the offline title one position down.
        boolean isEven = onlineList.size() % 2 == 1;
        if (isEven) {
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position < onlineList.size() + 1) {
                return TYPE_ONLINE;
            } else if (position == onlineList.size() + 1) {
                return TYPE_EMPTY;
            } else if (position == onlineList.size() + 2) {
                return TYPE_TITLE;
            } else {
                return TYPE_OFFLINE;
            }
        } else {
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position < onlineList.size() + 1) {
                return TYPE_ONLINE;
            } else if (position == onlineList.size() + 1) {
                return TYPE_TITLE;
            } else {
                return TYPE_OFFLINE;
            }
        }
    }

    /**
     * Empties both lists but keeps onlineCount and offlineCount, so later addAnchors calls split
     * pages with the previous totals unless the caller resets them.
     */
    public void clearAll() {
        onlineList.clear();
        offlineList.clear();
        notifyDataSetChanged();
    }

    public void addAnchors(List<AnchorInfoBean> list) {
        // Once the live list is full, or onlineCount is 0, the whole page goes to offline.
        if (onlineList.size() >= onlineCount) {
            offlineList.addAll(list);
        } else if (onlineList.size() + list.size() < onlineCount) {
            onlineList.addAll(list);
        } else {
            // Splits the page at the remaining live capacity. With onlineCount 5, 3 already live
            // and a page of 4, index is 2, so two anchors go live and two go offline.
            int index = onlineCount - onlineList.size();
            List<AnchorInfoBean> templist = list.subList(0, index);
            onlineList.addAll(templist);
            templist = list.subList(index, list.size());
            offlineList.addAll(templist);
        }
        // Refreshes everything, because a page can change the filler row and the offline title as
        // well as add rows.
        notifyDataSetChanged();
    }


    public static class OnlineAnchorViewHolder extends AbsViewHolder {
        RelativeLayout rootView;
        ImageView iconImage;
        TextView nameText;
        TextView gameNameText;
        TextView viewerCountText;
        TextView anchorText;
        ImageView viewerIcon;
        AvatarView avatarView;
        ContentTag contentTag;

        public OnlineAnchorViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.ll_root_view);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            gameNameText = itemView.findViewById(R.id.game_name);
            viewerCountText = itemView.findViewById(R.id.tv_viewer_count);
            anchorText = itemView.findViewById(R.id.tv_anchor);
            viewerIcon = itemView.findViewById(R.id.iv_viewer);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentTag = itemView.findViewById(R.id.content_tag);
        }
    }

    public static class OfflineAnchorViewHolder extends AbsViewHolder {

        RelativeLayout rootView;
        AvatarView avatarView;
        TextView nameText;
        TextView fansText;
        ImageView arrowIcon;
        TextView nextTimeText;


        public OfflineAnchorViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rl_root_view);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_anchor_name);
            fansText = itemView.findViewById(R.id.tv_anchor_fans);
            arrowIcon = itemView.findViewById(R.id.iv_drawable_right);
            nextTimeText = itemView.findViewById(R.id.txt_next_time);
        }
    }

    public static class TitleViewHolder extends AbsViewHolder {

        TextView titleText;
        TextView countText;
        ImageView iconImage;

        public TitleViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_title_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            countText = itemView.findViewById(R.id.tv_follow_count);
        }
    }

    public static class EmptyPanelViewHolder extends AbsViewHolder {

        public EmptyPanelViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemViewClickListener {
        void onItemClick(View caller, AnchorInfoBean item);
    }

    public interface OnTagItemViewClickListener {
        void onTagItemClick(AnchorInfoBean item, AnchorLabelBean tag);
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    /**
     * Call this before addAnchors; changing it after loading does not move anchors between the
     * lists, although getItemCount reads the new value at once.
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
     * 上报好友关注列表 关注主播的点击和直播状态
     */
    private void reportEvent(int state, boolean onClickPosition) {

        // Maps the state from onBindViewHolder to a status string, with any value other than 1 or
        // 2 becoming no_live. It picks the click or show event id by the flag, then sends both to
        // DataTrackerManager and the debug log.
        final String eventId, status;
        switch (state) {
            case 1://1:正在直播;
                status = "live";
                break;
            case 2://2：回放状态;
                status = "replay";
                break;
            default://0：没直播不是回放
                status = "no_live";
        }

        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        eventId = onClickPosition ? "follow_streamer_click" : "follow_streamer_show";
        DataTrackerManager.getInstance().onEvent(eventId, params);
        LogManager.d(TAG, "reportParams eventId:%s status:%s", eventId, status);

    }
}

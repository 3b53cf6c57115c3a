/*
 * Shows a visit history list where date header rows and room rows share one backing list, told
 * apart by id: an entry whose id is -1 is a header and any other is a room. getItemViewType picks
 * the row type and, as a side effect, sets the showLiveTitle flag that onCreateViewHolder and
 * onBindViewHolder read afterwards, so those calls rely on the type being asked for first. Binding
 * fills room rows from VisitHistoryInfo, loads a cover and tracks a show event. A click tracks a
 * click event and goes to the listener set by the caller. appendHistory, clearHistory and
 * updateFollowState change the list and then redraw every row.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.HistoryItemBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.VisitHistoryInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Raw list whose entries are cast to VisitHistoryInfo on read; header entries carry id -1 and
     * sit among the room entries in display order.
     */
    private final List visitHistoryList; //历史足迹数据列表
    private final Context context;
    /**
     * Rewritten on each getItemViewType call: true when the queried row is a room and the row
     * after it is a header, i.e. the last room before the next date.
     */
    private boolean showLiveTitle;
    /**
     * Id of the row last passed to getItemViewType; it starts at -1, the same value that marks a
     * header.
     */
    private long currentVisitId; //当前数据id
    private HistoryRecyclerViewAdapter.OnItemViewClickListener itemViewClickListener;
    private OnItemFollowClickListener followClickListener;

    public HistoryRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        visitHistoryList = new ArrayList();
        showLiveTitle = true;
        currentVisitId = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 0: 日期标题, 1: 房间条目
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.view_watch_history_title, parent, false);
            // showLiveTitle here is whatever the most recent getItemViewType call left in the
            // field, and the holder keeps that value.
            holder = new HistoryRecyclerViewAdapter.TitleViewHolder(itemView, showLiveTitle);
        } else {
            View itemView = inflater.inflate(R.layout.view_watch_history_item, parent, false);
            holder = new HistoryRecyclerViewAdapter.ItemViewHolder(itemView, showLiveTitle);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every position is cast to VisitHistoryInfo, headers included; header rows use only its
        // visitTime.
        VisitHistoryInfo info = (VisitHistoryInfo) visitHistoryList.get(position);
        if (holder instanceof HistoryRecyclerViewAdapter.TitleViewHolder) {
            HistoryRecyclerViewAdapter.TitleViewHolder titleViewHolder = (HistoryRecyclerViewAdapter.TitleViewHolder) holder;
            titleViewHolder.itemView.setTag(R.id.tag_id, new HistoryItemBean(position, 0, showLiveTitle));

            // Today's header gets the today string in the highlight color; other days get grey
            // text with visitTime formatted as year-month-day with dashes, in the device's default
            // time zone.
            if (CommonExtensionsKt.isToday(info.visitTime)) {
                titleViewHolder.titleText.setText(ResourceUtils.getString2(R.string.today));
                titleViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.color_message_group_text_check));
            } else {
                titleViewHolder.titleText.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.common_text_color_grey));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(new Date(info.visitTime));
                titleViewHolder.titleText.setText(date);
            }

            // Only the first row hides its divider, so the list does not open with a line.
            titleViewHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else if (holder instanceof HistoryRecyclerViewAdapter.ItemViewHolder) {
            HistoryRecyclerViewAdapter.ItemViewHolder itemViewHolder = (HistoryRecyclerViewAdapter.ItemViewHolder) holder;
            itemViewHolder.itemView.setTag(R.id.tag_id, new HistoryItemBean(position, 1, showLiveTitle));
            // Besides the keyed HistoryItemBean, the plain tag holds the VisitHistoryInfo itself,
            // so code given this view by the click listener can reach the row's data.
            itemViewHolder.itemView.setTag(info);
            itemViewHolder.anchorNameText.setText(info.getAnchorName());
            itemViewHolder.roomThemeText.setText(info.getRoomTheme());
            itemViewHolder.roomTypeText.setText(info.getRoomTypeName());
            itemViewHolder.lotteryIcon.setVisibility(info.isLottery == 1 ? View.VISIBLE : View.GONE);
            // The PK icon needs microPKStatus 1 and no lottery, so at most one of the two icons is
            // visible.
            itemViewHolder.pkIcon.setVisibility((info.microPKStatus == 1 && info.isLottery != 1) ? View.VISIBLE : View.GONE);
            // The follow button shows only while isFollow is 0; updateFollowState changes that
            // value.
            itemViewHolder.followButton.setVisibility(info.isFollow == 0 ? View.VISIBLE : View.GONE);
            // A new listener is set on every bind and captures this row's info, so a recycled
            // holder follows the anchor of the row it now shows.
            itemViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (followClickListener == null) {
                        return;
                    }
                    followClickListener.onFollowClick(view, info.getAnchorId());
                }
            });

            List<RoomScreenshotsView> roomScreenshotsViews = info.getRoomScreenshots();
            // The placeholder is set before any load because holders are reused; without it, a row
            // with no key-2 screenshot would keep the cover of the row the holder showed before.
            itemViewHolder.coverImage.setImageDrawable(context.getResources().getDrawable(huya.com.libcommon.R.drawable.place_holder_watch_list));
            if (roomScreenshotsViews != null) {
                // Only the first screenshot with key 2 is loaded, using the shared placeholder,
                // the list cover URL replacer and 4dp rounded corners.
                for (RoomScreenshotsView roomScreenshotsView : roomScreenshotsViews) {
                    if (roomScreenshotsView.getScreenshotKey() == 2) {
                        ImageLoadManager.getInstance()
                                .with(context)
                                .placeHolder(huya.com.libcommon.R.drawable.place_holder_watch_list)
                                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                                .url(roomScreenshotsView.getUrl())
                                .rectRoundCorner((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp4))
                                .into(itemViewHolder.coverImage);
                        break;
                    }
                }
            }

            // Status codes: 0 none, 1 live, 2 replay. Playback is checked first, so a row flagged
            // both live and playback reports 2.
            int status = 0;
            if (info.isPlayback > 0) {
                status = 2;
            } else if (info.getLiveStreamStatus() > 0) {
                status = 1;
            }

            // Runs on every bind, so each rebind of the same row, whether from scrolling back or
            // from a notifyDataSetChanged call, tracks another show event.
            reportStreamerEvent(status, false);

            // The copy is needed because the anonymous listener can capture only an effectively
            // final local, and status is reassigned above.
            int finalStatus = status;
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the click is neither tracked nor forwarded.
                    if (itemViewClickListener == null) {
                        return;
                    }
                    reportStreamerEvent(finalStatus, true);
                    itemViewClickListener.onItemClick(view);
                }
            });

            // The label checks live first, then playback. When neither applies it is hidden, so a
            // recycled row does not keep an old label.
            if (info.getLiveStreamStatus() > 0) {
                itemViewHolder.liveStatusText.setVisibility(View.VISIBLE);
                itemViewHolder.liveStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fm_live,0,0,0);
                itemViewHolder.liveStatusText.setText(ResourceUtils.getString2(R.string.live_status_label));
            } else if (info.isPlayback > 0) {
                itemViewHolder.liveStatusText.setVisibility(View.VISIBLE);
                itemViewHolder.liveStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.replay_small,0,0,0);
                itemViewHolder.liveStatusText.setText(ResourceUtils.getString2(R.string.esports_button5));
            } else {
                itemViewHolder.liveStatusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the status to a tracked value (1 live, 2 replay, anything else no_live). isClick picks
     * the click or show event id, and the single "status" parameter goes to the tracker and the
     * debug log.
     */
    private void reportStreamerEvent(int status, boolean isClick) {
        String streamerStatus = "no_live";
        if (status == 1) {
            streamerStatus = "live";
        } else if (status == 2) {
            streamerStatus = "replay";
        }
        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("status", streamerStatus);
        String eventId = isClick ? "me_history_streamer_click" : "me_history_streamer_show";
        DataTrackerManager.getInstance().track(eventId, reportParams);
        LogUtil.debugFormat("HistoryRecyclerViewAdapter","reportParams eventId:%s status:%s",eventId,streamerStatus);
    }

    @Override
    public int getItemViewType(int position) {
        // For the last position the next index clamps to itself. Example ids [-1, 5, 7, -1, 9]:
        // position 2 compares 7 with -1, so the flag is true and the type is 1; position 4
        // compares 9 with itself, so the flag is false; position 0 has id -1 and gets type 0.
        int nextPosition = (position + 1 >= visitHistoryList.size()) ? visitHistoryList.size() - 1 : position + 1;
        currentVisitId = ((VisitHistoryInfo) visitHistoryList.get(position)).getId();
        long nextVisitId = ((VisitHistoryInfo) visitHistoryList.get(nextPosition)).getId();
        showLiveTitle = (currentVisitId > 0 && nextVisitId == -1);
        return (currentVisitId == -1) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return visitHistoryList.size();
    }

    /**
     * Empties the list and redraws; the listeners stay set.
     */
    public void clearHistory() {
        visitHistoryList.clear();
        this.notifyDataSetChanged();
    }

    public void setFollowClickListener(HistoryRecyclerViewAdapter.OnItemFollowClickListener listener) {
        followClickListener = listener;
    }

    public void setItemViewClickListener(HistoryRecyclerViewAdapter.OnItemViewClickListener listener) {
        itemViewClickListener = listener;
    }


    public interface OnItemFollowClickListener {
        /**
         * 关注主播
         */
        void onFollowClick(View view, long anchorId);
    }


    /**
     * 追加数据
     */
    public void appendHistory(List dataList) {
        // A null or empty list is ignored with no redraw. The adapter never builds headers itself,
        // so the caller must pass header and room entries already in display order.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        visitHistoryList.addAll(dataList);
        this.notifyDataSetChanged();
    }
    public interface OnItemViewClickListener {
        void onItemClick(View view);
    }

    /**
     * 更新主播关注状态
     */
    public void updateFollowState(long anchorId, boolean isFollowed) {
        if (visitHistoryList == null || visitHistoryList.size() <= 0) {
            return;
        }
        // Every row with this anchor is updated. The whole list is refreshed even when
        // nothing matched.
        for (VisitHistoryInfo info : (List<VisitHistoryInfo>) visitHistoryList) {
            if (info.getAnchorId() == anchorId) {
                // The new value shows on the redraw below: 0 brings the follow button back and 1
                // hides it.
                info.isFollow = isFollowed ? 1 : 0;
            }
        }
        this.notifyDataSetChanged();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Copy of showLiveTitle taken when the holder is created; it stays with the holder when
         * the holder is recycled to other positions.
         */
        boolean showDivider;
        View divider;
        TextView titleText;

        public TitleViewHolder(@NonNull View itemView, boolean showDivider) {
            super(itemView);
            this.showDivider = showDivider;
            titleText = itemView.findViewById(R.id.titleText);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Copy of showLiveTitle taken at creation, like the one in TitleViewHolder.
         */
        boolean showDivider;
        ImageView coverImage;
        TextView roomThemeText;
        TextView anchorNameText;
        TextView roomTypeText;
        TextView liveStatusText;
        ImageView lotteryIcon;
        ImageView pkIcon;
        TextView followButton;

        public ItemViewHolder(@NonNull View itemView, boolean showDivider) {
            super(itemView);
            this.showDivider = showDivider;
            coverImage = itemView.findViewById(R.id.coverImage);
            roomThemeText = itemView.findViewById(R.id.roomThemeText);
            anchorNameText = itemView.findViewById(R.id.anchorNameText);
            roomTypeText = itemView.findViewById(R.id.roomTypeText);
            liveStatusText = itemView.findViewById(R.id.liveStatusText);
            followButton = itemView.findViewById(R.id.followButton);
            lotteryIcon = itemView.findViewById(R.id.lotteryIcon);
            pkIcon = itemView.findViewById(R.id.pkIcon);
        }
    }


}

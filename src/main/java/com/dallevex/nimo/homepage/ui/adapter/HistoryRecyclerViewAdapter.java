/*
 * Shows watch history as a flat list in which entries with id -1 are date header rows and all
 * others are room rows, whose JSON text is parsed into a RoomBean on each bind. getItemViewType
 * picks the row type and, as a side effect, sets the showDivider field that onCreateViewHolder
 * hands to the new holder. This relies on RecyclerView asking for the type before it creates the
 * holder. Binding tags each row with a HistoryItemBean that HistoryItemDecoration reads to draw
 * gaps and dividers. Binding also reports a show event, and clicks report a click event before
 * going to the registered listeners.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.HistoryItemBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libdatabase.bean.WatchHistoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "HistoryRecyclerViewAdapter";
    /**
     * Rows in display order: an id of -1 marks a date header, and any other id marks a watched
     * room whose data is JSON in getText().
     */
    private List<WatchHistoryBean> items;
    private Context context;
    /**
     * Written by getItemViewType for the position just typed and read by onCreateViewHolder; it
     * holds only the last computed value, not state for each row.
     */
    private boolean showDivider;
    private LayoutInflater inflater;
    private Gson gson;
    /**
     * Overwritten by every getItemViewType call; it stays -1 until the first one.
     */
    private long currentId;
    private OnItemViewClickListener itemViewClickListener;
    private OnItemFollowClickListener itemFollowClickListener;

    public HistoryRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.showDivider = true;
        currentId = -1;
        gson = new Gson();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the type getItemViewType returns for rows with id -1.
        if (viewType == 0) {
            TitleViewHolder titleViewHolder = new TitleViewHolder(inflater.inflate(R.layout.history_list_title_layout, parent, false), showDivider);
            return titleViewHolder;
        } else {
            ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.history_list_item_layout, parent, false), showDivider);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Headers and rooms are told apart by holder class rather than by the id, so the branch
        // follows the type getItemViewType gave this position.
        final WatchHistoryBean bean = items.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.itemView.setTag(R.id.tag_history_item, new HistoryItemBean(position, 0, showDivider));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.format(new Date());
            // Dates are compared as "yyyy-MM-dd" strings in the default time zone, so any time on
            // the same calendar day counts as today.
            String date = format.format(bean.getDate());
            if (format.format(new Date()).equals(date)) {
                viewHolder.dateView.setText(ResourceUtils.getString(R.string.today));
                viewHolder.dateView.setTextColor(context.getResources().getColor(R.color.common_btn_purple_text_color));
            } else {
                viewHolder.dateView.setText(date);
                // The colors saved when the holder was built undo the today color on a recycled
                // header.
                viewHolder.dateView.setTextColor(viewHolder.defaultDateColors);
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // True only for a room row directly followed by a header. For items [header, A(5),
            // B(7), header], A gets false and B gets true. The last row always gets false because
            // no next row exists.
            boolean rowShowDivider = bean.getId() > 0 && position + 1 < items.size() && items.get(position + 1).getId() == -1;
            viewHolder.itemView.setTag(R.id.tag_history_item, new HistoryItemBean(position, 1, rowShowDivider));
            final RoomBean room = gson.fromJson(bean.getText(), RoomBean.class);
            // The parsed room is also set as the view's plain tag, so code that receives the
            // clicked view can read it.
            viewHolder.itemView.setTag(room);
            viewHolder.anchorView.setText(room.getAnchorName());
            viewHolder.nameView.setText(room.getRoomTheme());
            viewHolder.typeView.setText(room.getRoomTypeName());
            // Badge outcomes: a PK room shows only pk_tag, and a non-PK lottery room shows only
            // the lottery icon. A non-PK, non-lottery guessing room shows the quiz icon, and any
            // other room shows neither.
            viewHolder.lotteryIcon.setVisibility(!room.isPK() && room.isLottery() ? View.VISIBLE : View.GONE);
            viewHolder.pkIcon.setVisibility(!room.isPK() && (room.isLottery() || !room.isGuessing()) ? View.GONE : View.VISIBLE);
            viewHolder.pkIcon.setImageResource(!room.isPK() && room.isGuessing() ? R.drawable.ic_quiz_small : R.drawable.pk_tag);
            // Hidden for anchors already followed; updateFollowState rewrites the JSON so the next
            // bind hides the button.
            viewHolder.followView.setVisibility(room.isFollow() ? View.GONE : View.VISIBLE);
            viewHolder.followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemFollowClickListener == null) {
                        return;
                    }
                    itemFollowClickListener.onFollowClick(v, room.getAnchorId());
                }
            });
            List<HomeRoomScreenShotBean> screenshots = room.getRoomScreenshots();
            boolean coverFound = false;
            if (screenshots != null) {
                // The first screenshot with key 2 is used, and the placeholder background stays
                // behind the image while it loads.
                for (HomeRoomScreenShotBean screenshot : screenshots) {
                    // key 2 marks the screenshot used as the cover
                    if (screenshot.getKey() == 2) {

                        viewHolder.coverView.setBackground(context.getResources().getDrawable(R.drawable.place_holder_watch_list));
                        ImageLoadManager.getInstance().with(context).url(screenshot.getUrl()).rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)).into(viewHolder.coverView);
                        coverFound = true;
                        break;
                    }
                }
            }
            // Without a key-2 screenshot the placeholder is set directly, replacing any image a
            // recycled view still holds.
            if (!coverFound) {
                viewHolder.coverView.setImageDrawable(context.getResources().getDrawable(R.drawable.place_holder_watch_list));
            }
            // 是否回放(有回放值即是回放)
            final int statusType = room.isPlayback() > 0 ? 2 : room.getLiveStreamStatus() > 0 ? 1 : 0;
            // Runs on every bind, so scrolling back to a row or a full refresh reports the show
            // event again.
            reportStatus(statusType, false);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, the click is neither reported nor forwarded.
                    if (itemViewClickListener == null) {
                        return;
                    }
                    reportStatus(statusType, true);
                    itemViewClickListener.onItemClick(v);
                }
            });
            // Live wins over replay here; with neither, the label is hidden so a recycled row
            // drops its old text.
            if (room.getLiveStreamStatus() > 0) {
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_oval_live, 0, 0, 0);
                viewHolder.statusView.setText(ResourceUtils.getString(R.string.live_status_label));
            } else if (room.isPlayback() > 0) {
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.replay_small, 0, 0, 0);
                viewHolder.statusView.setText(ResourceUtils.getString(R.string.esports_button5));
            } else {
                viewHolder.statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // At the last position nextPos clamps to the row itself, so a last room row never sets
        // showDivider. An empty list is never asked for a type because getItemCount returns 0.
        int nextPos = position + 1 >= items.size() ? items.size() - 1 : position + 1;
        WatchHistoryBean bean = items.get(position);
        WatchHistoryBean nextBean = items.get(nextPos);
        currentId = bean.getId();
        long nextId = nextBean.getId();
        if (currentId > 0 && nextId == -1) {
            showDivider = true;
        } else {
            showDivider = false;
        }
        // Any id other than -1, including 0, gives the room row type.
        return currentId == -1 ? 0 : 1;
    }

    public void addItems(List<WatchHistoryBean> beanList) {
        // Null or empty input leaves the list untouched and skips the refresh.
        if (beanList == null || beanList.size() <= 0) {
            return;
        }
        items.addAll(beanList);
        // Appending triggers a full refresh rather than a range insert, so every visible row
        // rebinds and reports its show event again.
        notifyDataSetChanged();
    }

    public void updateFollowState(long anchorId, boolean isFollow) {
        if (items != null && items.size() > 0) {
            for (WatchHistoryBean bean : items) {
                // Rows with empty text have no room JSON to parse and are left as they are.
                if (CommonUtil.isEmpty(bean.getText())) continue;
                RoomBean roomBean = new Gson().fromJson(bean.getText(), RoomBean.class);
                // Every row with this anchor is updated. The list is redrawn even when nothing
                // matched.
                if (roomBean.getAnchorId() == anchorId) {
                    roomBean.setFollow(isFollow);
                    bean.setText(roomBean.toJsonString());
                }
            }
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    private void reportStatus(int statusType, boolean isClick) {
        // Maps 1 to "live", 2 to "replay" and any other value to "no_live"; isClick chooses the
        // click event id over the show id.
        String status;
        switch (statusType) {
            case 1:
                status = "live";
                break;
            case 2:
                status = "replay";
                break;
            default:
                status = "no_live";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        String eventId = isClick ? "me_history_streamer_click" : "me_history_streamer_show";
        DataTrackerManager.getInstance().onEvent(eventId, params);
        LogManager.d(LOG_TAG, "reportParams eventId:%s status:%s", new Object[]{eventId, status});
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        ColorStateList defaultDateColors;
        boolean showDivider;

        public TitleViewHolder(View itemView, boolean showDivider) {
            super(itemView);
            this.showDivider = showDivider;
            dateView = (TextView) itemView.findViewById(R.id.date);
            // Saved once from the inflated layout, so onBindViewHolder can restore it after
            // showing the today color.
            defaultDateColors = dateView.getTextColors();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView anchorView;
        TextView nameView;
        TextView typeView;
        TextView statusView;
        TextView followView;
        ImageView coverView;
        ImageView lotteryIcon;
        ImageView pkIcon;
        boolean showDivider;

        public ItemViewHolder(View itemView, boolean showDivider) {
            super(itemView);
            this.showDivider = showDivider;
            coverView = (ImageView) itemView.findViewById(R.id.cover);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            anchorView = (TextView) itemView.findViewById(R.id.item_anchor);
            typeView = (TextView) itemView.findViewById(R.id.item_type);
            statusView = (TextView) itemView.findViewById(R.id.status);
            followView = (TextView) itemView.findViewById(R.id.tv_follow);
            lotteryIcon = (ImageView) itemView.findViewById(R.id.lottery_icon);
            pkIcon = (ImageView) itemView.findViewById(R.id.pk_icon);
        }
    }

    /**
     * Receives the clicked room row's view.
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view);
    }

    /**
     * Receives the follow button's view and the anchor id of its row.
     */
    public interface OnItemFollowClickListener {
        void onFollowClick(View view, long anchorId);
    }

    /**
     * Only one listener of each kind is kept; a later call replaces it, and null stops clicks from
     * being forwarded.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemViewClickListener = listener;
    }

    public void setOnItemFollowClickListener(OnItemFollowClickListener listener) {
        this.itemFollowClickListener = listener;
    }
}

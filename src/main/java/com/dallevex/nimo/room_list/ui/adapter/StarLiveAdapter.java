/*
 * Lists live rooms as cards showing a cover, category, viewer count, anchor, theme and avatar. It
 * can also show a live or replay tag and a language tag. setItems and addItems fill an internal
 * raw list, and bind casts each entry to LiveRoomView. The showExtraInfo flag decides at bind time
 * whether the extra tags appear. Taps go to an ESportsCategoryItemClickListener together with the
 * row position and the room.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class StarLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final Context context;
    /**
     * Filled only by copying from the lists given to setItems and addItems; entries must be
     * LiveRoomView because of the cast on bind.
     */
    private final ArrayList items;
    private ESportsCategoryItemClickListener clickListener;
    /**
     * Read on every bind, and setShowExtraInfo does not notify the adapter, so rows already on
     * screen keep their old tags until they are bound again.
     */
    private boolean showExtraInfo = false;

    public StarLiveAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(ArrayList items) {
        // start is the old size, which is the index of the first appended item.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemInserted(start);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int positon) {
        // Returns before any cast when the list is empty.
        if (items.size() == 0) {
            return;
        }
        LiveRoomView dataItem = (LiveRoomView) items.get(positon);
        StarLiveHolder viewHolder = (StarLiveHolder) holder;
        // The category label is hidden when roomTypeName is null or empty, so a recycled row does
        // not keep the previous room's category.
        if (!TextUtils.isEmpty(dataItem.roomTypeName)) {
            viewHolder.roomTypeText.setVisibility(View.VISIBLE);
            viewHolder.roomTypeText.setText(dataItem.roomTypeName);
        } else {
            viewHolder.roomTypeText.setVisibility(View.GONE);
        }

        // With extra info off, both tags are hidden. With it on, the status tag always shows, and
        // the language tag shows only when getLcidText is non-empty.
        if (showExtraInfo) {
            viewHolder.statusTag.setVisibility(View.VISIBLE);

            String lcidText = dataItem.getLcidText();
            if (!TextUtils.isEmpty(lcidText)) {
                viewHolder.lcidText.setText(lcidText);
                viewHolder.lcidText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lcidText.setVisibility(View.GONE);
            }

            // Any positive getIsPlayback value marks the room as a replay, and zero or a negative
            // value marks it as live. Each case sets its own text and background.
            if (dataItem.getIsPlayback() > 0) {
                viewHolder.statusTag.setText(ResourceUtils.getString2(R.string.matchcenter_replay_tag));
                viewHolder.statusTag.setBackgroundResource(2131235310);
            } else {
                viewHolder.statusTag.setText(ResourceUtils.getString2(R.string.matchcenter_live));
                viewHolder.statusTag.setBackgroundResource(2131235309);
            }
        } else {
            viewHolder.statusTag.setVisibility(View.GONE);
            viewHolder.lcidText.setVisibility(View.GONE);
        }

        // The count becomes text by plain concatenation, so 1500 shows as "1500" with no grouping.
        viewHolder.viewerText.setText(dataItem.viewerNum+"");
        viewHolder.anchorNameText.setText(dataItem.anchorName);
        CommonUtil.setTextDirectionForLocale(viewHolder.roomThemeText);
        viewHolder.roomThemeText.setText(dataItem.roomTheme);
        viewHolder.avatarView.setAvatar(dataItem.anchorAvatarUrl);

        //直播间截图
        String cover = "";
        // Takes the URL of the screenshot whose key is 2. If several match, the last one wins. If
        // none match, or the list is null or empty, the cover URL stays empty.
        if (null != dataItem.getRoomScreenshots() && dataItem.getRoomScreenshots().size() != 0) {
            for (RoomScreenshotsView item : dataItem.getRoomScreenshots()) {
                if (null != item && item.getScreenshotKey() == 2) {
                    cover = item.getUrl();
                }
            }
        }
        // The click handler is attached only when a listener is set at bind time, and it passes
        // the bind-time position and room.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onLiveRoomClick(holder.itemView, positon, dataItem);
                }
            });
        }
        // Loads the cover through the list-cover URL replacer. The list placeholder is shown while
        // loading and on error, and the corners are rounded by dp8.
        ImageLoadManager.getInstance()
                .with(context)
                .setAnimationType(1)
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                .url(cover)
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_list)
                .error(huya.com.libcommon.R.drawable.place_holder_list)
                .rectRoundCorner(context.getResources().getDimensionPixelOffset(huya.com.libcommon.R.dimen.dp8), 1001)
                .into(viewHolder.coverImage);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewKey) {
        // Inflates with the adapter's context and does not attach the row to the parent.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_match, viewGroup, false);
        return new StarLiveHolder(rootView);
    }

    public void setItems(ArrayList newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }


    public void setClickListener(ESportsCategoryItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setShowExtraInfo(boolean showExtraInfo) {
        this.showExtraInfo = showExtraInfo;
    }

    /**
     * Caches the eight item_match views that onBindViewHolder fills, so each bind skips the view
     * lookups.
     */
    public static class StarLiveHolder extends RecyclerView.ViewHolder  {
        ImageView coverImage;
        TextView roomTypeText;
        TextView statusTag;
        TextView lcidText;
        TextView viewerText;
        TextView anchorNameText;
        TextView roomThemeText;
        AvatarView avatarView;

        public StarLiveHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.img_cover);
            roomTypeText = (TextView) itemView.findViewById(R.id.tv_game_name);
            statusTag = (TextView) itemView.findViewById(R.id.tv_live_status);
            lcidText = (TextView) itemView.findViewById(R.id.tv_live_language_tag);
            viewerText = (TextView) itemView.findViewById(R.id.tv_viewer_count);
            anchorNameText = (TextView) itemView.findViewById(R.id.tv_anchor);
            roomThemeText = (TextView) itemView.findViewById(R.id.tv_room_name);
            avatarView = (AvatarView) itemView.findViewById(R.id.avatar);
        }
    }
}

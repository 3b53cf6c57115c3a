/*
 * Shows a room's audience as a RecyclerView list that interleaves heading rows with user rows
 * taken from the inherited items list. Row 0 is always a heading. When the leading items have a
 * royal level, they follow it, and a second heading sits at royalCount + 1 before the other
 * viewers. setItems and addItems recompute that royal run, post its size on the event bus and
 * refresh everything. getItemCount, getItemViewType and onBindViewHolder all translate adapter
 * positions through this same layout, while setViewerCount only redraws the viewers heading.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.event.LivingShowVipeCount;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

/**
 * @desc 直播间 观众列表 adapter
 */
public class LivingRoomAudienceListAdapter extends BaseRcvAdapter<RoomListUserInfo, RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_AUDIENCE = 1;

    /**
     * Total shown in the viewers heading. Values at or below 0 display as 0.
     */
    private long viewerCount = 0;

    /**
     * Number of consecutive royal users at the front of items, not all royals in the list. It
     * decides whether a second heading exists.
     */
    private long royalCount = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE)
            return new TitleItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audience_list_item_title_layout, parent, false));
        else
            return new AudienceItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audience_list_item_view_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudienceItemViewHolder) {
            AudienceItemViewHolder audienceItemViewHolder = (AudienceItemViewHolder) holder;
            // Maps the adapter position to an item index by skipping one heading, or two once past
            // the royal block. With royalCount 3, positions 1 to 3 give items 0 to 2, position 4
            // is the viewers heading, and position 5 gives item 3.
            int pos = royalCount > 0 && position > royalCount ? position - 2 : position - 1;
            pos = Math.max(pos, 0);
            final RoomListUserInfo info = items.get(pos);
            final int index = pos;
            audienceItemViewHolder.avatar.loadAvatar(info.sAvatarUrl, info.sAvatarBoxUrl);

            if (info.getIRoyalLevel() > 0) {
                // A cached bitmap keyed by royal level is used when present and not recycled.
                // Otherwise the level's icon URL is loaded as a circle into the same view.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + info.getIRoyalLevel());
                if (bitmap == null || bitmap.isRecycled()) {
                    String url = (String) NobleVipStyleUtil.getNobleIconUrls().get(info.getIRoyalLevel());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(url).asCircle().into(audienceItemViewHolder.royal);
                } else {
                    audienceItemViewHolder.royal.setImageBitmap(bitmap);
                }
                audienceItemViewHolder.royal.setVisibility(View.VISIBLE);
            } else {
                audienceItemViewHolder.royal.setVisibility(View.GONE);
            }

            // The fan badge needs both a positive fan level and a non-empty badge name.
            if (info.getIFanLv() > 0 && !CommonUtil.isEmpty(info.getSBadgeName())) {
                audienceItemViewHolder.fansBadge.setBadge(info.getIFanLv(), info.getSBadgeName(), 1);
                audienceItemViewHolder.fansBadge.setVisibility(View.VISIBLE);
            } else {
                audienceItemViewHolder.fansBadge.setVisibility(View.GONE);
            }

            // Any iSex other than 1 gets the female icon.
            if (info.iSex == 1)
                audienceItemViewHolder.gender.setImageResource(R.drawable.ic_male);
            else
                audienceItemViewHolder.gender.setImageResource(R.drawable.ic_female);
            audienceItemViewHolder.name.setText(info.sNickName);

            // The index passed on click is the item index, not the adapter position.
            if (itemClickListener != null) {
                audienceItemViewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, info, index));
            }
        } else if (holder instanceof TitleItemViewHolder) {
            TitleItemViewHolder titleItemViewHolder = (TitleItemViewHolder) holder;
            // Row 0 is the royal heading whenever a royal block exists. The other heading position
            // always shows viewers.
            if (royalCount > 0 && position == 0)
                titleItemViewHolder.visitors.setText(String.format("Royal (%s)", NumberConvertUtil.formatCount(royalCount)));
            else
                titleItemViewHolder.visitors.setText(String.format("Viewers (%s)", NumberConvertUtil.formatCount(viewerCount > 0 ? viewerCount : 0)));
        }
    }

    @Override
    public void setItems(List<RoomListUserInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        updateRoyalCount();
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<RoomListUserInfo> items) {
        this.items.addAll(items);
        updateRoyalCount();
        notifyDataSetChanged();
    }

    /**
     * Counting stops at the first user without a royal level, so royals placed after a regular
     * user are treated as viewers. For example, levels 3, 1, 0, 2 give a count of 2.
     */
    private void updateRoyalCount() {
        int tempCount = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).iRoyalLevel > 0) {
                tempCount++;
            } else break;
        }
        royalCount = tempCount;
        EventBusManager.post(new LivingShowVipeCount(royalCount));
    }

    /**
     * The viewers heading is row 0 without royals, or row royalCount + 1 with them, so a
     * royalCount of 2 refreshes row 3. The refresh is skipped if that row does not exist yet, such
     * as when items is empty.
     */
    public void setViewerCount(long viewerCount) {
        this.viewerCount = viewerCount;
        int position = 0;
        if (royalCount > 0) {
            position = (int) royalCount + 1;
        }
        if (position < getItemCount())
            notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no headings at all. Otherwise the count adds one heading, or two
        // when a royal block exists.
        return items.isEmpty() ? 0 : items.size() + (royalCount > 0 ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || (royalCount > 0 && position == royalCount + 1) ? TYPE_TITLE : TYPE_AUDIENCE;
    }

    static final class AudienceItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_audience_avatar)
        AvatarView avatar;
        @BindView(R.id.tv_audience_name)
        TextView name;
        @BindView(R.id.iv_gender)
        ImageView gender;
        @BindView(R.id.iv_royal)
        ImageView royal;
        @BindView(R.id.llt_fbv)
        FansBadgeView fansBadge;

        AudienceItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static final class TitleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_visitors)
        TextView visitors;

        TitleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows audience entries as rows with an avatar, a name, a gender icon, and optional royal,
 * subscription and fan-badge markers. The entries live in the base class's items list. setItems
 * replaces that list and addItems appends to it, and each then refreshes every row. Every position
 * reports the same view type. The horizontal flag only chooses which layout a new holder inflates,
 * so it must be set before the list creates its holders.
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
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarItem;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

public class LivingRoomGameAudienceListAdapter extends BaseRcvAdapter<VipBarItem, RecyclerView.ViewHolder> {

    /**
     * When true, every bound name is set to white. When false, the name keeps whatever color the
     * layout or the recycled row already had.
     */
    private boolean highlightName = false;
    /**
     * Read only in onCreateViewHolder.
     */
    private boolean horizontal = false;
    private static final int VIEW_TYPE_ITEM  = 1;

    public LivingRoomGameAudienceListAdapter(boolean highlightName) {
        this.highlightName = highlightName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout is fixed when a holder is created. Because all rows share one view type,
        // recycled holders keep the layout they were first inflated with.
        if (horizontal) {
            return new AudienceItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_list_item_view_hor_layout, parent, false));
        } else {
            return new AudienceItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_list_item_view_ver_layout, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudienceItemViewHolder) {

            AudienceItemViewHolder audienceHolder = (AudienceItemViewHolder) holder;
            // The position indexes the items list directly.
            VipBarItem item = items.get(position);
            audienceHolder.avatar.loadAvatar(item.sAvatarUrl, item.sAvatarBoxUrl);

            // A positive royal level shows the icon; zero or below hides it. The bitmap pool is
            // tried first with a level-based key, so level 3 looks up "NobleVIP_3". On a miss, the
            // URL for that level is loaded as a circle image.
            if (item.getIRoyalLevel() > 0) {
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + item.getIRoyalLevel());
                // A recycled bitmap cannot be drawn, so one is treated like a cache miss.
                if (bitmap != null && !bitmap.isRecycled()) {
                    audienceHolder.royal.setImageBitmap(bitmap);
                } else {
                    String royal = NobleVipStyleUtil.getRoyalIconUrls().get(item.getIRoyalLevel());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(royal).asCircle().into(audienceHolder.royal);
                }
                audienceHolder.royal.setVisibility(View.VISIBLE);
            } else {
                audienceHolder.royal.setVisibility(View.GONE);
            }
            // Same lookup as the royal icon, with keys such as "NobleSubVIP_2" and URLs from the
            // subscribe icon table.
            if (item.getISubscribeLv() > 0) {
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleSubVIP_" + item.getISubscribeLv());
                if (bitmap != null && !bitmap.isRecycled()) {
                    audienceHolder.imgSub.setImageBitmap(bitmap);
                } else {
                    String royal = NobleVipStyleUtil.getSubscribeIconUrls().get(item.getISubscribeLv());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(royal).asCircle().into(audienceHolder.imgSub);
                }
                audienceHolder.imgSub.setVisibility(View.VISIBLE);
            } else {
                audienceHolder.imgSub.setVisibility(View.GONE);
            }

            // The badge needs both a positive fan level and a non-empty badge name. Otherwise it
            // is hidden.
            if (item.getIFanLv() > 0 && !CommonUtil.isEmpty(item.getSBadgeName())) {
                audienceHolder.fansBadge.setBadge(item.getIFanLv(), item.getSBadgeName(), 1);
                audienceHolder.fansBadge.setVisibility(View.VISIBLE);
            } else {
                audienceHolder.fansBadge.setVisibility(View.GONE);
            }
            // Only a value of 1 gives the male icon; any other value, 0 included, gives the female
            // icon.
            if (item.iSex == 1) {
                audienceHolder.gender.setImageResource(R.drawable.ic_male);
            } else {
                audienceHolder.gender.setImageResource(R.drawable.ic_female);
            }
            audienceHolder.name.setText(item.sNickName);

            if (highlightName) {
                audienceHolder.name.setTextColor(ResourceUtils.getColor(R.color.white));
            }

            // The listener is attached only if it exists at bind time. The click reports the item
            // and position captured in this bind.
            if (itemClickListener != null) {
                audienceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, item, position);
                    }
                });
            }
        }
    }

    @Override
    public void setItems(List<VipBarItem> items) {
        // The given elements are copied into the adapter's own list, so later changes to the
        // argument list do not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<VipBarItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size.
        return items.isEmpty() ? 0 : items.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding, using the ids on
     * each annotation.
     */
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

        @BindView(R.id.iv_sub)
        ImageView imgSub;

        AudienceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * This affects only holders created after the call.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share this one type, which is what lets holders of either layout be recycled
        // for any position.
        return VIEW_TYPE_ITEM;
    }

}

/*
 * Shows a list of audience entries, each drawn from a VipBarItem into a row with avatar, name,
 * gender icon, royal and subscription icons and a fan badge. setData replaces and addData appends
 * to the inherited dataList, and both refresh the whole list; onBindViewHolder then reads the item
 * at the row's position. The horizontal flag picks the row layout when a holder is created, and
 * highlightName, set only by the constructor, turns names white. Row views reach the holder
 * through its ButterKnife field bindings.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.calnorel.wup.nimobase.VipBarItem;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class LivingRoomGameAudienceListAdapter extends BaseRcvAdapter<VipBarItem, RecyclerView.ViewHolder> {

    /**
     * The only view type returned, so every row uses the same holder class.
     */
    private static final int ITEM_VIEW_TYPE = 1;
    private boolean highlightName = false;
    /**
     * Read only in onCreateViewHolder, so a change affects holders created afterwards; holders
     * already created keep the layout they were inflated with.
     */
    private boolean horizontal = false;

    public LivingRoomGameAudienceListAdapter(boolean highlightName) {
        this.highlightName = highlightName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain all six ids bound by AudienceItemViewHolder, or binding throws
        // when the holder is created.
        if (horizontal) {
            return new AudienceItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audience_list_item_view_hor_layout, parent, false));
        } else {
            return new AudienceItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audience_list_item_view_ver_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 观众
        if (holder instanceof AudienceItemViewHolder) {
            AudienceItemViewHolder audienceItemViewHolder = (AudienceItemViewHolder) holder;
            final VipBarItem item = dataList.get(position);
            audienceItemViewHolder.avatar.loadAvatar(item.sAvatarUrl, item.sDynamicAvatarBoxUrl);
            // A royal level above zero tries the shared bitmap pool first under a key built from
            // the level, e.g. level 3 gives "NobleVIP_3"; a missing or recycled bitmap falls back
            // to loading that level's URL as a circle. A level of zero or below hides the icon.
            if (item.getIRoyalLevel() > 0) {
                Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + item.getIRoyalLevel());
                if (cacheBitmap == null || cacheBitmap.isRecycled()) {
                    String royalUrl = (String) NobleVipStyleUtil.getRoyalIconUrls().get(item.getIRoyalLevel());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .url(royalUrl)
                            .asCircle()
                            .into(audienceItemViewHolder.royal);
                } else {
                    audienceItemViewHolder.royal.setImageBitmap(cacheBitmap);
                }
                audienceItemViewHolder.royal.setVisibility(View.VISIBLE);
            } else {
                audienceItemViewHolder.royal.setVisibility(View.GONE);
            }
            // Same pool-then-load path as the royal icon, with keys such as "NobleSubVIP_2" and
            // the subscription URL table.
            if (item.getISubscribeLv() > 0) {
                Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleSubVIP_" + item.getISubscribeLv());
                if (cacheBitmap == null || cacheBitmap.isRecycled()) {
                    String subsUrl = (String) NobleVipStyleUtil.getSubscribeIconUrls().get(item.getISubscribeLv());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .url(subsUrl)
                            .asCircle()
                            .into(audienceItemViewHolder.imgSub);
                } else {
                    audienceItemViewHolder.imgSub.setImageBitmap(cacheBitmap);
                }
                audienceItemViewHolder.imgSub.setVisibility(View.VISIBLE);
            } else {
                audienceItemViewHolder.imgSub.setVisibility(View.GONE);
            }
            // The badge is shown only when the fan level is positive and at least one of badge
            // name or badge icon is non-empty; e.g. level 4 with an empty name but an icon still
            // shows it.
            if (item.getIFanLv() <= 0 || (CommonUtil.isEmpty(item.getSBadgeName()) && CommonUtil.isEmpty(item.getSBadgeIcon()))) {
                audienceItemViewHolder.fansBadge.setVisibility(View.GONE);
            } else {
                audienceItemViewHolder.fansBadge.setBadge(item.getIFanLv(), item.getSBadgeName(), item.getSBadgeIcon(), 1);
                audienceItemViewHolder.fansBadge.setVisibility(View.VISIBLE);
            }
            //1是男，2是女
            audienceItemViewHolder.gender.setVisibility(View.VISIBLE);
            // Visibility was reset just above, so a holder recycled from a hidden row shows the
            // icon again; 3 gets the other icon and any value besides 1, 2 or 3 hides it.
            if (item.iSex == 1) {
                audienceItemViewHolder.gender.setImageResource(com.dallevex.nimo.R.drawable.ic_male);
            } else if (item.iSex == 2) {
                audienceItemViewHolder.gender.setImageResource(com.dallevex.nimo.R.drawable.ic_female);
            } else if (item.iSex == 3) {
                audienceItemViewHolder.gender.setImageResource(com.dallevex.nimo.R.drawable.ic_user_info_other);
            } else {
                audienceItemViewHolder.gender.setVisibility(View.GONE);
            }

            audienceItemViewHolder.name.setText(item.sNickName);
            if (highlightName) {
                audienceItemViewHolder.name.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.white));
            }
            // The listener captures this row's item and position at bind time and passes them to
            // onItemClick.
            if (onItemClickListener != null) {
                audienceItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, item, position);
                    }
                });
            }
        }
    }

    @Override
    public void setData(List<VipBarItem> vipBarItems) {
        // Clears and refills the inherited list instead of storing the passed one; an empty list
        // leaves no rows after the refresh.
        dataList.clear();
        dataList.addAll(vipBarItems);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<VipBarItem> vipBarItems) {
        // Appends after existing entries and then refreshes every row, not only the added range.
        dataList.addAll(vipBarItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero, the same value as its size.
        return (dataList.isEmpty() ? 0 : dataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW_TYPE;
    }

    public boolean getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are non-null from then
     * until the binding is unbound.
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
}

/*
 * Shows a room's audience as a RecyclerView list in which title rows sit between user rows. The
 * data list is expected to start with royal users; updateVipCount counts that leading run and
 * posts it on the event bus, and getItemCount, getItemViewType and onBindViewHolder all derive the
 * layout from it. With royals the layout is a Royal title at 0, then the royals, then a Viewers
 * title, then everyone else; without royals it is a Viewers title followed by all users.
 * setViewerCount refreshes only the Viewers title row.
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

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.dallevex.nimo.event.LivingShowVipeCount;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class LivingRoomAudienceListAdapter extends BaseRcvAdapter<RoomListUserInfo, RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_AUDIENCE = 1;
    /**
     * Length of the leading run of entries with a royal level above zero; recomputed on every
     * replaceData and addData call.
     */
    private long vipCount;
    private long viewerCount;

    @Override
    public void replaceData(List<RoomListUserInfo> list) {
        dataList.clear();
        dataList.addAll(list);
        updateVipCount();
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<RoomListUserInfo> list) {
        dataList.addAll(list);
        updateVipCount();
        notifyDataSetChanged();
    }

    private void updateVipCount() {
        int countVip = 0;
        // Counting stops at the first non-royal entry, so a royal user further down the list is
        // not counted and appears under the Viewers title.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).iRoyalLevel > 0) {
                countVip++;
            } else {
                break;
            }
        }
        this.vipCount = countVip;
        EventBusManager.post(new LivingShowVipeCount(vipCount));
    }

    public void setViewerCount(long viewerCount) {
        this.viewerCount = viewerCount;
        // The Viewers title sits after the Royal title and the royals: with vipCount 3 it is at 4,
        // and with no royals it is at 0. The bound check skips the refresh when the list is empty
        // and has no rows.
        int position = vipCount > 0 ? (int) vipCount + 1 : 0;
        if (position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even a title; otherwise one title row is added, or two
        // when royals exist. For example, 5 users with 2 royals give 7 rows.
        return dataList.isEmpty() ? 0 : (dataList.size() + (vipCount > 0 ? 2 : 1));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || (vipCount > 0  && position == vipCount + 1)) {
            return TYPE_TITLE;
        }
        return TYPE_AUDIENCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audience_list_item_title_layout, parent, false));
        }
        return new AudienceItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audience_list_item_view_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudienceItemViewHolder) {
            AudienceItemViewHolder viewHolder = (AudienceItemViewHolder) holder;
            // Maps the adapter position to a list index by removing the titles before it. With
            // vipCount 2, rows 1 and 2 map to 0 and 1, while row 4, after the Viewers title at 3,
            // maps to 2. Without royals only the single title is subtracted.
            int listPosition = vipCount > 0 && (position > vipCount) ?  (position - 2) : (position - 1);
            listPosition = Math.max(listPosition, 0);
            RoomListUserInfo data = dataList.get(listPosition);

            // 头像
            viewHolder.avatar.loadAvatar(data.sAvatarUrl, data.sDynamicAvatarBoxUrl);

            // vip
            if (data.getIRoyalLevel() > 0) {
                // A bitmap from BitmapPoolUtil keyed by the royal level is used when it is present
                // and not recycled; otherwise the level's icon URL is loaded as a circle into the
                // same view.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + data.getIRoyalLevel());
                if (bitmap == null || bitmap.isRecycled()) {
                    String msgRoyalImgUrl = (String) NobleVipStyleUtil.getRoyalIconUrls().get(data.getIRoyalLevel());
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .url(msgRoyalImgUrl).asCircle().into(viewHolder.royal);
                } else {
                    viewHolder.royal.setImageBitmap(bitmap);
                }
                viewHolder.royal.setVisibility(View.VISIBLE);
            } else {
                viewHolder.royal.setVisibility(View.GONE);
            }

            // 粉丝牌
            if (data.getIFanLv() > 0 && (!CommonUtil.isEmpty(data.getSBadgeName()) || !CommonUtil.isEmpty(data.getSBadgeIcon()))) {
                viewHolder.fansBadge.setBadgeInfo(data.getIFanLv(), data.getSBadgeName(), data.getSBadgeIcon(), 1);
                viewHolder.fansBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fansBadge.setVisibility(View.GONE);
            }

            // 性别图片
            viewHolder.gender.setVisibility(View.VISIBLE);
            // Sex codes 1, 2 and 3 pick the male, female and other icons; any other value hides
            // the icon.
            if (data.iSex == 1) {
                viewHolder.gender.setImageResource(com.dallevex.nimo.R.drawable.ic_male);
            } else if (data.iSex == 2) {
                viewHolder.gender.setImageResource(com.dallevex.nimo.R.drawable.ic_female);
            } else if (data.iSex == 3) {
                viewHolder.gender.setImageResource(com.dallevex.nimo.R.drawable.ic_user_info_other);
            } else {
                viewHolder.gender.setVisibility(View.GONE);
            }

            viewHolder.name.setText(data.sNickName);

            // The click callback receives the list index computed above, not the adapter position.
            final int finalPosition = listPosition;
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, data, finalPosition);
                    }
                });
            }

        } else if (holder instanceof TitleItemViewHolder) {
            TitleItemViewHolder viewHolder = (TitleItemViewHolder) holder;
            // Position 0 is the Royal title only when royals exist; any other title row shows the
            // viewer count, with a negative count shown as 0.
            if (vipCount > 0 && position == 0) {
                viewHolder.visitors.setText(String.format("Royal (%s)", NumberConvertUtil.formatCount(vipCount)));
            } else {
                viewHolder.visitors.setText(String.format("Viewers (%s)", NumberConvertUtil.formatCount(viewerCount > 0 ? viewerCount : 0)));
            }

        }
    }

    static final class TitleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_visitors)
        TextView visitors;

        TitleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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

        AudienceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

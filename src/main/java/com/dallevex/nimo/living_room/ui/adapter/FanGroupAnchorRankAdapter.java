/*
 * Turns a list of FanGroupAnchorRankBean entries, held in the dataList that BaseRcvAdapter
 * provides, into ranked rows of a RecyclerView. onCreateViewHolder always builds a
 * RankAnchorViewHolder, which keeps references to the row's child views. onBindViewHolder then
 * fills those views from the bean at that position and styles ranks 1 to 3 differently from the
 * rest. Tapping a row opens a user card for the entry's udbUserId, but only when the adapter's
 * Context is a FragmentActivity.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.component.rank.repository.bean.FanGroupAnchorRankBean;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class FanGroupAnchorRankAdapter extends BaseRcvAdapter<FanGroupAnchorRankBean, AbsViewHolder> {

    /**
     * Set only in the constructor. It is used to inflate rows, resolve colors, load badge images
     * and, when it is a FragmentActivity, show the user card dialog.
     */
    private Context mContext;

    public FanGroupAnchorRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // A position past the end of the list, for example from a bind that arrives after the list
        // shrank, leaves the row as it was.
        if (position >= dataList.size()) {
            return;
        }

        FanGroupAnchorRankBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }
        // This cast holds because onCreateViewHolder never creates any other holder type.
        RankAnchorViewHolder viewHolder = (RankAnchorViewHolder) holder;
        // avatar is shown without an avatar frame
        viewHolder.avatarView.setAvatarAndCrown(bean.avatarUrl, null);
        // The nickname goes through StringUtil.ellipsize with 14 as the limit.
        viewHolder.nicknameView.setText(StringUtil.ellipsize(bean.nickName, 14));
        viewHolder.scoreView.setText(String.valueOf(bean.score));
        viewHolder.rankView.setText(String.valueOf(bean.rank));
        // Ranks above 3, such as 4 or 10, get dark grey text and a 12 sp rank label. Any other
        // rank, including 0, gets color_1A1A1A and 14 sp. Because these are set on every bind, a
        // recycled row never keeps another rank's style.
        viewHolder.nicknameView.setTextColor(ResourceUtils.getColorOrDefault(mContext, bean.rank > 3 ? huya.com.libcommon.R.color.common_text_color_dark_grey : huya.com.libcommon.R.color.color_1A1A1A));
        viewHolder.scoreView.setTextColor(ResourceUtils.getColorOrDefault(mContext, bean.rank > 3 ? huya.com.libcommon.R.color.common_text_color_dark_grey : huya.com.libcommon.R.color.color_1A1A1A));
        viewHolder.rankView.setTextSize(bean.rank > 3 ? 12 : 14);
        // When fanBadgeInfo is null, the badge view is cleared.
        if (bean.fanBadgeInfo != null) {
            ImageLoadManager.getInstance().with(mContext).url(bean.fanBadgeInfo.badgeIcon).into(viewHolder.badgeIconView);
        } else {
            viewHolder.badgeIconView.setImageDrawable(null);
        }
        // Each branch resets both backgrounds and the rank text color, so a row recycled from a
        // top-three slot is fully restyled. Any rank other than 1, 2 or 3 falls to the default
        // branch and gets white rank text.
        switch (bean.rank) {
            case 1:
                holder.itemView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_item_1);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_rank_1);
                viewHolder.rankView.setTextColor(Color.parseColor("#FEB059"));
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_item_2);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_rank_2);
                viewHolder.rankView.setTextColor(Color.parseColor("#A5A2B1"));
                break;
            case 3:
                holder.itemView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_item_3);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_rank_3);
                viewHolder.rankView.setTextColor(Color.parseColor("#ED9029"));
                break;
            default:
                holder.itemView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_item);
                viewHolder.rankView.setBackgroundResource(R.drawable.bg_fan_anchor_rank_rank);
                viewHolder.rankView.setTextColor(ResourceUtils.getColorOrDefault(mContext, huya.com.libcommon.R.color.white));
                break;
        }

        // A new listener replaces the previous item's listener on every bind, so a tap always uses
        // this bean's udbUserId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(bean.udbUserId)
                        .setRoomManager(false)
                        .setFrom("from_fan_rank")
                        .build();
                // With any other Context type the dialog is built but never shown, so the tap has
                // no visible effect.
                if (mContext instanceof FragmentActivity) {
                    userCardDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(),
                            "LivingAnchorInfoDetailDialogFragment");
                }
            }
        });
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses one layout. The row is inflated unattached so
        // that RecyclerView can add it itself.
        return new RankAnchorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fan_group_anchor_rank_layout, parent, false));
    }

    /**
     * Looks up the row's five child views once, when the holder is created, so binding only sets
     * data on the stored references.
     */
    public static class RankAnchorViewHolder extends AbsViewHolder {
        AvatarView avatarView;
        TextView nicknameView;
        ImageView badgeIconView;
        TextView scoreView;
        TextView rankView;

        public RankAnchorViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_view);
            nicknameView = itemView.findViewById(R.id.nickname_view);
            badgeIconView = itemView.findViewById(R.id.badge_icon_view);
            scoreView = itemView.findViewById(R.id.score_view);
            rankView = itemView.findViewById(R.id.rank_view);
        }
    }
}

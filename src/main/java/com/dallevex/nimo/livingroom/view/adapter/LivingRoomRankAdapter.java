/*
 * Builds a ranking list with two row layouts from RankBean.Data.Rank entries supplied by setRanks.
 * getItemViewType gives positions 0 to 2 the medal card and every later position a numbered row,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the nickname, the
 * formatted consumption, the avatar and the noble icon, and attaches a click handler that hands
 * the entry to the listener. The viewer's own entry is drawn in purple, found by comparing the
 * entry's user id with getUdbUserId from UserMgr; findCurrentUserPosition uses the same comparison
 * to locate that row.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LivingRoomRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the list passed to setRanks as-is, so clear() empties that same list object.
     */
    private List<RankBean.Data.Rank> ranks;
    /**
     * View type codes: getItemViewType returns top3ViewType for positions 0 to 2 and
     * normalViewType for the rest.
     */
    private int top3ViewType = 0;
    private int normalViewType = 1;

    public LivingRoomRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType arrive here, and any type other than
        // top3ViewType gets the normal row.
        if (viewType == top3ViewType) {
            return new TOP3ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_top3, parent, false));
        }
        return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        RankBean.Data.Rank rank = ranks.get(position);
        if (rank == null) {
            return;
        }

        // Consumption is formatted with English grouping whatever the device locale, e.g. 1234567
        // becomes 1,234,567.
        if (holder instanceof TOP3ViewHolder) {
            // Card background and medal follow the rank value, not the position; a rank other than
            // 1, 2 or 3 sets neither here.
            if (rank.getRank() == 1) {
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeNumView.setBackgroundResource(R.drawable.medal1);
            } else if (rank.getRank() == 2) {
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeNumView.setBackgroundResource(R.drawable.medal2);
            } else if (rank.getRank() == 3) {
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeNumView.setBackgroundResource(R.drawable.medal3);
            }
            ((TOP3ViewHolder) holder).nicknameView.setText(rank.getNickName());
            ((TOP3ViewHolder) holder).diamondView.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));
            // A null or empty avatar URL hides the avatar with INVISIBLE, which keeps its space so
            // the row layout does not shift.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            // Levels above 5 are clamped to 5 and written back into the bean, so a level of 8 is
            // shown, and read later, as 5; a level of zero or less hides the icon with GONE.
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                // A pooled bitmap for the level is used when present and not recycled, e.g. key
                // NobleVIP_3 for level 3; otherwise the icon URL for that level is loaded as a
                // circle.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipDecorationView.setImageBitmap(bitmap);
                } else {
                    String url = (String) NobleVipStyleUtil.getVipIconMap().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((TOP3ViewHolder) holder).vipDecorationView);
                }
                ((TOP3ViewHolder) holder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecorationView.setVisibility(View.GONE);
            }

            ((TOP3ViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                // Passes the entry and the position captured when the row was bound.
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(rank, position);
                    }
                }
            });

            // Equal ids mark the viewer's own entry in purple; every other nickname is set back to
            // dark grey so a reused holder loses the highlight.
            if (rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((TOP3ViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
        } else if (holder instanceof NormalViewHolder) {
            // Rank numbers use the asset font and are padded to two digits, e.g. rank 7 shows as
            // 07 and rank 123 stays 123.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumView.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumView.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            ((NormalViewHolder) holder).nicknameView.setText(rank.getNickName());
            ((NormalViewHolder) holder).diamondView.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));
            // Same avatar, noble icon and click handling as the card layout above.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getAvatarBoxUrl());
            } else {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipDecorationView.setImageBitmap(bitmap);
                } else {
                    String url = (String) NobleVipStyleUtil.getVipIconMap().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((NormalViewHolder) holder).vipDecorationView);
                }
                ((NormalViewHolder) holder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecorationView.setVisibility(View.GONE);
            }

            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(rank, position);
                    }
                }
            });

            if (rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((NormalViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeNumView.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                // For other users, rank numbers above 20 use light grey and the rest regular grey;
                // the viewer's own number stays purple at any rank.
                if (rank.getRank() > 20) {
                    ((NormalViewHolder) holder).placeNumView.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                } else {
                    ((NormalViewHolder) holder).placeNumView.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                }
                ((NormalViewHolder) holder).nicknameView.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no row is bound before setRanks.
        return ranks != null ? ranks.size() : 0;
    }

    /**
     * Empties the stored list in place and redraws; does nothing while no list has been set.
     */
    public void clear() {
        if (ranks != null) {
            ranks.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 get the card layout whatever their rank value.
        return position <= 2 ? top3ViewType : normalViewType;
    }

    /**
     * Stores the list by reference and redraws every row; null shows an empty list through
     * getItemCount.
     */
    public void setRanks(List<RankBean.Data.Rank> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Optional; while null, row taps are ignored.
     */
    OnItemViewClickListener clickListener;

    public interface OnItemViewClickListener {
        void onItemClick(RankBean.Data.Rank rank, int position);
    }

    /**
     * Scans from the top and returns the index of the first entry whose id matches the current
     * user; a null list or no match also returns 0, the same value as a match on the first row.
     */
    public int findCurrentUserPosition() {
        if (ranks != null) {
            for (int i = 0; i < ranks.size(); i++) {
                if (ranks.get(i).getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Holder for the medal card; the nickname view gets CommonUtil.setTextViewRTL applied when the
     * holder is created.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        ImageView placeNumView;
        AvatarView avatarView;
        TextView nicknameView;
        TextView diamondView;
        View dividerView;
        ImageView vipDecorationView;

        public TOP3ViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rank_item_root);
            placeNumView = (ImageView) view.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) view.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) view.findViewById(R.id.nickname_tv);
            CommonUtil.setTextViewRTL(nicknameView);
            diamondView = (TextView) view.findViewById(R.id.rank_diamond);
            dividerView = view.findViewById(R.id.view_divider);
            vipDecorationView = (ImageView) view.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * Holder for numbered rows: the place is shown as text rather than a medal image, and the root
     * is a FrameLayout.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        FrameLayout rootLayout;
        TextView placeNumView;
        AvatarView avatarView;
        TextView nicknameView;
        TextView diamondView;
        View dividerView;
        ImageView vipDecorationView;

        public NormalViewHolder(View view) {
            super(view);
            placeNumView = (TextView) view.findViewById(R.id.place_num_tv);
            rootLayout = (FrameLayout) view.findViewById(R.id.flt_root);
            avatarView = (AvatarView) view.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) view.findViewById(R.id.nickname_tv);
            diamondView = (TextView) view.findViewById(R.id.rank_diamond);
            dividerView = view.findViewById(R.id.view_divider);
            vipDecorationView = (ImageView) view.findViewById(R.id.imv_vip_decoration);
            CommonUtil.setTextViewRTL(nicknameView);
        }
    }
}

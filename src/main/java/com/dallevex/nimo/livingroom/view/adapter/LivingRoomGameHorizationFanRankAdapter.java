/*
 * Shows a fan ranking as rows of two styles. Adapter positions 0 to 2 use a medal layout, and
 * later positions use a layout with a two-digit place number. The medal picture depends on the
 * bean's own rank value, not on the position, so the two agree only when the list starts with
 * ranks 1, 2 and 3 in order. setRanks keeps the caller's list by reference, and clearRanks empties
 * that same list. Both holder types bind the nickname, the colors, the avatar, the fan badge, the
 * consumption value and the royal icon, and forward clicks to the optional listener.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * 横屏排行榜
 */

public class LivingRoomGameHorizationFanRankAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setRanks is called. Because it is not copied, it is shared with the caller.
     */
    private List<RanksBean> rankList;
    /**
     * Used for color resources, the asset font and image loading.
     */
    private Context context;

    /**
     * These view type values are returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int TYPE_TOP3 = 0;
    private int TYPE_NORMAL = 1;
    /**
     * May be null. Clicks check it when they happen, so a listener set after binding still gets
     * clicks on rows already shown.
     */
    OnItemViewClickListener itemClickListener;

    public LivingRoomGameHorizationFanRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP3) {//TOP3
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3, parent, false);
            return new TOP3ViewHolder(view);
        } else {//TOP>3
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns at once and the holder's views are left untouched.
        final RanksBean rank = rankList.get(position);
        if (rank == null) {
            return;
        }
        if (holder instanceof TOP3ViewHolder) {
            TOP3ViewHolder top3ViewHolder;
            // Ranks 1, 2 and 3 choose a medal. Any other rank value leaves the background as it
            // was.
            if (rank.getRank() == 1) {
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(R.drawable.medal1);
            } else if (rank.getRank() == 2) {
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(R.drawable.medal2);
            } else if (rank.getRank() == 3) {
                ((TOP3ViewHolder)holder).placeNumImage.setBackgroundResource(R.drawable.medal3);
            }

            top3ViewHolder = (TOP3ViewHolder) holder;
            top3ViewHolder.nicknameText.setText(rank.getNickName());
            top3ViewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_ffffffff));
            top3ViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_ff1e1e1e));
            // INVISIBLE rather than GONE keeps the avatar's space, so rows without an avatar stay
            // aligned.
            if (!CommonUtil.isEmpty(rank.getAvatarUrl())) {
                top3ViewHolder.avatar.setVisibility(View.VISIBLE);
                top3ViewHolder.avatar.loadAvatar(rank.getAvatarUrl(), rank.getAvatarBoxUrl());
            } else {
                top3ViewHolder.avatar.setVisibility(View.INVISIBLE);
            }
            // The bean and position are captured in this bind, so the click reports the values
            // from the last bind of the row.
            top3ViewHolder.rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(rank, position);
                    }
                }
            });

            // The badge is shown whenever a fan card exists, with the card's level and name.
            if (rank.getFanCard() != null) {
                top3ViewHolder.fansBadge.setVisibility(View.VISIBLE);
                top3ViewHolder.fansBadge.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), 1);
            } else {
                top3ViewHolder.fansBadge.setVisibility(View.INVISIBLE);
            }
            // Concatenating with an empty string turns the value into text. A bare int passed to
            // setText would be read as a string resource id.
            top3ViewHolder.intimateText.setText(rank.getConsumption() + "");
            //vip装扮
            if (rank.getRoyalLevel() > 0) {
                // Levels above 5 are capped, and the cap is written back into the bean, so it
                // persists in the list. For example, level 7 becomes 5 and looks up "NobleVIP_5".
                // The icon then comes from the bitmap pool or, on a miss or a recycled bitmap,
                // from the level's URL.
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    top3ViewHolder.vipDecoration.setImageBitmap(bitmap);
                } else {
                    String royal = NobleVipStyleUtil.getRoyalIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(royal).asCircle().into(top3ViewHolder.vipDecoration);
                }
                top3ViewHolder.vipDecoration.setVisibility(View.VISIBLE);
            } else {
                top3ViewHolder.vipDecoration.setVisibility(View.GONE);
            }
        } else if (holder instanceof NormalViewHolder) {
            // The place number is drawn in the rank.ttf font from the app assets.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.placeNumText.setTypeface(typeFace);
            // The format pads the rank to at least two digits: 4 gives "04", 12 gives "12" and 123
            // gives "123". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            normalViewHolder.placeNumText.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            normalViewHolder.nicknameText.setText(rank.getNickName());
            normalViewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_ffffffff));
            normalViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_ff1e1e1e));
            if (!CommonUtil.isEmpty(rank.getAvatarUrl())) {
                normalViewHolder.avatar.setVisibility(View.VISIBLE);
                normalViewHolder.avatar.loadAvatar(rank.getAvatarUrl(), rank.getAvatarBoxUrl());
            } else {
                normalViewHolder.avatar.setVisibility(View.INVISIBLE);
            }

            if (rank.getFanCard() != null) {
                normalViewHolder.fansBadge.setVisibility(View.VISIBLE);
                normalViewHolder.fansBadge.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), 1);
            } else {
                normalViewHolder.fansBadge.setVisibility(View.INVISIBLE);
            }

            // Text conversion as in the top-three branch.
            normalViewHolder.intimateText.setText(rank.getConsumption() + "");
            normalViewHolder.rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(rank, position);
                    }
                }
            });

            //vip装扮
            if (rank.getRoyalLevel() > 0) {
                // Same cap of 5 as the top-three branch, again written back into the bean.
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    normalViewHolder.vipDecoration.setImageBitmap(bitmap);
                } else {
                    String royal = NobleVipStyleUtil.getRoyalIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(royal).asCircle().into(normalViewHolder.vipDecoration);
                }
                normalViewHolder.vipDecoration.setVisibility(View.VISIBLE);
            } else {
                normalViewHolder.vipDecoration.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rankList != null ? rankList.size() : 0;
    }

    /**
     * This clears the caller's list in place. It does nothing if setRanks was never called or was
     * given null.
     */
    public void clearRanks() {
        if (rankList != null) {
            rankList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 get the medal layout, and position 3 onward the numbered one. For
        // example, position 3 binds "%02d" of its rank.
        return position <= 2 ? TYPE_TOP3 : TYPE_NORMAL;
    }

    public void setRanks(List<RanksBean> rankList) {
        // The reference is stored as given. A null list makes the count 0.
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    // 第4位及之后的ViewHolder
    public static class NormalViewHolder extends AbsViewHolder {

        TextView placeNumText;
        RelativeLayout rankItemRoot;
        AvatarView avatar;
        TextView nicknameText;
        View divider;
        TextView intimateText;
        FansBadgeView fansBadge;
        ImageView vipDecoration;

        /**
         * Each field is looked up once by id here, so binding does not search the view tree again.
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = itemView.findViewById(R.id.place_num_tv);
            rankItemRoot = itemView.findViewById(R.id.rank_item_root);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            divider = itemView.findViewById(R.id.view_divider);
            intimateText = itemView.findViewById(R.id.tv_fan_intimate);
            fansBadge = itemView.findViewById(R.id.llt_fbv);
            vipDecoration = itemView.findViewById(R.id.imv_vip_decoration);
            CommonUtil.setTextViewRTL(nicknameText);
        }
    }

    // 置顶的三个人前3位ViewHolder
    public static class TOP3ViewHolder extends AbsViewHolder {

        RelativeLayout rankItemRoot;
        ImageView placeNumImage;
        AvatarView avatar;
        TextView nicknameText;
        TextView intimateText;
        FansBadgeView fansBadge;
        View divider;
        ImageView vipDecoration;

        /**
         * Same lookups as the normal holder, except that a medal image takes the place of the
         * number text.
         */
        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rankItemRoot = itemView.findViewById(R.id.rank_item_root);
            placeNumImage = itemView.findViewById(R.id.place_num_iv);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            CommonUtil.setTextViewRTL(nicknameText);
            intimateText = itemView.findViewById(R.id.tv_fan_intimate);
            fansBadge = itemView.findViewById(R.id.llt_fbv);
            divider = itemView.findViewById(R.id.view_divider);
            vipDecoration = itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    public interface OnItemViewClickListener {
        /**
         * Receives the bean and the adapter position captured when the row was bound.
         */
        public void onItemViewClick(RanksBean item, int position);
    }

    /**
     * Passing null stops clicks from being forwarded.
     */
    public void setOnItemViewClickListener( OnItemViewClickListener l) {
        this.itemClickListener = l;
    }
}

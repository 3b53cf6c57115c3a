/*
 * Binds a list of ranked fan entries into a RecyclerView with two row layouts, picked by position:
 * the first three rows use a podium layout whose medal and background come from the entry's rank
 * value, and later rows show a two-digit place number. Both layouts fill in nickname, avatar with
 * its box, fan badge, consumption value and a royal-level decoration, and color the row purple
 * when it belongs to the logged-in user. The list is supplied by setRanks and kept by reference,
 * so clearRanks empties the caller's own list. Row clicks are forwarded, with the entry and its
 * bound position, to an optional listener.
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
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.CommonUtil;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.List;
import java.util.Locale;

/**
 *  游戏和秀场直播间竖屏 主播 粉丝排名 RecyclerView
 */

public class GameAndShowVerticalFanRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback for row taps; position is the adapter position captured when the row was bound, not
     * read again at click time.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(RanksBean rankBean, int position);
    }

    /**
     * Used for colors, the font asset and image loading while binding.
     */
    private Context context;
    /**
     * Null until setRanks is called, in which case the adapter reports zero rows.
     */
    private List<RanksBean> ranks;
    /**
     * Optional; each click handler checks it for null, so rows bound before a listener is set
     * still report to it once one is set.
     */
    OnItemViewClickListener itemClickListener;

    /**
     * View type for positions 0 to 2, matched in onCreateViewHolder against the value
     * getItemViewType returns.
     */
    private int viewTypeTop3 = 0;
    private int viewTypeNormal = 1;

    /**
     * Only the context is set here; the list arrives later through setRanks.
     */
    public GameAndShowVerticalFanRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so positions 0, 1 and 2 get the podium layout
        // and all others the normal layout.
        if (viewType == viewTypeTop3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3, parent, false);
            return new TOP3ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns without touching any view in the holder.
        final RanksBean rankBean = ranks.get(position);
        if (rankBean == null) {
            return;
        }

        // The holder type follows position, but the medal and background follow getRank(); a rank
        // other than 1, 2 or 3 leaves both exactly as the holder last had them.
        if (holder instanceof TOP3ViewHolder) {
            if (rankBean.getRank() == 1) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal1);
            } else if (rankBean.getRank() == 2) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal2);
            } else if (rankBean.getRank() == 3) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal3);
            }
            ((TOP3ViewHolder) holder).nicknameText.setText(rankBean.getNickName());
            // An empty avatar URL still rebinds the avatar view, so a reused holder shows no earlier avatar.
            if (!CommonUtil.isEmpty(rankBean.getAvatarUrl())) {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(rankBean.getAvatarUrl(), rankBean.getAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.loadAvatar("", rankBean.getAvatarBoxUrl());
            }

            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a fan
            // card line up.
            if (rankBean.getFanCard() != null) {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).fansBadgeView.setBadgeInfo(rankBean.getFanCard().getLevel(), rankBean.getFanCard().getBadgeName(), 1);
            } else {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.INVISIBLE);
            }
            ((TOP3ViewHolder) holder).fanIntimateText.setText(rankBean.getConsumption() + "");
            // The row's user id is compared with the logged-in user's id to tint that user's own
            // entry purple; every other row gets dark grey, which also resets a recycled holder.
            if (rankBean.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
            ((TOP3ViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(rankBean, position);
                    }
                }
            });

            // Levels of zero or below hide the decoration; higher levels are capped at 5 by
            // writing back into the bean, so a level of 7 becomes 5 in the shared list and looks
            // up the key NobleVIP_5.
            if (rankBean.getRoyalLevel() > 0) {
                if (rankBean.getRoyalLevel() > 5) {
                    rankBean.setRoyalLevel(5);
                }

                // Tries a cached bitmap keyed by the capped level before going to the network.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rankBean.getRoyalLevel());

                // A recycled bitmap cannot be drawn, so it is treated like a cache miss and the
                // decoration is loaded from its URL instead.
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipDecorationImage.setImageBitmap(bitmap);
                } else {
                    // The URL lookup uses the same capped level as the cache key, then loads it
                    // cropped to a circle.
                    String url = (String) NobleVipStyleUtil.getDecorationUrls().get(rankBean.getRoyalLevel());
                    ImageLoadManager.getInstance().with(this.context).url(url).asCircle().into(((TOP3ViewHolder) holder).vipDecorationImage);
                }
                ((TOP3ViewHolder) holder).vipDecorationImage.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecorationImage.setVisibility(View.GONE);
            }

        } else if (holder instanceof NormalViewHolder) {

            // The rank font is loaded from assets on every bind of a normal row.
            Typeface font= Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumText.setTypeface(font);
            ((NormalViewHolder) holder).placeNumText.setText(String.format(Locale.ENGLISH, "%02d", rankBean.getRank()));
            ((NormalViewHolder) holder).nicknameText.setText(rankBean.getNickName());
            // Same badge rule as the podium rows: INVISIBLE keeps the layout space when there is
            // no fan card.
            if (rankBean.getFanCard() != null) {

                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).fansBadgeView.setBadgeInfo(rankBean.getFanCard().getLevel(), rankBean.getFanCard().getBadgeName(), 1);
            } else {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.INVISIBLE);
            }

            ((NormalViewHolder) holder).fanIntimateText.setText(rankBean.getConsumption() + "");

            // Normal rows tint both the place number and the nickname for the logged-in user, and
            // reset both colors otherwise.
            if (rankBean.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }

            // An empty avatar URL still calls loadAvatar with an empty string, so the avatar view
            // is rebound for every row.
            if (!CommonUtil.isEmpty(rankBean.getAvatarUrl())) {
                ((NormalViewHolder)holder).avatarView.loadAvatar(rankBean.getAvatarUrl(), rankBean.getAvatarBoxUrl());
            } else {
                ((NormalViewHolder)holder).avatarView.loadAvatar("", rankBean.getAvatarBoxUrl());
            }
            ((NormalViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemViewClick(rankBean, position);
                    }
                }
            });

            // Same rule as the podium rows: the level is capped at 5 in the bean, the cache is
            // tried first, and the URL is the fallback.
            if (rankBean.getRoyalLevel() > 0) {
                if (rankBean.getRoyalLevel() > 5) {
                    rankBean.setRoyalLevel(5);
                }

                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rankBean.getRoyalLevel());

                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipDecorationImage.setImageBitmap(bitmap);
                } else {
                    String url = (String) NobleVipStyleUtil.getDecorationUrls().get(rankBean.getRoyalLevel());
                    ImageLoadManager.getInstance().with(this.context).url(url).asCircle().into(((NormalViewHolder) holder).vipDecorationImage);
                }
                ((NormalViewHolder) holder).vipDecorationImage.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecorationImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return ranks != null ? ranks.size() : 0;
    }

    /**
     * Does nothing if setRanks was never called; otherwise it clears the list passed to setRanks,
     * which the caller still holds, then redraws.
     */
    public void clearRanks() {
        if (ranks != null) {
            ranks.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use the podium layout; with two entries only two podium rows exist,
        // and from the fourth row on every row is normal.
        if (position <= 2) {
            return viewTypeTop3;
        }
        return viewTypeNormal;
    }

    /**
     * The list is stored by reference, not copied, and a full refresh follows; passing null shows
     * no rows.
     */
    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    /**
     * Row holder for position 3 onward; it looks up its views once and sets the nickname to
     * right-to-left handling.
     */
    public static class NormalViewHolder extends AbsViewHolder {

        TextView placeNumText;
        RelativeLayout rankItemRoot;
        AvatarView avatarView;
        TextView nicknameText;
        TextView fanIntimateText;
        FansBadgeView fansBadgeView;
        ImageView vipDecorationImage;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = (TextView) itemView.findViewById(R.id.place_num_tv);
            rankItemRoot = (RelativeLayout) itemView.findViewById(R.id.rank_item_root);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            fanIntimateText = (TextView) itemView.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            CommonUtil.setTextViewRTL(nicknameText);
            vipDecorationImage = (ImageView)itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * Row holder for the first three positions; it has a medal image instead of a place-number
     * text.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {

        RelativeLayout rankItemRoot;
        ImageView placeNumImage;
        AvatarView avatarView;
        TextView nicknameText;
        TextView fanIntimateText;
        FansBadgeView fansBadgeView;
        ImageView vipDecorationImage;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rankItemRoot = (RelativeLayout)itemView.findViewById(R.id.rank_item_root);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            CommonUtil.setTextViewRTL(nicknameText);
            fanIntimateText = (TextView) itemView.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            vipDecorationImage = (ImageView)itemView.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * May be called at any time, because the click handlers read the field when tapped.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.itemClickListener = listener;
    }
}

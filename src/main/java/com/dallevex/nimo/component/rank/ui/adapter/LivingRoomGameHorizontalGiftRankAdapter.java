/*
 * Turns a list of ranking entries into RecyclerView rows with three layouts: medal rows for
 * positions 0 to 2, numbered rows for later positions, and a separate layout for any entry flagged
 * as mystery. getItemViewType picks the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder fills in the nickname with a gender icon, the formatted consumption, the
 * avatar, the fan badge, the noble decoration and the user level. Each row's click is sent to the
 * inherited itemClickListener. setData replaces the list that all of these read, and getRankCount
 * searches the same list for the logged-in user.
 */
package com.dallevex.nimo.component.rank.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.FontCache;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.component.rank.R;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LivingRoomGameHorizontalGiftRankAdapter extends BaseRankAdapter {

    /**
     * Used on every bind for colors, fonts and image loading, so it is held for the adapter's
     * whole life.
     */
    private Context context;
    /**
     * Stays null until setData runs, and getItemCount then reports 0 so no bind is requested.
     * Individual entries may be null; binding skips them.
     */
    private List<RankBean.Data.Rank> ranks;

    /**
     * The three ids must differ because onCreateViewHolder compares them by value. Any id other
     * than top3 or mystery gets the normal layout.
     */
    private int viewTypeTop3 = 0;
    private int viewTypeNormal = 1;
    private int viewTypeMystery = 2;

    public LivingRoomGameHorizontalGiftRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gender 1, 2 and 3 choose the male, female and other icons; any other value leaves the text
     * plain. For example, "Ana" with gender 2 becomes "Ana s", and the span over index 4 to 5
     * draws the female icon at 12dp in place of the "s".
     */
    private void bindNicknameWithGender(TextView tv, String nickname, int gender) {
        // This default is overwritten for every gender that shows an icon, so it never reaches the
        // span.
        int genderRid = R.drawable.ic_male;

        switch (gender) {
            case 1:
                genderRid = R.drawable.ic_male;
                break;
            case 2:
                genderRid = R.drawable.ic_female;
                break;
            case 3:
                genderRid = R.drawable.ic_user_info_other;
                break;
        }

        if (gender >= 1 && gender <= 3) {
            // the trailing placeholder character is replaced by the gender icon
            nickname += " s";
            // The start and end offsets cover only the last character, so the nickname text itself
            // is never replaced.
            tv.setText(TextHelper.createImageSpanFromResource(
                    nickname,
                    genderRid,
                    R.dimen.dp12, R.dimen.dp12,
                    nickname.length() - 1,
                    nickname.length()
            ));
        } else {
            tv.setText(nickname);
        }
    }

    /**
     * The mystery flag is checked before position, so a mystery entry at position 0 still gets the
     * mystery layout. A null entry falls through to the position rule.
     */
    @Override
    public int getItemViewType(int position) {
        RankBean.Data.Rank rank = ranks.get(position);
        if (rank != null && rank.getIsMystery() == 1) {
            return viewTypeMystery;
        }
        // Positions 0, 1 and 2 are top three; position 3 and later are normal.
        return position <= 2 ? viewTypeTop3 : viewTypeNormal;
    }

    /**
     * Each layout is paired with its own holder type, which is what the instanceof checks in
     * onBindViewHolder rely on. The mystery holder class is shared with LivingRoomRankAdapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTop3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_top3, parent, false);
            return new TOP3ViewHolder(v);
        } else if (viewType == viewTypeMystery) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_mystery, parent, false);
            return new LivingRoomRankAdapter.MysteryViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_normal, parent, false);
            return new NormalViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns at once, so a recycled holder keeps whatever content it showed
        // before.
        final RankBean.Data.Rank rank = ranks.get(position);
        if (rank == null) {
            return;
        }

        if (holder instanceof TOP3ViewHolder) {
            // The medal comes from the entry's rank value, not from its position. A rank outside 1
            // to 3 in a top-three row leaves the medal background unchanged.
            if (rank.getRank() == 1) {
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal1);
            } else if (rank.getRank() == 2) {
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal2);
            } else if (rank.getRank() == 3) {
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal3);
            }
            TOP3ViewHolder viewHolder = (TOP3ViewHolder) holder;
            // The integer format uses English grouping whatever the device locale, so 1234567
            // shows as "1,234,567".
            viewHolder.diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            bindNicknameWithGender(viewHolder.nicknameText, rank.getNickName(), rank.getGender());
            viewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_ffffffff));
            viewHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.color_ff1e1e1e));
            // A null or empty URL makes the avatar INVISIBLE rather than GONE, so the row keeps
            // its space and alignment.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                viewHolder.avatarView.setVisibility(View.VISIBLE);
                viewHolder.avatarView.setAvatarAndCrown(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            } else {
                viewHolder.avatarView.setVisibility(View.INVISIBLE);
            }
            // The badge appears only when a fan card exists with a level above 0; otherwise it is
            // removed from the layout.
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                viewHolder.fansBadgeView.setVisibility(View.VISIBLE);
                viewHolder.fansBadgeView.setLeftIcon(rank.getFanCard().getLeftBadgeIconV2());
                viewHolder.fansBadgeView.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
            } else {
                viewHolder.fansBadgeView.setVisibility(View.GONE);
            }
            if (rank.getRoyalLevel() > 0) {

                // The clamp is written back into the bean, so the entry keeps level 5 after this
                // bind. A level of 7 becomes 5 and looks up the key "NobleVIP_5".
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                // A pooled bitmap that has not been recycled is used directly. Otherwise the image
                // is loaded as a circle from the style URL mapped to that level.
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    viewHolder.vipDecorationImage.setImageBitmap(bitmap);
                } else {
                    String specUrl = NobleVipStyleUtil.getPendingStyles().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(specUrl).asCircle().into(viewHolder.vipDecorationImage);
                }


                viewHolder.vipDecorationImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipDecorationImage.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so it captures the entry and position of this
            // bind and replaces the one from the holder's earlier use.
            viewHolder.rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the list work before any click listener is attached.
                    if (LivingRoomGameHorizontalGiftRankAdapter.this.itemClickListener != null) {
                        LivingRoomGameHorizontalGiftRankAdapter.this.itemClickListener.onItemClick(rank, position);
                    }
                }
            });
            // A missing userLevelInfo shows level 0.
            viewHolder.userLevelView.setUserLevel(rank.userLevelInfo != null ? rank.userLevelInfo.level : 0);

        } else if (holder instanceof NormalViewHolder) {
            // The font is fetched through FontCache on each bind and applied only to the place
            // number.
            Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            viewHolder.placeNumText.setTypeface(typeface);
            // The rank is padded to two digits: rank 4 shows "04" and rank 12 shows "12".
            viewHolder.placeNumText.setText(String.format(Locale.ENGLISH,"%02d", rank.getRank()));
            bindNicknameWithGender(viewHolder.nicknameText, rank.getNickName(), rank.getGender());
            viewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_ffffffff));
            viewHolder.diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            viewHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.color_ff1e1e1e));
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                viewHolder.fansBadgeView.setVisibility(View.VISIBLE);
                viewHolder.fansBadgeView.setLeftIcon(rank.getFanCard().getLeftBadgeIconV2());
                viewHolder.fansBadgeView.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
            } else {
                viewHolder.fansBadgeView.setVisibility(View.GONE);
            }
            if (rank.getRoyalLevel() > 0) {

                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    viewHolder.vipDecorationImage.setImageBitmap(bitmap);
                } else {
                    String specUrl = NobleVipStyleUtil.getPendingStyles().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(specUrl).asCircle().into(viewHolder.vipDecorationImage);
                }


                viewHolder.vipDecorationImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipDecorationImage.setVisibility(View.GONE);
            }
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                viewHolder.avatarView.setVisibility(View.VISIBLE);
                viewHolder.avatarView.setAvatarAndCrown(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            } else {
                viewHolder.avatarView.setVisibility(View.INVISIBLE);
            }
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LivingRoomGameHorizontalGiftRankAdapter.this.itemClickListener != null) {
                        LivingRoomGameHorizontalGiftRankAdapter.this.itemClickListener.onItemClick(rank, position);
                    }
                }
            });
            viewHolder.userLevelView.setUserLevel(rank.userLevelInfo != null ? rank.userLevelInfo.level : 0);
        } else if (holder instanceof LivingRoomRankAdapter.MysteryViewHolder) {
                // Both place-number views have their visibility reset here because a recycled
                // holder may still hold the other state.
                LivingRoomRankAdapter.MysteryViewHolder viewHolder = (LivingRoomRankAdapter.MysteryViewHolder) holder;

                viewHolder.placeNumImage.setVisibility(View.VISIBLE);
                viewHolder.placeNumText.setVisibility(View.GONE);

                // Ranks 1 to 3 get a board background and a medal image. Other ranks clear the
                // background with resource 0 and show the padded number text instead.
                if (rank.getRank() == 1) {
                    viewHolder.rankItemRoot.setBackgroundResource(R.drawable.board_bg1);
                    viewHolder.placeNumImage.setBackgroundResource(R.drawable.medal1);
                } else if (rank.getRank() == 2) {
                    viewHolder.rankItemRoot.setBackgroundResource(R.drawable.board_bg2);
                    viewHolder.placeNumImage.setBackgroundResource(R.drawable.medal2);
                } else if (rank.getRank() == 3) {
                    viewHolder.rankItemRoot.setBackgroundResource(R.drawable.board_bg3);
                    viewHolder.placeNumImage.setBackgroundResource(R.drawable.medal3);
                } else {
                    viewHolder.rankItemRoot.setBackgroundResource(0);
                    Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);
                    viewHolder.placeNumImage.setVisibility(View.GONE);
                    viewHolder.placeNumText.setVisibility(View.VISIBLE);
                    viewHolder.placeNumText.setTypeface(typeface);
                    viewHolder.placeNumText.setText(String.format(Locale.ENGLISH,"%02d", rank.getRank()));
                }

                String nickname = rank.getNickName();
                // Passing gender 0 always shows the nickname without a gender icon on mystery
                // rows.
                bindNicknameWithGender(viewHolder.nicknameText, nickname, 0);
                viewHolder.diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
                // The logged-in user's own row is shown in purple so it stands out among the
                // mystery entries.
                if (rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                    viewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                } else {
                    viewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_f0ffffff));
                }
                // With no avatar URL the avatar view is left as the recycled holder had it.
                if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                    // The cast needs the avatar's parent in the mystery layout to be a
                    // RelativeLayout. The start margin is 6dp next to a medal and 16dp next to a
                    // number.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.avatarView.getLayoutParams();

                    if (rank.getRank() <= 3) {
                        layoutParams.setMarginStart(ResourceUtils.getDimensionPixelSize2(R.dimen.dp6));
                    } else {
                        layoutParams.setMarginStart(ResourceUtils.getDimensionPixelSize2(R.dimen.dp16));
                    }

                    viewHolder.avatarView.setMysteryAvatar(rank.getAvatarUrl());
                }

                viewHolder.rankItemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LivingRoomGameHorizontalGiftRankAdapter.this.itemClickListener != null) {
                            LivingRoomGameHorizontalGiftRankAdapter.this.itemClickListener.onItemClick(rank, position);
                        }
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 until setData supplies a list.
        return ranks != null ? ranks.size() : 0;
    }

    @Override
    public void setData(List data) {
        // The raw list is stored as given. Its elements must be RankBean.Data.Rank, or the typed
        // read in onBindViewHolder throws ClassCastException.
        this.ranks = data;
        // A full refresh rebinds every row, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getRankCount() {

        // Returns the index of the first entry whose user id matches the logged-in user. The
        // result is 0 both when that user is at index 0 and when no entry matches; for example, a
        // match at index 4 returns 4.
        int count = 0;
        if (ranks != null) {
            for (int i = 0; i < ranks.size(); i++) {
                if (ranks.get(i).getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                    count = i;
                    break;
                }
            }
        }
        return count;
    }


    /**
     * Looks up the top-three row's views once at creation. Every id must exist in
     * livingroom_rank_top3, and the nickname's text direction is set for the current locale.
     */
    static public class TOP3ViewHolder extends AbsViewHolder {
        View rankItemRoot;
        ImageView placeNumImage;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        ImageView vipDecorationImage;
        FansBadgeView fansBadgeView;
        View dividerView;
        NiMoUserLevelView userLevelView;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rankItemRoot = itemView.findViewById(R.id.rank_item_root);
            placeNumImage = itemView.findViewById(R.id.place_num_iv);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            dividerView = itemView.findViewById(R.id.view_divider);
            diamondText = itemView.findViewById(R.id.rank_diamond);
            vipDecorationImage = itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = itemView.findViewById(R.id.llt_fbv);
            userLevelView = itemView.findViewById(R.id.user_level_view);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }

    /**
     * Holds the numbered row's views. The flt_root view must be a RelativeLayout because it is
     * stored as one and receives the row click.
     */
    static public class NormalViewHolder extends AbsViewHolder {
        TextView placeNumText;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        View dividerView;
        ImageView vipDecorationImage;
        FansBadgeView fansBadgeView;
        NiMoUserLevelView userLevelView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = itemView.findViewById(R.id.place_num_tv);
            rootLayout = itemView.findViewById(R.id.flt_root);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.nickname_tv);
            diamondText = itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            vipDecorationImage = itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = itemView.findViewById(R.id.llt_fbv);
            userLevelView = itemView.findViewById(R.id.user_level_view);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }
}

/*
 * Renders a live-room ranking list as a RecyclerView, choosing one of three row layouts per entry:
 * mystery rows for entries flagged as mystery, medal rows for list positions 0 to 2, and plain
 * numbered rows for the rest. setData swaps in the list and triggers a full refresh.
 * getItemViewType then picks the layout, onCreateViewHolder inflates it, and onBindViewHolder
 * fills the matching holder from a RankBean.Data.Rank. The signed-in user's row is highlighted by
 * comparing each entry's udb user id with UserMgr. Row clicks are forwarded to the
 * itemClickListener inherited from BaseRankAdapter.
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

/**
 * Holder views are recycled between rows, so every bind branch sets each visual property in both
 * its "on" and "off" cases rather than relying on layout defaults.
 */
public class LivingRoomRankAdapter extends BaseRankAdapter {

    /**
     * Raw list assigned by setData and null until then; every element is cast to
     * RankBean.Data.Rank when read.
     */
    private List ranks;
    /**
     * View type codes; getItemViewType returns them and onCreateViewHolder compares against them,
     * so the three values must stay distinct.
     */
    private int topViewType = 0;
    private int normalViewType = 1;
    private int mysteryViewType = 2;
    /**
     * Used for color resources, the rank font and image loading during binding.
     */
    private Context context;

    public LivingRoomRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * For gender codes 1, 2 and 3, appends " s" to the nickname and turns the final character into
     * a 12dp image span of the matching icon. For example, "Ann" becomes "Ann s" with the span
     * over index 4 to 5, so only the icon shows after a space. Any other code, including 0, sets
     * the bare nickname.
     */
    private void setNicknameWithGender(TextView textView, String nickname, int gender) {
        int resourceId = R.drawable.ic_male;
        switch (gender) {
            case 1:
                resourceId = R.drawable.ic_male;
                break;
            case 2:
                resourceId = R.drawable.ic_female;
                break;
            case 3:
                resourceId = R.drawable.ic_user_info_other;
                break;
            default:
                break;
        }

        // The initial male drawable is only a default; outside 1..3 no icon is attached at all.
        if (gender >= 1 && gender <= 3) {
            String message = nickname + " s";
            textView.setText(TextHelper.createImageSpanFromResource(message, resourceId, R.dimen.dp12, R.dimen.dp12, message.length() - 1, message.length()));
        } else {
            textView.setText(nickname);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is bound before setData is called.
        return ranks != null ? ranks.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The mystery flag is checked before position, so a mystery entry at position 0 still gets
        // the mystery layout rather than the medal layout.
        RankBean.Data.Rank rank = (RankBean.Data.Rank) ranks.get(position);
        if (rank != null && rank.getIsMystery() == 1) {
            return mysteryViewType;
        }
        // The choice depends on list position, not on the entry's rank value; positions 0, 1 and 2
        // get the medal layout.
        return position <= 2 ? topViewType : normalViewType;
    }

    @Override
    public int getRankCount() {
        // Returns the list index of the signed-in user's entry. The result is also 0 when the list
        // is null or the user is absent, so a 0 does not by itself mean the user is first.
        int position = 0;
        if (ranks == null) {
            return position;
        }
        for (int i = 0; i < ranks.size(); i++) {
            // The first match wins and the loop stops there.
            if (((RankBean.Data.Rank) ranks.get(i)).getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the top and mystery codes falls through to the normal layout.
        if (viewType == topViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_top3, parent, false);
            return new TOP3ViewHolder(v);
        } else if (viewType == mysteryViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_mystery, parent, false);
            return new MysteryViewHolder(v);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_normal, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding entirely, leaving the recycled holder showing whatever it
        // held before.
        final RankBean.Data.Rank rank = (RankBean.Data.Rank) ranks.get(position);
        if (rank == null) {
            return;
        }

        if (holder instanceof TOP3ViewHolder) {
            // Backgrounds and medals are chosen from the rank value 1, 2 or 3. Any other rank in a
            // top holder leaves the previous background and medal in place.
            if (rank.getRank() == 1) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal1);
            } else if (rank.getRank() == 2) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal2);
            } else if (rank.getRank() == 3) {
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal3);
            }

            // Nickname text is set before its color so both reflect the current entry.
            setNicknameWithGender(((TOP3ViewHolder) holder).nicknameText, rank.getNickName(), rank.getGender());
            ((TOP3ViewHolder) holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));

            // The signed-in user's name is purple; the else branch resets the color so a recycled
            // holder does not keep the highlight.
            if (rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }

            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));

            // A null or empty URL hides the avatar view.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.setAvatarAndCrown(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            // The fan badge appears only when a fan card exists with a level above 0; otherwise it
            // is removed from layout with GONE.
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).fansBadgeView.setLeftIcon(rank.getFanCard().getLeftBadgeIconV2());
                ((TOP3ViewHolder) holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
            } else {
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }

            // Royal levels above 5 are clamped to 5 on the bean itself, so later binds of the same
            // entry already see 5. For example, level 7 becomes 5 and looks up the key
            // "NobleVIP_5".
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                // A pooled bitmap is used only if it exists and has not been recycled, since a
                // recycled bitmap cannot be drawn.
                Bitmap vipBitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + rank.getRoyalLevel());
                if (vipBitmap != null && !vipBitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipDecorationView.setImageBitmap(vipBitmap);
                } else {
                    // Otherwise the decoration URL is looked up by level in the pending style map
                    // and loaded asynchronously, cropped to a circle.
                    String vipUrl = (String) NobleVipStyleUtil.getPendingStyles().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(vipUrl).asCircle().into(((TOP3ViewHolder) holder).vipDecorationView);
                }
                ((TOP3ViewHolder) holder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecorationView.setVisibility(View.GONE);
            }

            ((TOP3ViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be assigned after binding. The
                    // position passed is the one captured when this row was bound.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(rank, position);
                    }
                }
            });

            ((TOP3ViewHolder) holder).userLevelView.setUserLevel(rank.userLevelInfo != null ? rank.userLevelInfo.level : 0);

        } else if (holder instanceof NormalViewHolder) {
            // The rank number uses a custom font and is zero-padded to two digits, so rank 7 shows
            // "07" while 123 shows "123".
            Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);

            ((NormalViewHolder) holder).placeNumText.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumText.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));

            // Normal rows pass the real gender code, so the gender icon can appear here as well.
            setNicknameWithGender(((NormalViewHolder) holder).nicknameText, rank.getNickName(), rank.getGender());

            ((NormalViewHolder) holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));

            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));

            // An empty or null URL makes the avatar INVISIBLE rather than GONE, keeping its space
            // so the name column stays aligned.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.setAvatarAndCrown(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            // Same clamp-to-5 and bitmap-pool-then-URL lookup as the medal rows.
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap vipBitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + rank.getRoyalLevel());
                if (vipBitmap != null && !vipBitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipDecorationView.setImageBitmap(vipBitmap);
                } else {
                    String vipUrl = (String) NobleVipStyleUtil.getPendingStyles().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(vipUrl).asCircle().into(((NormalViewHolder) holder).vipDecorationView);
                }
                ((NormalViewHolder) holder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecorationView.setVisibility(View.GONE);
            }

            // Same fan-card visibility rule as the medal rows.
            if (rank.getFanCard() != null && rank.getFanCard().getLevel() > 0) {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).fansBadgeView.setLeftIcon(rank.getFanCard().getLeftBadgeIconV2());
                ((NormalViewHolder) holder).fansBadgeView.setBadge(rank.getFanCard().getLevel(), rank.getFanCard().getBadgeName(), rank.getFanCard().getBadgeIcon(), 1);
            } else {
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }

            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                // Normal rows attach the click to the root layout, which covers the whole row.
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(rank, position);
                    }
                }
            });

            // For the signed-in user, both the name and the place number turn purple. Other users
            // get dark grey names and a place number whose shade depends on rank.
            if (rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                // Ranks above 20 use the lighter grey, so rank 21 is light grey while rank 20
                // stays the standard grey.
                if (rank.getRank() > 20) {
                    ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                } else {
                    ((NormalViewHolder) holder).placeNumText.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                }

                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }

            ((NormalViewHolder) holder).userLevelView.setUserLevel(rank.userLevelInfo != null ? rank.userLevelInfo.level : 0);

        } else if (holder instanceof MysteryViewHolder) {
            ((MysteryViewHolder) holder).placeNumImage.setVisibility(View.VISIBLE);
            ((MysteryViewHolder) holder).placeNumText.setVisibility(View.GONE);

            // The medal image is made visible and the text hidden before branching, so a holder
            // last used for a rank below 3 is restored. Ranks 1 to 3 then get medals, and any
            // other rank clears the background and switches to the padded number text.
            if (rank.getRank() == 1) {
                ((MysteryViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg1);
                ((MysteryViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal1);
            } else if (rank.getRank() == 2) {
                ((MysteryViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg2);
                ((MysteryViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal2);
            } else if (rank.getRank() == 3) {
                ((MysteryViewHolder) holder).rankItemRoot.setBackgroundResource(R.drawable.board_bg3);
                ((MysteryViewHolder) holder).placeNumImage.setBackgroundResource(R.drawable.medal3);
            } else {
                ((MysteryViewHolder) holder).rankItemRoot.setBackgroundResource(0);
                // Same font and two-digit padding as the normal rows.
                Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);

                ((MysteryViewHolder) holder).placeNumImage.setVisibility(View.GONE);
                ((MysteryViewHolder) holder).placeNumText.setVisibility(View.VISIBLE);
                ((MysteryViewHolder) holder).placeNumText.setTypeface(typeface);
                ((MysteryViewHolder) holder).placeNumText.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            }

            // Gender is forced to 0 for mystery entries, so no gender icon is ever attached to the
            // name.
            String nickname = rank.getNickName();
            setNicknameWithGender(((MysteryViewHolder) holder).nicknameText, nickname, 0);
            ((MysteryViewHolder) holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            // Same signed-in user highlight and color reset as the other layouts.
            if (rank.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((MysteryViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((MysteryViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }

            // Without an avatar URL, the avatar view is left untouched, neither hidden nor
            // reloaded.
            if (rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")) {
                // The avatar sits in a RelativeLayout; its start margin is adjusted to line up
                // after either the medal or the wider number text.
                RelativeLayout.LayoutParams ivAvatarParams = (RelativeLayout.LayoutParams) ((MysteryViewHolder) holder).avatarView.getLayoutParams();
                // Ranks 1 to 3 show a medal and get a 6dp margin; ranks below that show the number
                // text and get 14dp.
                if (rank.getRank() <= 3) {
                    ivAvatarParams.setMarginStart(ResourceUtils.getDimensionPixelSize2(R.dimen.dp6));
                } else {
                    ivAvatarParams.setMarginStart(ResourceUtils.getDimensionPixelSize2(R.dimen.dp14));
                }
                ((MysteryViewHolder) holder).avatarView.setMysteryAvatar(rank.getAvatarUrl());
            }

            ((MysteryViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
                // Mystery rows attach the click to the item root.
                @Override
                public void onClick(View v) {
                    // The click passes the same entry and bind-time position as the other layouts.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(rank, position);
                    }
                }
            });
        }
    }

    @Override
    public void setData(List ranks) {
        // Stores the caller's list reference as is, so later changes to that list show up only
        // after another refresh.
        this.ranks = ranks;
        // Triggers a full rebind, because no per-item change information is available.
        notifyDataSetChanged();
    }

    /**
     * Looks up every bound child view once at construction so binding does no view searches. The
     * nickname's text direction is set according to the locale.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {

        View rankItemRoot;
        ImageView placeNumImage;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        View dividerView;
        ImageView vipDecorationView;
        FansBadgeView fansBadgeView;
        NiMoUserLevelView userLevelView;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rankItemRoot = itemView.findViewById(R.id.rank_item_root);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            userLevelView = itemView.findViewById(R.id.user_level_view);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }

    /**
     * Same one-time view lookup for numbered rows, which use a place-number text instead of a
     * medal image and a RelativeLayout root for clicks.
     */
    public static class NormalViewHolder extends AbsViewHolder {


        TextView placeNumText;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        View dividerView;
        ImageView vipDecorationView;
        FansBadgeView fansBadgeView;
        NiMoUserLevelView userLevelView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumText = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.flt_root);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            vipDecorationView = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView = (FansBadgeView) itemView.findViewById(R.id.llt_fbv);
            userLevelView = itemView.findViewById(R.id.user_level_view);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }


    /**
     * Mystery rows hold both the medal image and the number text, because binding toggles between
     * them by rank.
     */
    public static class MysteryViewHolder extends AbsViewHolder {

        View rankItemRoot;
        ImageView placeNumImage;
        TextView placeNumText;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        View dividerView;

        public MysteryViewHolder(View itemView) {
            super(itemView);
            rankItemRoot = itemView.findViewById(R.id.rank_item_root);
            placeNumImage = (ImageView) itemView.findViewById(R.id.place_num_iv);
            placeNumText = (TextView) itemView.findViewById(R.id.place_num_tv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            dividerView = itemView.findViewById(R.id.view_divider);
            CommonUtil.setTextDirectionForLocale(nicknameText);
        }
    }
}

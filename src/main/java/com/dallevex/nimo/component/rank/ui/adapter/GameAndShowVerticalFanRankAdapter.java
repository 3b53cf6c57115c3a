/*
 * Binds a list of RanksBean rows into a RecyclerView, giving positions 0 to 2 a podium layout with
 * medal backgrounds and every later position a compact row with a zero-padded rank number. Callers
 * pass the list through setData, which keeps the reference and redraws; clearData empties that
 * same list. Each bind fills the nickname with a gender icon, the avatar with its frame, the fan
 * badge, the consumption value, the noble decoration and the user level, and colours the signed-in
 * user's row purple. Row taps go to the optional listener from setOnItemClickListener, with the
 * item and its bound position.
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
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;
import java.util.Locale;

/**
 * It does not extend BaseRankAdapter, so its listener type and its data element type, RanksBean,
 * are its own.
 */
public class GameAndShowVerticalFanRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for positions 0 to 2, which inflate the podium layout.
     */
    private int viewTypeTop3 = 0;
    /**
     * View type for every position from 3 onward.
     */
    private int viewTypeNormal = 1;
    /**
     * Raw list expected to hold RanksBean items; onBindViewHolder casts each element, so any other
     * type throws ClassCastException at bind time. It is null until setData is called, and
     * getItemCount treats that as empty.
     */
    private List dataList;
    /**
     * Used for colours, the rank typeface and image loading while binding.
     */
    private Context context;

    public GameAndShowVerticalFanRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a placeholder character to the nickname and replaces it with a 12dp gender icon
     * through an image span; genders 1, 2 and 3 select the male, female and other icons. Example:
     * "abc" with gender 2 becomes "abc s", and the span covers index 4 to 5, which is the final
     * 's'.
     */
    private void setNicknameWithGender(TextView textView, String nickname, int gender) {
        int imgRes;
        // The default branch only makes imgRes definitely assigned; values outside 1 to 3 never
        // reach the span code below.
        switch (gender) {
            case 1:
            default:
                imgRes = R.drawable.ic_male;
                break;
            case 2:
                imgRes = R.drawable.ic_female;
                break;
            case 3:
                imgRes = R.drawable.ic_user_info_other;
                break;
        }

        if (gender >= 1 && gender <= 3) {
            // the trailing placeholder character is replaced by the gender icon
            nickname = nickname + " s";
            // A null nickname becomes the text "null s" here, because string concatenation renders
            // null as "null".
            textView.setText(TextHelper.createImageSpanFromResource(nickname, imgRes,
                    R.dimen.dp12, R.dimen.dp12, nickname.length() - 1, nickname.length()));
        } else {
            // Any other gender value, for example 0, shows the bare nickname with no icon.
            textView.setText(nickname);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so the adapter can be attached
        // before any data arrives.
        if (null != dataList && dataList.size() > 0)
            return dataList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The podium layout follows list position, not the rank value, so positions 0, 1 and 2 use
        // it whatever ranks their items carry.
        if (position <= 2) {
            return viewTypeTop3;
        } else {
            return viewTypeNormal;
        }
    }

    /**
     * Clears in place the same list object the caller gave to setData, so the caller's list is
     * emptied too; if no list has been set, it does nothing and skips the refresh.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position indexes dataList directly, which relies on getItemCount having reported rows
        // only when the list is non-null.
        RanksBean rankBean = (RanksBean) dataList.get(position);
        // A null element returns early and leaves the reused holder showing whatever it was last
        // bound with.
        if (rankBean == null) {
            return;
        }
        // The branch follows the holder class made in onCreateViewHolder, which in turn follows
        // getItemViewType.
        if (viewHolder instanceof TOP3ViewHolder) {
            // Board and medal backgrounds are set only for rank 1, 2 or 3; any other rank keeps
            // the backgrounds the holder already had.
            if (rankBean.getRank() == 1) {
                ((TOP3ViewHolder) viewHolder).rootView.setBackgroundResource(R.drawable.board_bg1);
                ((TOP3ViewHolder) viewHolder).placeNumIv.setBackgroundResource(R.drawable.medal1);
            } else if (rankBean.getRank() == 2) {
                ((TOP3ViewHolder) viewHolder).rootView.setBackgroundResource(R.drawable.board_bg2);
                ((TOP3ViewHolder) viewHolder).placeNumIv.setBackgroundResource(R.drawable.medal2);
            } else if (rankBean.getRank() == 3) {
                ((TOP3ViewHolder) viewHolder).rootView.setBackgroundResource(R.drawable.board_bg3);
                ((TOP3ViewHolder) viewHolder).placeNumIv.setBackgroundResource(R.drawable.medal3);
            }
            setNicknameWithGender(((TOP3ViewHolder) viewHolder).nicknameTv, rankBean.getNickName(),rankBean.getGender());
            // An empty avatar URL still rebinds the avatar view, so a reused holder shows no earlier avatar.
            if (!CommonUtil.isEmptyString(rankBean.getAvatarUrl())) {
                ((TOP3ViewHolder) viewHolder).avatarView.setAvatarAndCrown(rankBean.getAvatarUrl(), rankBean.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) viewHolder).avatarView.setAvatarAndCrown("", rankBean.getDynamicAvatarBoxUrl());
            }

            // The badge shows only for a non-null fan card with a level above zero; INVISIBLE
            // keeps its space, so the row layout does not shift.
            if (rankBean.getFanCard() != null && rankBean.getFanCard().getLevel() > 0) {
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setLeftIcon(rankBean.getFanCard().getLeftBadgeIconV2());
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setBadge(rankBean.getFanCard().getLevel(), rankBean.getFanCard().getBadgeName(), rankBean.getFanCard().getBadgeIcon(), 1);
            } else {
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setVisibility(View.INVISIBLE);
            }


            ((TOP3ViewHolder) viewHolder).intimateTv.setText(rankBean.getConsumption()+"");
            // The consumption number above is turned into text by concatenation. The nickname
            // turns purple when the row's udbUserId matches the signed-in user's and dark grey
            // otherwise; both branches set a colour, so a reused holder never keeps the wrong one.
            if (rankBean.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((TOP3ViewHolder) viewHolder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) viewHolder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
            ((TOP3ViewHolder) viewHolder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens, so a listener set after
                    // binding still receives taps.
                    if (itemClickListener != null) {
                        // Passes the position captured when this row was bound, not the holder's
                        // current adapter position.
                        itemClickListener.onItemClick(rankBean, position);
                    }
                }
            });

            // A level of 0 or below hides the decoration with GONE, which removes it from layout.
            if(rankBean.getRoyalLevel() > 0) {
                if(rankBean.getRoyalLevel() > 5){
                    // The cap is written back into the bean, so the stored item keeps the capped
                    // value. Example: level 7 becomes 5 and looks up the key NobleVIP_5.
                    rankBean.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + rankBean.getRoyalLevel());
                // A pooled bitmap is used only if it exists and is not recycled; otherwise the
                // image loads from the style URL looked up by level and is cropped to a circle.
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) viewHolder).vipDecorationIv.setImageBitmap(bitmap);
                } else {
                    String url = (String) NobleVipStyleUtil.getPendingStyles().get(rankBean.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context)
                            .url(url)
                            .asCircle()
                            .into(((TOP3ViewHolder) viewHolder).vipDecorationIv);
                }
                ((TOP3ViewHolder) viewHolder).vipDecorationIv.setVisibility(View.VISIBLE);

            }else{
                ((TOP3ViewHolder) viewHolder).vipDecorationIv.setVisibility(View.GONE);
            }

            ((TOP3ViewHolder) viewHolder).userLevelView.setUserLevel(rankBean.userLevelInfo!=null?rankBean.userLevelInfo.level:0);

        } else if (viewHolder instanceof NormalViewHolder) {

            // The rank typeface is fetched through FontCache on every bind of a normal row.
            // Locale.ENGLISH keeps ASCII digits in any app locale, and %02d pads to two digits:
            // rank 4 shows 04, rank 12 shows 12, rank 105 shows 105.
            Typeface typeface = FontCache.loadTypeface("fonts/rank.ttf", context);
            ((NormalViewHolder) viewHolder).placeNumTv.setTypeface(typeface);
            ((NormalViewHolder) viewHolder).placeNumTv.setText(String.format(Locale.ENGLISH, "%02d", rankBean.getRank()));

            setNicknameWithGender(((NormalViewHolder) viewHolder).nicknameTv, rankBean.getNickName(),rankBean.getGender());

            // Same fan badge rule as the podium row.
            if (rankBean.getFanCard() != null && rankBean.getFanCard().getLevel() > 0) {
                ((NormalViewHolder) viewHolder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) viewHolder).fansBadgeView.setLeftIcon(rankBean.getFanCard().getLeftBadgeIconV2());
                ((NormalViewHolder) viewHolder).fansBadgeView.setBadge(rankBean.getFanCard().getLevel(), rankBean.getFanCard().getBadgeName(), rankBean.getFanCard().getBadgeIcon(), 1);
            } else {
                ((NormalViewHolder) viewHolder).fansBadgeView.setVisibility(View.INVISIBLE);
            }

            ((NormalViewHolder) viewHolder).intimateTv.setText(rankBean.getConsumption()+"");
            // For the signed-in user both the rank number and the nickname turn purple; other rows
            // get a grey rank and a dark grey nickname.
            if (rankBean.getUdbUserId() == UserMgr.getInstance().getUdbUserId()) {
                ((NormalViewHolder) viewHolder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                ((NormalViewHolder) viewHolder).placeNumTv.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            } else {
                ((NormalViewHolder) viewHolder).placeNumTv.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                ((NormalViewHolder) viewHolder).nicknameTv.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
            // Same empty-avatar handling as the podium row.
            if (!CommonUtil.isEmptyString(rankBean.getAvatarUrl())) {
                ((NormalViewHolder) viewHolder).avatarView.setAvatarAndCrown(rankBean.getAvatarUrl(), rankBean.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) viewHolder).avatarView.setAvatarAndCrown("", rankBean.getDynamicAvatarBoxUrl());
            }


            ((NormalViewHolder) viewHolder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(rankBean, position);
                    }
                }
            });
            // Same cap at 5 and bitmap-or-URL fallback as the podium row, again writing the cap
            // back into the bean.
            if (rankBean.getRoyalLevel() > 0) {
                if (rankBean.getRoyalLevel() > 5) {
                    rankBean.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + rankBean.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) viewHolder).vipDecorationIv.setImageBitmap(bitmap);
                } else {
                    String url = (String) NobleVipStyleUtil.getPendingStyles().get(rankBean.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context)
                            .url(url)
                            .asCircle()
                            .into(((NormalViewHolder) viewHolder).vipDecorationIv);
                }
                ((NormalViewHolder) viewHolder).vipDecorationIv.setVisibility(View.VISIBLE);

            } else {
                ((NormalViewHolder) viewHolder).vipDecorationIv.setVisibility(View.GONE);
            }
            ((NormalViewHolder) viewHolder).userLevelView.setUserLevel(rankBean.userLevelInfo!=null?rankBean.userLevelInfo.level:0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than viewTypeTop3 gets the normal layout. Inflating with
        // attachToRoot false lets RecyclerView attach the row itself.
        if (viewType == viewTypeTop3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3, parent, false);
            return new TOP3ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal, parent, false);
            return new NormalViewHolder(view);
        }
    }

    /**
     * Holds the podium row views; rootView takes both the click listener and the board background.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        AvatarView avatarView;
        ImageView placeNumIv;
        TextView nicknameTv, intimateTv;
        NiMoUserLevelView userLevelView;
        View rootView;
        FansBadgeView fansBadgeView;
        ImageView vipDecorationIv;

        public TOP3ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.flt_root);
            placeNumIv = view.findViewById(R.id.place_num_iv);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            intimateTv = view.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = view.findViewById(R.id.llt_fbv);
            vipDecorationIv = view.findViewById(R.id.imv_vip_decoration);
            userLevelView = view.findViewById(R.id.user_level_view);
            // Text direction for the nickname is set once when the holder is created, not on each
            // bind.
            CommonUtil.setTextDirectionForLocale(nicknameTv);
        }
    }

    /**
     * Holds the normal row views; rootLayout uses the same flt_root id as the podium row but is
     * typed as RelativeLayout, so in the normal layout that id must be on a RelativeLayout or the
     * assignment throws ClassCastException.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        TextView placeNumTv, nicknameTv, intimateTv;
        NiMoUserLevelView userLevelView;
        AvatarView avatarView;
        RelativeLayout rootLayout;
        FansBadgeView fansBadgeView;
        ImageView vipDecorationIv;

        public NormalViewHolder(View view) {
            super(view);
            placeNumTv = view.findViewById(R.id.place_num_tv);
            rootLayout = view.findViewById(R.id.flt_root);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameTv = view.findViewById(R.id.nickname_tv);
            intimateTv = view.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = view.findViewById(R.id.llt_fbv);
            CommonUtil.setTextDirectionForLocale(nicknameTv);
            vipDecorationIv = view.findViewById(R.id.imv_vip_decoration);
            userLevelView = view.findViewById(R.id.user_level_view);
        }
    }


    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    OnItemViewClickListener itemClickListener;

    public void setOnItemClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped RanksBean and the position it was bound at.
     */
    public interface OnItemViewClickListener {
        void onItemClick(RanksBean rankBean, int position);
    }

    /**
     * Keeps the caller's list by reference without copying and redraws every row; later changes to
     * that list show only after another notify call.
     */
    public void setData(List it) {
        dataList = it;
        notifyDataSetChanged();
    }
}

/*
 * Binds a fan ranking list with two row layouts chosen by adapter position. Positions 0 to 2 use a
 * top-three layout whose background and medal depend on the bean's rank value. Later positions use
 * a plain row with a zero-padded rank number drawn in an asset font. Both row types show nickname,
 * avatar, fan badge and consumption. They also highlight the logged-in user and show a noble
 * decoration for royal levels above zero, capped at 5. setRanks and clearRanks drive full
 * refreshes, and row clicks go to an optional OnItemViewClickListener with the bean and its
 * position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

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

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;
import java.util.Locale;

/**
 * @description 直播间-粉丝榜单的adapter
 */
public class GameAndShowVerticalFanRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy made here, so clearRanks also empties the list
     * the caller passed in.
     */
    private List<RanksBean> ranks;
    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int top3ViewType = 0;
    private int normalViewType = 1;
    private Context context;

    public GameAndShowVerticalFanRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than the top-three value falls through to the normal row layout.
        if (viewType == top3ViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_top3, parent, false);
            return new TOP3ViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_show_fan_rank_normal, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Binding only happens while getItemCount is positive, which needs a non-null list; a null
        // entry leaves the row as previously bound.
        final RanksBean bean = ranks.get(position);
        if (bean == null) {
            return;
        }

        if (viewHolder instanceof TOP3ViewHolder) {
            // The medal follows the bean's rank, not the position; a rank other than 1 to 3 in a
            // top-three slot keeps whatever backgrounds the view already had.
            if (bean.getRank() == 1) {
                ((TOP3ViewHolder) viewHolder).rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg1);
                ((TOP3ViewHolder) viewHolder).placeNumView.setBackgroundResource(com.dallevex.nimo.R.drawable.medal1);
            } else if (bean.getRank() == 2) {
                ((TOP3ViewHolder) viewHolder).rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg2);
                ((TOP3ViewHolder) viewHolder).placeNumView.setBackgroundResource(com.dallevex.nimo.R.drawable.medal2);
            } else if (bean.getRank() == 3) {
                ((TOP3ViewHolder) viewHolder).rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg3);
                ((TOP3ViewHolder) viewHolder).placeNumView.setBackgroundResource(com.dallevex.nimo.R.drawable.medal3);
            }
            ((TOP3ViewHolder) viewHolder).nicknameView.setText(bean.getNickName());

            // An empty avatar URL still rebinds the avatar view, so a reused holder shows no earlier avatar.
            if(!CommonUtil.isEmpty(bean.getAvatarUrl())){
                ((TOP3ViewHolder) viewHolder).avatarView.loadAvatar(bean.getAvatarUrl(), bean.getDynamicAvatarBoxUrl());
            } else {
                ((TOP3ViewHolder) viewHolder).avatarView.loadAvatar("", bean.getDynamicAvatarBoxUrl());
            }

            // The badge needs a fan card with a level above zero; otherwise INVISIBLE keeps its
            // space so the row layout does not shift.
            if(bean.getFanCard() != null && bean.getFanCard().getLevel() > 0){
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setBadge(bean.getFanCard().getLevel(),bean.getFanCard().getBadgeName(),bean.getFanCard().getBadgeIcon(),1);

            }else{
                ((TOP3ViewHolder) viewHolder).fansBadgeView.setVisibility(View.INVISIBLE);

            }
            ((TOP3ViewHolder) viewHolder).fanIntimateView.setText(bean.getConsumption()+"");


            // Rows whose udb id matches the logged-in user show the nickname in purple, and every
            // other row is reset to dark grey for recycled holders.
            if (bean.getUdbUserId() == UserMgr.getInstance().getUserUdbId()) {
                ((TOP3ViewHolder) viewHolder).nicknameView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
            } else {
                ((TOP3ViewHolder) viewHolder).nicknameView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey));
            }

            ((TOP3ViewHolder) viewHolder).rootLayout.setOnClickListener(new View.OnClickListener() {
                // The listener is read at click time, so clicks before a listener is set are
                // ignored.
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, position);
                    }
                }
            });

            // A level above 5 is written back into the bean as 5, so the data itself changes; for
            // example, level 7 becomes 5 and the cache key is "NobleVIP_5".
            if(bean.getRoyalLevel() > 0) {
                if (bean.getRoyalLevel() > 5) {
                    bean.setRoyalLevel(5);
                }
                // A cached, unrecycled bitmap is used directly; otherwise the decoration is loaded
                // as a circle from the URL looked up by the same level.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + bean.getRoyalLevel());
                if(null != bitmap && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) viewHolder).vipDecorationView.setImageBitmap(bitmap);
                } else {
                    String styleUrl = NobleVipStyleUtil.getVipDecorationUrls().get(bean.getRoyalLevel());
                    ImageLoadManager.getInstance().
                            with(context).
                            url(styleUrl).
                            asCircle().
                            into(((TOP3ViewHolder) viewHolder).vipDecorationView);
                }
                ((TOP3ViewHolder) viewHolder).vipDecorationView.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) viewHolder).vipDecorationView.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof NormalViewHolder) {
            // The font is created from assets on every bind of a normal row.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) viewHolder).placeNumView.setTypeface(typeFace);
            ((NormalViewHolder) viewHolder).placeNumView.setText(String.format(Locale.ENGLISH, "%02d", bean.getRank()));
            ((NormalViewHolder) viewHolder).nicknameView.setText(bean.getNickName());
            if(bean.getFanCard() != null && bean.getFanCard().getLevel() > 0){
                ((NormalViewHolder) viewHolder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) viewHolder).fansBadgeView.setBadge(bean.getFanCard().getLevel(),bean.getFanCard().getBadgeName(),bean.getFanCard().getBadgeIcon(),1);

            }else{
                ((NormalViewHolder) viewHolder).fansBadgeView.setVisibility(View.INVISIBLE);

            }
            ((NormalViewHolder) viewHolder).fanIntimateView.setText(bean.getConsumption()+"");


            // Normal rows also color the rank number, purple for the current user and grey for
            // others.
            if (bean.getUdbUserId() == UserMgr.getInstance().getUserUdbId()) {
                ((NormalViewHolder) viewHolder).nicknameView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
                ((NormalViewHolder) viewHolder).placeNumView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
            } else {
                ((NormalViewHolder) viewHolder).placeNumView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_grey));
                ((NormalViewHolder) viewHolder).nicknameView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey));
            }
            if(!CommonUtil.isEmpty(bean.getAvatarUrl())){
                ((NormalViewHolder) viewHolder).avatarView.loadAvatar(bean.getAvatarUrl(), bean.getDynamicAvatarBoxUrl());
            } else {
                ((NormalViewHolder) viewHolder).avatarView.loadAvatar("", bean.getDynamicAvatarBoxUrl());
            }
            ((NormalViewHolder) viewHolder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, position);
                    }
                }
            });
            // Same cap at 5 as for top-three rows, again stored back into the bean.
            if(bean.getRoyalLevel() > 0) {
                if (bean.getRoyalLevel() > 5) {
                    bean.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + bean.getRoyalLevel());
                if (null != bitmap && !bitmap.isRecycled()) {
                    ((NormalViewHolder) viewHolder).vipDecorationView.setImageBitmap(bitmap);
                } else {
                    String styleUrl = NobleVipStyleUtil.getVipDecorationUrls().get(bean.getRoyalLevel());
                    ImageLoadManager.getInstance().
                            with(context).
                            url(styleUrl).
                            asCircle().
                            into(((NormalViewHolder) viewHolder).vipDecorationView);
                }
                ((NormalViewHolder) viewHolder).vipDecorationView.setVisibility(View.VISIBLE);
            }else {
                ((NormalViewHolder) viewHolder).vipDecorationView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads it.
        return ranks != null ? ranks.size() : 0;
    }

    /**
     * Clears the held list in place and refreshes; with no list set, nothing happens.
     */
    public void clearRanks() {
        if(ranks != null) {
            ranks.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so the first three rows use the top-three layout
        // whatever rank values they carry.
        if (position <= 2) {
            return top3ViewType;
        }
        return normalViewType;
    }

    /**
     * Stores the given list reference and redraws every row; passing null shows an empty list.
     */
    public void setRanks(List<RanksBean> userRanks) {
        ranks = userRanks;
        notifyDataSetChanged();
    }

    /**
     * Views of a top-three row; the nickname gets the common text-direction handling at creation.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {

        RelativeLayout rootLayout;
        ImageView placeNumView;
        AvatarView avatarView;
        TextView nicknameView;
        TextView fanIntimateView;
        FansBadgeView fansBadgeView;
        ImageView vipDecorationView;

        public TOP3ViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rank_item_root);
            placeNumView = view.findViewById(R.id.place_num_iv);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameView = view.findViewById(R.id.nickname_tv);
            CommonUtil.applyTextDirection(nicknameView);
            fanIntimateView = view.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = view.findViewById(R.id.llt_fbv);
            vipDecorationView = view.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * Views of a normal row, whose rank is text rather than a medal image.
     */
    public static class NormalViewHolder extends AbsViewHolder {

        TextView placeNumView;
        RelativeLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameView;
        TextView fanIntimateView;
        FansBadgeView fansBadgeView;
        ImageView vipDecorationView;

        public NormalViewHolder(View view) {
            super(view);
            placeNumView = view.findViewById(R.id.place_num_tv);
            rootLayout = view.findViewById(R.id.rank_item_root);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameView = view.findViewById(R.id.nickname_tv);
            fanIntimateView = view.findViewById(R.id.tv_fan_intimate);
            fansBadgeView = view.findViewById(R.id.llt_fbv);
            CommonUtil.applyTextDirection(nicknameView);
            vipDecorationView = view.findViewById(R.id.imv_vip_decoration);
        }
    }

    /**
     * Replaces the listener used by all rows, including rows already bound, since their click
     * handlers read this field.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onChatItemClickListener) {
        this.itemClickListener = onChatItemClickListener;
    }

    OnItemViewClickListener itemClickListener;

    /**
     * Receives the clicked row's bean and its adapter position at bind time.
     */
    public interface OnItemViewClickListener {
        void onItemClick(RanksBean bean, int postion);
    }
}

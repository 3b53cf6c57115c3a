/*
 * Shows a leaderboard in a RecyclerView, with a medal-style layout for the first three positions
 * and a numbered row layout for every later position. The owner passes the list to setRanks and
 * may register a click listener. getItemViewType picks a layout by position, onCreateViewHolder
 * inflates it, and onBindViewHolder copies each entry's nickname, formatted consumption, avatar,
 * fan badge and noble-level icon into the held views. Rows whose user id matches the signed-in
 * user are tinted purple, and findCurrentUserPosition returns that row's index so the caller can
 * scroll to it.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 排行榜adapter
 */

public class LivingRoomRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The caller's list itself, not a copy, so clearRanks empties the caller's list too; null
     * until setRanks is called, and getItemCount treats null as empty.
     */
    private List<RankBean.Data.Rank> ranks;

    private Context context;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than viewTypeTop3 inflates the normal row.
     */
    private int viewTypeTop3=0;
    private int viewTypeNormal=1;
    /**
     * Optional click target; both holder types check it for null at click time, so it can be set
     * or replaced after binding.
     */
    OnItemViewClickListener listener;

    public LivingRoomRankAdapter(Context context) {
        this.context=context;
    }

    /**
     * The layout is chosen only by view type: code 0 gets the top-three layout with a medal image,
     * and anything else gets the normal layout with a text place number.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        if(viewType==viewTypeTop3){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.livingroom_rank_top3, parent, false);
            return  new TOP3ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.livingroom_rank_normal, parent, false);
            return  new NormalViewHolder(view);
        }

    }

    /**
     * Binding branches on the holder's class rather than on the view type, so each branch touches
     * only views that its layout has.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        // Null entries in the list are allowed; their row is left showing whatever a recycled
        // holder last displayed.
        final RankBean.Data.Rank rank=ranks.get(position);
        if (rank==null){
            return;
        }
        // In the top-three branch the background and medal come from rank.getRank(), not from the
        // position; a rank outside 1 to 3 keeps the previous drawables of a recycled holder.
        if(holder instanceof TOP3ViewHolder){
            //判断是不是top1_3
            if(rank.getRank()==1){
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal1);
            }else if(rank.getRank()==2){
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal2);
            }else if(rank.getRank()==3){
                ((TOP3ViewHolder) holder).rankItemRoot.setBackgroundResource(com.dallevex.nimo.R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeNumIv.setBackgroundResource(com.dallevex.nimo.R.drawable.medal3);
            }
            ((TOP3ViewHolder) holder).nicknameTv.setText(rank.getNickName());
            ((TOP3ViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            // The current user is matched by comparing user ids with ==, and a match only changes
            // the nickname colour in this layout.
            if(rank.getUdbUserId()== UserMgr.getInstance().getUserId()){
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
            }else{
                ((TOP3ViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey));
            }
            ((TOP3ViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_bg_divider));
            // The avatar loads only for a non-empty URL; otherwise it is hidden.
            if(rank.getAvatarUrl()!=null&&!rank.getAvatarUrl().equals("")){
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            }else{
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }
            // The fan badge is shown only when there is a card with a level above zero; a level of
            // 0 hides it with GONE, so it takes no space.
            if(rank.getFanCard()!=null&&rank.getFanCard().getLevel()>0){
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).fansBadgeView.
                        setBadge(rank.getFanCard().getLevel(),rank.getFanCard().getBadgeName()
                                ,rank.getFanCard().getBadgeIcon(),1);
            }else{
                ((TOP3ViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }

            // A royal level of 0 or less hides the decoration.
            if (rank.getRoyalLevel() > 0) {
                // Levels above 5 are capped at 5, and the capped value is written back into the
                // bean itself, so later reads of this entry see 5.
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }

                // The bitmap pool is tried first with the key "NobleVIP_" plus the level, for
                // example "NobleVIP_5" for a capped level of 7; a bitmap that is missing or
                // recycled falls back to loading from a URL.
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((TOP3ViewHolder) holder).vipDecoration.setImageBitmap(bitmap);
                } else {
                    // The icon URL is looked up by the capped level and loaded as a circle into
                    // the same view.
                    String vipUrl = (String) NobleVipStyleUtil.getVipIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(vipUrl).asCircle().into(((TOP3ViewHolder) holder).vipDecoration);
                }
                ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
            } else {
                ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.GONE);
            }
            ((TOP3ViewHolder) holder).rankItemRoot.setOnClickListener(new View.OnClickListener() {
                // The click reports the entry and the position captured when this row was bound.
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                    listener.onItemClick(rank,position);
                }
            });
        }else if(holder instanceof NormalViewHolder){
            // The place-number font is loaded from assets on every bind of a normal row.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder) holder).placeNumTv.setTypeface(typeface);
            ((NormalViewHolder) holder).placeNumTv.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));
            ((NormalViewHolder) holder).nicknameTv.setText(rank.getNickName());
            ((NormalViewHolder) holder).diamondTv.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((NormalViewHolder) holder).dividerView.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_bg_divider));

            // Unlike the fan badge, a missing avatar is hidden with INVISIBLE, so it still holds
            // its space and the row does not shift.
            if(rank.getAvatarUrl()!=null&&!rank.getAvatarUrl().equals("")){
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.loadAvatar(rank.getAvatarUrl(), rank.getDynamicAvatarBoxUrl());
            }else{
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            // Same noble-level handling as the top-three branch: values above 5 are capped in the
            // bean, then the pooled bitmap is used or the icon is loaded by URL.
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }

                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + rank.getRoyalLevel());
                if (bitmap != null && !bitmap.isRecycled()) {
                    ((NormalViewHolder) holder).vipDecoration.setImageBitmap(bitmap);
                } else {
                    String vipUrl = (String) NobleVipStyleUtil.getVipIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(vipUrl).asCircle().into(((NormalViewHolder) holder).vipDecoration);
                }
                ((NormalViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
            } else {
                ((NormalViewHolder) holder).vipDecoration.setVisibility(View.GONE);
            }

            //判断是否有粉丝牌
            if(rank.getFanCard()!=null&&rank.getFanCard().getLevel()>0){
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).fansBadgeView.
                        setBadge(rank.getFanCard().getLevel(),rank.getFanCard().getBadgeName()
                                ,rank.getFanCard().getBadgeIcon(),1);
            }else{
                ((NormalViewHolder) holder).fansBadgeView.setVisibility(View.GONE);
            }

            ((NormalViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                // Same null check as the top-three row; the rank and position are those captured
                // at bind time.
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onItemClick(rank,position);
                    }
                }
            });

            // In normal rows the current user's nickname and place number both turn purple.
            if(rank.getUdbUserId()== UserMgr.getInstance().getUserId()){
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_btn_color_purple));
            }else{
                // For other users, ranks up to 20 get the darker grey place number and ranks from
                // 21 on get the lighter grey; for example, rank 21 shows "21" in light grey.
                if(rank.getRank()>20){
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_light_grey));
                }else{
                    ((NormalViewHolder) holder).placeNumTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_grey));
                }
                ((NormalViewHolder) holder).nicknameTv.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey));

            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return ranks!=null?ranks.size():0;
    }

    /**
     * Empties the held list in place and redraws; when no list was ever set, nothing happens and
     * no redraw is triggered.
     */
    public void  clearRanks(){
        if(ranks!=null){
            ranks.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Positions 0, 1 and 2 use the top-three layout, and position 3 onward uses the normal layout,
     * whatever rank value each entry carries.
     */
    @Override
    public int getItemViewType(int position) {
        if(position<=2){
            return viewTypeTop3;
        }else{
            return viewTypeNormal;
        }
    }

    /**
     * Keeps the given list by reference and redraws every row; passing null makes the adapter show
     * nothing.
     */
    public void setRanks(List<RankBean.Data.Rank> ranks){
        this.ranks=ranks;
        notifyDataSetChanged();
    }
    /**
     * Holds the views of the top-three layout, looked up once per inflated row.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        LinearLayout rankItemRoot;
        TextView nicknameTv;
        TextView diamondTv;
        ImageView placeNumIv;
        AvatarView avatarView;
        View dividerView;
        ImageView vipDecoration;
        FansBadgeView fansBadgeView;

        public TOP3ViewHolder(View itemView) {
            super(itemView);
            rankItemRoot=(LinearLayout)itemView.findViewById(R.id.rank_item_root);
            placeNumIv = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameTv = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondTv =(TextView)itemView.findViewById(R.id.rank_diamond);
            dividerView=itemView.findViewById(R.id.view_divider);
            vipDecoration = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView=(FansBadgeView)itemView.findViewById(R.id.llt_fbv);
            // The nickname view is passed to a shared text helper once, at creation, rather than
            // on each bind.
            CommonUtil.adjustTextView(nicknameTv);
        }
    }

    /**
     * Holds the views of the normal row layout, including the text view used for the zero-padded
     * place number.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        TextView nicknameTv;
        TextView diamondTv;
        TextView placeNumTv;
        AvatarView avatarView;
        ImageView vipDecoration;
        View dividerView;
        RelativeLayout rootLayout;
        FansBadgeView fansBadgeView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            placeNumTv = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout=(RelativeLayout)itemView.findViewById(R.id.flt_root);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameTv = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondTv =(TextView)itemView.findViewById(R.id.rank_diamond);
            dividerView=itemView.findViewById(R.id.view_divider);
            vipDecoration=(ImageView)itemView.findViewById(R.id.imv_vip_decoration);
            fansBadgeView=(FansBadgeView)itemView.findViewById(R.id.llt_fbv);
            CommonUtil.adjustTextView(nicknameTv);
        }
    }

    /**
     * Replaces any earlier listener; null turns click reporting off.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked entry and its adapter position.
     */
    public interface OnItemViewClickListener {
        void onItemClick(RankBean.Data.Rank data, int pos);
    }

    /**
     * Scans from the start and returns the first index whose user id equals the signed-in user's
     * id.
     */
    public int findCurrentUserPosition() {
        if(ranks!=null && ranks.size()>0){
            for(int i=0;i<ranks.size();i++){
                if(ranks.get(i).getUdbUserId()== UserMgr.getInstance().getUserId()){
                    return i;
                }
            }
        }
        // Returns 0 when the list is null, empty or has no match, which is also the index of the
        // first row, so callers cannot tell "not found" from "first place".
        return 0;
    }

}

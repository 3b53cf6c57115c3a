/*
 * Binds a list of gift-ranking entries into a RecyclerView for the landscape live room. The first
 * three positions use a medal layout and every later one uses a numbered layout. setRanks stores
 * the caller's list by reference and refreshes the view. getItemViewType picks the layout by
 * position, onCreateViewHolder inflates it, and onBindViewHolder fills in the nickname, formatted
 * consumption, avatar and noble-level badge from the entry at that index. Row taps go to the
 * listener set through setOnItemViewClickListener, and findUserPosition scans the same list for
 * the logged-in user's entry.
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

/**
 *
 * @Description 横屏直播间礼物贡献榜
 */

public class LivingRoomGameHorizontalGiftRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used during binding to resolve colors, load the rank font asset and start image loads.
     */
    private Context context;
    /**
     * Held by reference, not copied, so clearRanks empties the caller's own list; null means zero
     * items.
     */
    private List<RankBean.Data.Rank> ranks;
    /**
     * View type constants compared in onCreateViewHolder; positions 0–2 map to top3ViewType and
     * all others to normalViewType.
     */
    private int top3ViewType = 0;
    private int normalViewType = 1;
    /**
     * May be null; each click handler checks it at tap time, so it can be set after rows are
     * bound.
     */
    OnItemViewClickListener itemClickListener;

    public LivingRoomGameHorizontalGiftRankAdapter(Context context) {
        this.context = context;

    }

    /**
     * Only two layouts exist, and any viewType other than top3ViewType gets the normal row;
     * attachToRoot is false so the RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == top3ViewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_top3, parent, false);

            return new TOP3ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livingroom_rank_normal, parent, false);

            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns early, leaving the recycled holder showing whatever it was last
        // bound to.
        final RankBean.Data.Rank rank = ranks.get(position);
        if(rank == null){
            return;
        }
        if(holder instanceof TOP3ViewHolder) {
            // The medal follows the rank value carried by the bean rather than the list position;
            // values outside 1–3 set no medal.
            if(rank.getRank() == 1){
                ((TOP3ViewHolder) holder).placeIcon.setBackgroundResource(R.drawable.medal1);
            }else if(rank.getRank() == 2){
                ((TOP3ViewHolder) holder).placeIcon.setBackgroundResource(R.drawable.medal2);
            }else if(rank.getRank() == 3){
                ((TOP3ViewHolder) holder).placeIcon.setBackgroundResource(R.drawable.medal3);
            }


            ((TOP3ViewHolder) holder).nicknameText.setText(rank.getNickName());
            ((TOP3ViewHolder) holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));

            ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.color_ffffffff));
            ((TOP3ViewHolder) holder).divider.setBackgroundColor(context.getResources().getColor(R.color.color_ff1e1e1e));

            // A null or empty URL hides the avatar view.
            if(rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")){
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.setAvatarWithBox(rank.getAvatarUrl(),rank.getAvatarBoxUrl());
            }else{
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            // Level 0 or below hides the badge with GONE. Levels above 5 are clamped to 5 on the
            // bean itself, so the entry keeps the clamped value afterwards; e.g. level 7 becomes 5
            // and looks up the cache key NobleVIP_5.
            if (rank.getRoyalLevel() > 0) {
                if (rank.getRoyalLevel() > 5) {
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rank.getRoyalLevel());
                // A pooled bitmap is used only if it exists and has not been recycled; otherwise
                // the icon URL for that level is loaded asynchronously and cropped to a circle.
                if (bitmap != null && !bitmap.isRecycled())
                    ((TOP3ViewHolder) holder).vipDecoration.setImageBitmap(bitmap);
                else {
                    String url = (String) NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((TOP3ViewHolder) holder).vipDecoration);
                }

                ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.VISIBLE);
            } else
                ((TOP3ViewHolder) holder).vipDecoration.setVisibility(View.GONE);

            ((TOP3ViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                // The listener gets the entry and the position captured when this row was bound.
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(rank, position);
                    }
                }
            });
        }else if(holder instanceof NormalViewHolder){
            // Numbered rows draw the place in the font from fonts/rank.ttf, zero-padded to two
            // digits with English digits: rank 4 shows 04, 12 shows 12 and 123 stays 123.
            // Consumption is grouped with English commas, e.g. 1234567 becomes 1,234,567.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder)holder).placeText.setTypeface(typeface);
            ((NormalViewHolder)holder).placeText.setText(String.format(Locale.ENGLISH, "%02d", rank.getRank()));

            ((NormalViewHolder)holder).nicknameText.setText(rank.getNickName());
            ((NormalViewHolder)holder).nicknameText.setTextColor(context.getResources().getColor(R.color.color_ffffffff));
            ((NormalViewHolder)holder).diamondText.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank.getConsumption()));
            ((NormalViewHolder)holder).divider.setBackgroundColor(context.getResources().getColor(R.color.color_ff1e1e1e));

            // Same badge rule as the medal rows: clamp to 5 on the bean, prefer the pooled bitmap,
            // otherwise load the level's URL.
            if(rank.getRoyalLevel() > 0){
                if(rank.getRoyalLevel() > 5){
                    rank.setRoyalLevel(5);
                }
                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + rank.getRoyalLevel());
                if(bitmap != null && !bitmap.isRecycled())
                    ((NormalViewHolder) holder).vipDecoration.setImageBitmap(bitmap);
                else {
                    String url = (String) NobleVipStyleUtil.getNobleIconUrls().get(rank.getRoyalLevel());
                    ImageLoadManager.getInstance().with(context).url(url).asCircle().into(((NormalViewHolder) holder).vipDecoration);
                }

                ((NormalViewHolder)holder).vipDecoration.setVisibility(View.VISIBLE);
            }else
                ((NormalViewHolder)holder).vipDecoration.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the avatar's space, so names stay aligned when an
            // entry has no avatar URL.
            if(rank.getAvatarUrl() != null && !rank.getAvatarUrl().equals("")){
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.setAvatarWithBox(rank.getAvatarUrl(),rank.getAvatarBoxUrl());
            }else{
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            ((NormalViewHolder)holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(rank, position);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Before setRanks is called the list is null and zero rows are reported.
        return ranks != null ? ranks.size() : 0;
    }

    /**
     * Does nothing when no list was set; otherwise empties the shared list in place, which any
     * caller holding that list also sees, then rebinds.
     */
    public void clearRanks(){
        if(ranks != null){
            ranks.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use the medal layout; position 3 and beyond use the numbered
        // layout.
        if(position <= 2){
            return top3ViewType;
        }else{
            return normalViewType;
        }
    }

    /**
     * Keeps the given list reference (null allowed) and rebinds every row.
     */
    public void setRanks(List<RankBean.Data.Rank> ranks){
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for row taps in both layouts, given the tapped entry and its bound position.
     */
    public interface OnItemViewClickListener{
        void onItemClick(RankBean.Data.Rank rank, int position);
    }

    /**
     * Holds the medal row's views; the inflated layout must contain every id looked up here, and
     * the nickname view is set up for right-to-left text through CommonUtil.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        ImageView placeIcon;
        AvatarView avatarView;
        TextView nicknameText;
        View divider;
        TextView diamondText;
        ImageView vipDecoration;

        public TOP3ViewHolder(View itemView) {
            super(itemView);

            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rank_item_root);
            placeIcon = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            divider = itemView.findViewById(R.id.view_divider);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            vipDecoration = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);

            CommonUtil.setTextViewRTL(nicknameText);
        }
    }

    /**
     * Holds the numbered row's views; it differs from the medal row by a place TextView instead of
     * an icon, and a FrameLayout root.
     */
    public static class NormalViewHolder extends AbsViewHolder{
        TextView placeText;
        FrameLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        View divider;
        ImageView vipDecoration;

        public NormalViewHolder(View itemView) {
            super(itemView);

            placeText = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.flt_root);
            avatarView = (AvatarView)itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView)itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView)itemView.findViewById(R.id.rank_diamond);
            divider = itemView.findViewById(R.id.view_divider);
            vipDecoration = (ImageView) itemView.findViewById(R.id.imv_vip_decoration);

            CommonUtil.setTextViewRTL(nicknameText);
        }
    }

    /**
     * 查找当前用户所在的位置
     */
    public int findUserPosition(){
        // Linear scan for the first entry whose udb user id equals the logged-in user's. Returns 0
        // when that entry is first, when no entry matches and when no list is set.
        if(ranks != null){
            for (int i = 0; i < ranks.size(); i++){
                if(ranks.get(i).getUdbUserId() == UserMgr.getInstance().getUdbUserId()){
                    return i;
                }
            }
        }
        return 0;
    }
}

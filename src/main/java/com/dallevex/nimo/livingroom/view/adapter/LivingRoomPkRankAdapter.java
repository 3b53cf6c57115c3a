/*
 * Binds PK fan-contribution entries into a RecyclerView. The first three positions use a medal
 * layout with a per-place background, and the rest use a numbered layout. setFans stores the given
 * list by reference. onBindViewHolder reads each entry's fan and that fan's display user for
 * nickname, avatar and gift count, and colors the logged-in user's row purple. Row taps go to the
 * optional listener, and findUserPosition searches the same list by fan user id.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.Nimo.PKFanData;
import com.duowan.Nimo.PKUserBase;
import com.duowan.Nimo.PKUserDisplay;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.login.manager.UserMgr;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingRoomPkRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used during binding to resolve colors and to load the rank font asset.
     */
    private Context context;
    /**
     * Held by reference, so clearFans empties the caller's list; null means zero items.
     */
    private ArrayList<PKFanData> fanList;
    private int top3ViewType = 0;
    private int normalViewType = 1;
    /**
     * May be null; each click handler checks it when the tap happens.
     */
    OnItemViewClickListener itemClickListener;

    public LivingRoomPkRankAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than top3ViewType inflates the numbered row; the RecyclerView
        // attaches the inflated view itself.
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
        // A null entry returns early, leaving the recycled row unchanged. A non-null entry must
        // carry a non-null fan and user, both read before the layout branch.
        final PKFanData fanData = fanList.get(position);
        if(fanData == null){
            return;
        }
        PKUserDisplay user = fanData.fan.user;
        final PKUserBase fan = fanData.fan;

        if(holder instanceof TOP3ViewHolder) {
            // Place comes from the list position, so the list order sets the ranking; each of the
            // first three gets its own background and medal.
            if(position == 0){
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg1);
                ((TOP3ViewHolder) holder).placeIcon.setBackgroundResource(R.drawable.medal1);
            }else if(position == 1){
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg2);
                ((TOP3ViewHolder) holder).placeIcon.setBackgroundResource(R.drawable.medal2);
            }else if(position == 2){
                ((TOP3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg3);
                ((TOP3ViewHolder) holder).placeIcon.setBackgroundResource(R.drawable.medal3);
            }


            ((TOP3ViewHolder) holder).nicknameText.setText(user.sNickName);
            ((TOP3ViewHolder) holder).diamondText.setText(NumberFormat.getIntegerInstance().format(fanData.iGift));
            ((TOP3ViewHolder) holder).divider.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));

            // A null or empty avatar URL hides the avatar with INVISIBLE, which keeps its space in
            // the row.
            if(user.sAvatarUrl != null && !user.sAvatarUrl.equals("")){
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((TOP3ViewHolder) holder).avatarView.setAvatar(user.sAvatarUrl);
            }else{
                ((TOP3ViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }


            ((TOP3ViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                // Passes the entry and the position captured at bind time.
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(fanData, position);
                    }
                }
            });

            // highlight the current user
            if(fan.lUid == UserMgr.getInstance().getUdbUserId()){
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            }else{
                ((TOP3ViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
        }else if(holder instanceof NormalViewHolder){
            // Place is position + 1, zero-padded with the default locale, so position 3 shows 04.
            // Gift counts use the default locale's grouping, so the separators depend on the
            // device language.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/rank.ttf");
            ((NormalViewHolder)holder).placeText.setTypeface(typeface);
            ((NormalViewHolder)holder).placeText.setText(String.format("%02d", position + 1));

            ((NormalViewHolder)holder).nicknameText.setText(user.sNickName);
            ((NormalViewHolder)holder).diamondText.setText(NumberFormat.getIntegerInstance().format(fanData.iGift));
            ((NormalViewHolder)holder).divider.setBackgroundColor(context.getResources().getColor(R.color.common_bg_divider));

            if(user.sAvatarUrl != null && !user.sAvatarUrl.equals("")){
                ((NormalViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
                ((NormalViewHolder) holder).avatarView.setAvatar(user.sAvatarUrl);
            }else{
                ((NormalViewHolder) holder).avatarView.setVisibility(View.INVISIBLE);
            }

            ((NormalViewHolder)holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(fanData, position);
                    }
                }
            });

            // highlight the current user
            if(fan.lUid == UserMgr.getInstance().getUdbUserId()){
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
                ((NormalViewHolder) holder).placeText.setTextColor(context.getResources().getColor(R.color.common_btn_color_purple));
            }else{
                // Past position 20, other users get a lighter place color: position 20 shows 21 in
                // grey and position 21 shows 22 in light grey. Both branches set colors on every
                // bind, so a recycled row never keeps the purple highlight.
                if (position > 20) {
                    ((NormalViewHolder) holder).placeText.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                } else {
                    ((NormalViewHolder) holder).placeText.setTextColor(context.getResources().getColor(R.color.common_text_color_grey));
                }
                ((NormalViewHolder) holder).nicknameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
            }
        }


    }

    @Override
    public int getItemCount() {
        // Before setFans is called the list is null and zero rows are reported.
        return fanList != null ? fanList.size() : 0;
    }

    /**
     * No-op without a list; otherwise clears the shared list in place and rebinds.
     */
    public void clearFans(){
        if(fanList != null){
            fanList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use the medal layout; later positions use the numbered layout.
        if(position <= 2){
            return top3ViewType;
        }else{
            return normalViewType;
        }
    }

    /**
     * Stores the reference and refreshes every row; medals and place numbers follow this list's
     * order.
     */
    public void setFans(ArrayList<PKFanData> fanList){
        this.fanList = fanList;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for row taps in both layouts, with the tapped entry and its bound position.
     */
    public interface OnItemViewClickListener{
        void onItemClick(PKFanData fanData, int position);
    }

    /**
     * Holds the medal row's views; this version has no noble badge view.
     */
    public static class TOP3ViewHolder extends AbsViewHolder {
        RelativeLayout rootLayout;
        ImageView placeIcon;
        AvatarView avatarView;
        TextView nicknameText;
        View divider;
        TextView diamondText;

       public TOP3ViewHolder(View itemView) {
            super(itemView);

            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rank_item_root);
            placeIcon = (ImageView) itemView.findViewById(R.id.place_num_iv);
            avatarView = (AvatarView) itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView) itemView.findViewById(R.id.rank_diamond);
            divider = itemView.findViewById(R.id.view_divider);

        }
    }

    /**
     * Holds the numbered row's views, looked up from the same ids as the gift-rank layout.
     */
    public static class NormalViewHolder extends AbsViewHolder{
        TextView placeText;
        FrameLayout rootLayout;
        AvatarView avatarView;
        TextView nicknameText;
        TextView diamondText;
        View divider;

       public NormalViewHolder(View itemView) {
            super(itemView);

            placeText = (TextView) itemView.findViewById(R.id.place_num_tv);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.flt_root);
            avatarView = (AvatarView)itemView.findViewById(R.id.iv_avatar);
            nicknameText = (TextView)itemView.findViewById(R.id.nickname_tv);
            diamondText = (TextView)itemView.findViewById(R.id.rank_diamond);
            divider = itemView.findViewById(R.id.view_divider);

        }
    }

    /**
     * 查找当前用户所在的位置
     */
    public int findUserPosition(){
        // Returns the index of the first entry whose fan uid equals the logged-in user's id.
        // Returns 0 both for a match at the top and when nothing matches or no list is set.
        if(fanList != null){
            for (int i = 0; i < fanList.size(); i++){
                if(fanList.get(i).fan.lUid == UserMgr.getInstance().getUdbUserId()){
                    return i;
                }
            }
        }
        return 0;
    }

}

/*
 * Binds recommended anchors into cards with an avatar, name, type label, follower count and follow
 * button. bindAnchorViewHolder chooses the follow button's look from the login state and each
 * item's follow flag. Taps on that button go to the inherited item click listener with the item
 * and its position. The list lives in the inherited items field, which getAnchors returns
 * directly.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorItem;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

public class RecommendAnchorsAdapter extends BaseRcvAdapter <RecommendAnchorItem, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder only builds RecommendAnchorsViewHolder.
        bindAnchorViewHolder((RecommendAnchorsViewHolder) h, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnchorViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Reads the inherited list's size directly, so the list must be set before the adapter is
        // queried.
        return items.size();
    }

    public RecommendAnchorsViewHolder createAnchorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_game_living_recommend_anchor_item_layout, parent, false);

        return new RecommendAnchorsViewHolder(view);
    }

    public void bindAnchorViewHolder(RecommendAnchorsViewHolder holder, int position) {
        // Kept for the click listener below, which reports the position of this bind.
        int pos = position;
        final RecommendAnchorItem item = items.get(position);
        // Loads the avatar through the application context; a failed load shows the avatar
        // placeholder.
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(item.getAnchorData().getAnchorImage())
                .error(R.drawable.place_holder_avatar)
                .into(holder.avatarView);
        holder.nicknameView.setText(item.getAnchorData().getAnchorName());
        holder.gameView.setText(item.getAnchorData().getTypeLabel());
        // Both branches show the follow layout and hide the select layout; only the logged-in
        // branch checks the item's follow flag.
        if (UserMgr.getInstance().isLoggedIn()) {
            holder.followLayout.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.GONE);
            // The fan count is turned into a string and put into the followers format string.
            holder.loginFansView.setText(String.format(ResourceUtils.getString(R.string.followers), String.valueOf(item.getAnchorData().getFanCount())));
            // A followed anchor gets the followed text, colour and icon; otherwise the follow
            // text, colour and icon are set back, so a recycled card never keeps the other state.
            if (item.isHasFollow()) {
                holder.followTipsView.setText(R.string.has_follow);
                holder.followTipsView.setTextColor(ResourceUtils.getColor(R.color.color_cecece));
                holder.followIcon.setImageResource(R.drawable.ic_follow_recommend_followed);
            } else {
                holder.followTipsView.setText(R.string.follow);
                holder.followTipsView.setTextColor(ResourceUtils.getColor(R.color.common_color_a100ff));
                holder.followIcon.setImageResource(R.drawable.ic_follow_recommend_follow);
            }
        } else {
            // When logged out, the button always shows the not-followed state, whatever the item's
            // flag says.
            holder.followLayout.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.GONE);
            holder.followTipsView.setText(R.string.follow);
            holder.followTipsView.setTextColor(ResourceUtils.getColor(R.color.common_color_a100ff));
            holder.followIcon.setImageResource(R.drawable.ic_follow_recommend_follow);
            holder.loginFansView.setText(String.format(ResourceUtils.getString(R.string.followers), String.valueOf(item.getAnchorData().getFanCount())));
        }
        // Only the follow button is clickable, not the whole card; the click passes the item and
        // position captured in this bind.
        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v, item, pos);
                }
            }
        });
    }

    /**
     * Returns the inherited list itself, so a caller's changes to it are changes to the adapter's
     * data.
     */
    public List<RecommendAnchorItem> getAnchors() {
        return items;
    }

    public static class RecommendAnchorsViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nicknameView;
        TextView loginFansView;
        TextView unloginFansView;
        TextView gameView;
        TextView followTipsView;
        ImageView followIcon;
        ImageView selectIcon;
        LinearLayout followLayout;
        LinearLayout selectLayout;

        /**
         * Looks up each child view once, when the card is inflated.
         */
        public RecommendAnchorsViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_anchor_avatar);
            nicknameView = itemView.findViewById(R.id.tv_anchor_nickname);
            loginFansView = itemView.findViewById(R.id.tv_login_anchor_fans);
            unloginFansView = itemView.findViewById(R.id.tv_unlogin_anchor_fans);
            gameView = itemView.findViewById(R.id.tv_anchor_game);
            selectIcon = itemView.findViewById(R.id.iv_anchor_select);
            selectLayout = itemView.findViewById(R.id.ln_follow_select);
            followTipsView = itemView.findViewById(R.id.tv_follow_tips);
            followIcon = itemView.findViewById(R.id.iv_anchor_follow);
            followLayout = itemView.findViewById(R.id.ln_follow_follow);
        }
    }
}

/*
 * Binds recommended anchors from the inherited dataList as a single card type, casting each
 * element to RecommendAnchorItem. Each card shows the avatar, name, game label and fan count. It
 * switches between a follow button for logged-in users and a select toggle for logged-out ones,
 * based on the login state read at bind time. Taps on either control go to the inherited
 * itemClickListener with the item and its position. The adapter never changes the follow or select
 * flags itself, so a new state appears only after the row is bound again.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.RecommendAnchorItem;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class RecommendAnchorListAdapter extends BaseRcvAdapter {

    /**
     * Every holder is cast to RecommendAnchorViewHolder, which holds because onCreateViewHolder
     * only creates that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecommendAnchor((RecommendAnchorViewHolder) holder, position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The view-type argument is ignored; all rows share one layout.
     */
    public RecommendAnchorViewHolder inflateViewHolder(ViewGroup parent, int i){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follow_list_item_recommend_anchor, parent, false);

        RecommendAnchorViewHolder recommendAnchorViewHolder = new RecommendAnchorViewHolder(view);

        return recommendAnchorViewHolder;
    }

    public void bindRecommendAnchor(RecommendAnchorViewHolder holder, int position){
        // Expects a RecommendAnchorItem at every index; any other element makes this cast throw.
        final RecommendAnchorItem item = (RecommendAnchorItem) dataList.get(position);
        // If the avatar fails to load, the avatar placeholder drawable is shown instead.
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(item.getAnchorData().getAnchorImage())
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar)
                .into(holder.avatarImage);
        holder.nicknameText.setText(item.getAnchorData().getAnchorName());
        holder.gameText.setText(item.getAnchorData().getTypeLabel());
        // Login state is read on every bind; after logging in or out, rows keep their old controls
        // until rebound.
        if (UserMgr.getInstance().isLogin()) {
            holder.followLayout.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.GONE);
            holder.loginFansText.setVisibility(View.VISIBLE);
            holder.loginFansText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.followers), String
                    .valueOf(item.getAnchorData().getFanCount())));
            // Followed items get the followed label, colour and icon; the rest get the follow
            // label, accent colour and follow icon, so a recycled row never keeps the other state.
            if (item.isHasFollow()) {
                holder.followTipsText.setText(com.dallevex.nimo.R.string.has_follow);
                holder.followTipsText.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_cecece));
                holder.followIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_follow_recommend_followed);
            } else {
                holder.followTipsText.setText(com.dallevex.nimo.R.string.follow);
                holder.followTipsText.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_color_a100ff));
                holder.followIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_follow_recommend_follow);
            }
        } else {
            // Logged-out rows hide the follow controls and use a separate fan-count view plus a
            // select icon that reflects isHasSelected.
            holder.followLayout.setVisibility(View.GONE);
            holder.selectLayout.setVisibility(View.VISIBLE);
            holder.loginFansText.setVisibility(View.GONE);
            holder.unloginFansText.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.followers), String
                    .valueOf(item.getAnchorData().getFanCount())));
            holder.selectIcon.setImageResource(item.isHasSelected() ? com.dallevex.nimo.R.drawable.ic_follow_recommend_selected :
                    com.dallevex.nimo.R.drawable.ic_follow_recommend_unselected);
        }

        // Both controls get listeners although one is hidden; the position passed is the one from
        // this bind and can be stale if items move without a rebind.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, item, position);
                }
            }
        });
        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds both control sets; bindRecommendAnchor makes exactly one of them visible.
     */
    public static class RecommendAnchorViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nicknameText;
        TextView loginFansText;
        TextView unloginFansText;
        TextView gameText;
        ImageView selectIcon;
        LinearLayout selectLayout;
        TextView followTipsText;
        ImageView followIcon;
        LinearLayout followLayout;

        public RecommendAnchorViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_anchor_avatar);
            nicknameText = itemView.findViewById(R.id.tv_anchor_nickname);
            loginFansText = itemView.findViewById(R.id.tv_login_anchor_fans);
            unloginFansText = itemView.findViewById(R.id.tv_unlogin_anchor_fans);
            gameText = itemView.findViewById(R.id.tv_anchor_game);
            selectIcon = itemView.findViewById(R.id.iv_anchor_select);
            selectLayout = itemView.findViewById(R.id.ln_follow_select);
            followTipsText = itemView.findViewById(R.id.tv_follow_tips);
            followIcon = itemView.findViewById(R.id.iv_anchor_follow);
            followLayout = itemView.findViewById(R.id.ln_follow_follow);
        }
    }
}

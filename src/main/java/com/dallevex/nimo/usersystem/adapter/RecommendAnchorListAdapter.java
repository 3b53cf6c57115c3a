/*
 * Renders recommended-anchor rows whose right-hand control depends on login state. Signed-in users
 * see a follow button and a follower count. Signed-out users see a selection toggle, with the
 * follower count in a separate text view. onCreateViewHolder inflates the row and the holder looks
 * up its views once; onBindViewHolder casts to that holder and hands off to bindAnchorItem, which
 * reads the item from the inherited items list. Both controls forward taps to the shared item
 * click listener with the item and position, so the listener can only tell them apart by the
 * clicked view.
 */
package com.dallevex.nimo.usersystem.adapter;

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

public class RecommendAnchorListAdapter extends BaseRcvAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever returns a RecommendAnchorViewHolder;
        // adding another view type would need a matching branch here.
        bindAnchorItem((RecommendAnchorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createAnchorViewHolder(parent, viewType);
    }

    public RecommendAnchorViewHolder createAnchorViewHolder(ViewGroup parent, int viewType)
    {
        // Passing the parent with attachToRoot false resolves the row root's layout params against
        // the RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_item_recommend_anchor, parent, false);
        return new RecommendAnchorViewHolder(view);
    }

    public void bindAnchorItem(RecommendAnchorViewHolder holder, final int position)
    {
        final RecommendAnchorItem item = (RecommendAnchorItem)items.get(position);
        // Loads the avatar from the anchor data's URL; if the load fails, the avatar placeholder
        // drawable is shown instead.
        ImageLoadManager.getInstance()
                .with(NiMoApplication.getContext())
                .url(item.getAnchorData().getAnchorImage())
                .error(R.drawable.place_holder_avatar)
                .into(holder.avatarView);
        holder.nicknameView.setText(item.getAnchorData().getAnchorName());
        holder.gameView.setText(item.getAnchorData().getTypeLabel());
        // Login state is read at bind time, so rows already on screen keep their old layout after
        // a login change until they are rebound, for example by notifyDataSetChanged.
        if (UserMgr.getInstance().isLoggedIn()) {
            holder.followLayout.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.GONE);
            holder.loginFansView.setVisibility(View.VISIBLE);
            // The fan count is turned into a string before formatting, so a count of 1200 is
            // substituted as the plain text "1200" into the followers resource.
            holder.loginFansView.setText(String.format(ResourceUtils.getString(R.string.followers), String.valueOf(item.getAnchorData().getFanCount())));
            // Each branch sets text, color and icon together, so a recycled holder never keeps
            // part of the other follow state's look.
            if(item.isHasFollow())
            {
                holder.followTipsView.setText(R.string.has_follow);
                holder.followTipsView.setTextColor(ResourceUtils.getColor(R.color.color_cecece));
                holder.followIcon.setImageResource(R.drawable.ic_follow_recommend_followed);
            }
            else
            {
                holder.followTipsView.setText(R.string.follow);
                holder.followTipsView.setTextColor(ResourceUtils.getColor(R.color.common_color_a100ff));
                holder.followIcon.setImageResource(R.drawable.ic_follow_recommend_follow);
            }
        }
        else {
            // Signed-out rows hide the follow layout and the logged-in follower text, fill the
            // separate unlogged follower text, and pick the selection icon from isHasSelected.
            holder.followLayout.setVisibility(View.GONE);
            holder.selectLayout.setVisibility(View.VISIBLE);
            holder.loginFansView.setVisibility(View.GONE);
            holder.unloginFansView.setText(String.format(ResourceUtils.getString(R.string.followers), String.valueOf(item.getAnchorData().getFanCount())));
            holder.selectIcon.setImageResource(item.isHasSelected() ? R.drawable.ic_follow_recommend_selected : R.drawable.ic_follow_recommend_unselected);
        }

        // Listeners are rebuilt on every bind and capture this bind's item and position, so a
        // recycled row reports the item it currently shows.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // With no listener registered, taps are ignored rather than failing.
                if(itemClickListener != null)
                    itemClickListener.onItemClick(v, item, position);
            }
        });
        // Uses the same forwarding as the selection layout; only one of the two layouts is visible
        // for a given login state.
        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(itemClickListener != null)
                    itemClickListener.onItemClick(v, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's view references, found once per inflated row, so each bind avoids repeated
     * findViewById lookups.
     */
    public static class RecommendAnchorViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nicknameView;
        TextView loginFansView;
        TextView unloginFansView;
        TextView gameView;
        ImageView selectIcon;
        LinearLayout selectLayout;
        TextView followTipsView;
        ImageView followIcon;
        LinearLayout followLayout;

        public RecommendAnchorViewHolder(View itemView)
        {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_anchor_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.tv_anchor_nickname);
            loginFansView = (TextView) itemView.findViewById(R.id.tv_login_anchor_fans);
            unloginFansView = (TextView) itemView.findViewById(R.id.tv_unlogin_anchor_fans);
            gameView = (TextView) itemView.findViewById(R.id.tv_anchor_game);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_anchor_select);
            selectLayout = (LinearLayout) itemView.findViewById(R.id.ln_follow_select);
            followTipsView = (TextView) itemView.findViewById(R.id.tv_follow_tips);
            followIcon = (ImageView) itemView.findViewById(R.id.iv_anchor_follow);
            followLayout = (LinearLayout) itemView.findViewById(R.id.ln_follow_follow);
        }
    }
}

/*
 * RecyclerView holder for a user row in search results; its constructor caches eight child views
 * found by id, so binding code in the same package can fill them without repeated lookups.
 */
package com.dallevex.nimo.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;

public class UserViewHolder extends RecyclerView.ViewHolder {
    AvatarView avatar;
    TextView nickName;
    TextView followCount;
    TextView lastLiveGame;
    ViewGroup rootLayout;
    NiMoShapeView shakeView;
    ImageView identifierIcon;
    ImageView medalIcon;

    public UserViewHolder(View itemView) {
        super(itemView);
        avatar = (AvatarView)itemView.findViewById(R.id.iv_avatar);
        nickName = (TextView)itemView.findViewById(R.id.tv_user);
        followCount = (TextView)itemView.findViewById(R.id.tv_follow_count);
        lastLiveGame = (TextView)itemView.findViewById(R.id.tv_last_live_game);
        // Cast to ViewGroup rather than to a concrete layout class, so the root can be any
        // container type.
        rootLayout = (ViewGroup)itemView.findViewById(R.id.lly_search_user_root);
        // The shake_vg id must hold a NiMoShapeView; any other view type there fails the cast when
        // the holder is built.
        shakeView = (NiMoShapeView)itemView.findViewById(R.id.shake_vg);
        identifierIcon = (ImageView) itemView.findViewById(R.id.imv_anchor_Identifier);
        medalIcon = (ImageView) itemView.findViewById(R.id.imv_anchor_medal);
    }
}

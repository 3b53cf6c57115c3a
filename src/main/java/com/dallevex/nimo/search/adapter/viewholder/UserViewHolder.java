/*
 * Caches the subviews of one user row in search results, found once by resource id when the holder
 * is built. An adapter can then rebind recycled rows through these public fields without further
 * lookups. Any id missing from the inflated layout leaves its field null.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.libpayment.R;

public class UserViewHolder extends RecyclerView.ViewHolder {

    public AvatarView avatarView;
    public TextView nameText;
    public TextView statusText;
    public TextView followersText;
    public ViewGroup decorationContainer;
    public NiMoShapeView liveShapeView;
    public ImageView badgeIcon;
    public ImageView levelIcon;

    /**
     * itemView must come from a layout that uses these ids, which resolve through the libpayment R
     * class.
     */
    public UserViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatar_view);
        nameText = itemView.findViewById(R.id.tv_name);
        statusText = itemView.findViewById(R.id.tv_status);
        followersText = itemView.findViewById(R.id.tv_followers);
        decorationContainer = itemView.findViewById(R.id.decoration_container);
        liveShapeView = itemView.findViewById(R.id.vg_live);
        badgeIcon = itemView.findViewById(R.id.iv_badge);
        levelIcon = itemView.findViewById(R.id.iv_user_level);
    }
}

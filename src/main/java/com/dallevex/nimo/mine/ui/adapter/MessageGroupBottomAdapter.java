/*
 * Shows each group member as a row with a circular avatar and an official badge, reading members
 * from the inherited dataList. RecyclerView gets one layout-backed holder per visible row from
 * onCreateViewHolder, then onBindViewHolder fills it from the member at that position; the rows
 * have no click handling.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;

import huya.com.image.manager.ImageLoadManager;

public class MessageGroupBottomAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    private Context context;

    public MessageGroupBottomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder userItemViewHolder = (UserItemViewHolder) holder;
            MsgGroupMemberInfo msgGroupMemberInfo = dataList.get(position);
            // A null member leaves the row's views exactly as they were last bound.
            if (msgGroupMemberInfo != null) {
                if (!TextUtils.isEmpty(msgGroupMemberInfo.getSAvatar())) {
                    // While the URL loads, and if it fails, the same circular placeholder is
                    // shown.
                    ImageLoadManager.getInstance().with(context).url(msgGroupMemberInfo.getSAvatar()).asCircle().placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(userItemViewHolder.avatar);
                } else {
                    // With no URL no image request is made, so the placeholder is set directly;
                    // otherwise a reused row could keep the previous member's avatar.
                    userItemViewHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
                // Only the value 1 shows the badge; 0 or any other value hides it with GONE, so it
                // takes no space.
                userItemViewHolder.officialIcon.setVisibility(msgGroupMemberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return dataList != null ? dataList.size() : 0;
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public ImageView officialIcon;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.imv_avatar);
            officialIcon = (ImageView) itemView.findViewById(R.id.imv_official);
        }
    }
}

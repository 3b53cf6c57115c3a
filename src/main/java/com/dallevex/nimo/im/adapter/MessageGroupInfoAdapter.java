/*
 * Backs a list of a message group's members, which can be followed by an add tile and a delete
 * tile. The tiles appear only after setPermissions makes the adapter editable and the permission
 * flags allow them, and the delete tile also needs at least two members. getItemCount,
 * getItemViewType and onCreateViewHolder together fix the layout: the delete tile is last, the add
 * tile comes just before it, and the total is capped at maxCount. Tapping a member asks the IM
 * event handler for a user card. Tapping a tile opens the add or remove screen with the group ID,
 * the member list and the member role.
 */
package com.dallevex.nimo.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.info.ImUserCardInfo;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.ui.MessageGroupAddUserActivity;
import com.dallevex.nimo.im.ui.MessageGroupMemberRemoveActivity;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class MessageGroupInfoAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    private boolean showAddButton = true;

    private boolean showDeleteButton = false;

    /**
     * Upper bound on getItemCount, applied after the tiles are counted, so the tiles can push
     * members out of view.
     */
    private int maxCount;

    private Context context;

    private long groupId;

    private int memberRole;

    /**
     * Stays false until setPermissions is called, so a new adapter shows members only.
     */
    private boolean editable;

    private int permissionFlags;

    public MessageGroupInfoAdapter(Context context, long groupId, int maxCount, int memberRole) {
        this.context = context;
        this.groupId = groupId;
        this.maxCount = maxCount;
        this.memberRole = memberRole;
    }

    private boolean canAddMember() {
        return editable && showAddButton;
    }

    /**
     * Reads dataList.size() without a null check, so the member list must be set before the
     * adapter is counted or bound.
     */
    private boolean canDeleteMember() {
        return editable && showDeleteButton && dataList.size() > 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 members and both tiles with maxCount 20 gives 5 + 2 = 7 rows. With maxCount 6
        // the same data gives 6 rows.
        int count = 0;
        if (canAddMember()) {
            count++;
        }
        if (canDeleteMember()) {
            count++;
        }
        return Math.min(maxCount, dataList.size() + count);
    }

    @Override
    public int getItemViewType(int position) {
        // Tiles are placed from the end of the capped count, so they stay visible when members are
        // cut. Example: 5 members, both tiles, maxCount 6. Position 5 is delete (type 2), position
        // 4 is add (type 1), positions 0 to 3 are members, and the fifth member is not shown.
        int count = getItemCount();
        if (position == count - 1) {
            if (canDeleteMember()) {
                return 2;
            }
            // When only the add tile is enabled, it takes the last position.
            if (canAddMember()) {
                return 1;
            }
        }
        if (position == count - 2 && canDeleteMember() && canAddMember()) {
            return 1;
        }
        // Every other position is a member row. Its index is always below dataList.size(), because
        // the tiles take as many end positions as were added to the count.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            MsgGroupMemberInfo memberInfo = dataList.get(position);
            if (memberInfo != null) {
                UserItemViewHolder itemHolder = (UserItemViewHolder) holder;

                itemHolder.nickNameView.setText(memberInfo.getSNickName());

                if (!TextUtils.isEmpty(memberInfo.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(memberInfo.getSAvatar()).asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle).into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }
                itemHolder.officialView.setVisibility(memberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

                // A new listener on every bind ties the tap to this position's member. If
                // ImManager has no event handler, the tap does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IImEvent imEvent = ImManager.getInstance().getEvent();
                        if (imEvent != null) {
                            imEvent.showUserCardDialog(new ImUserCardInfo(context, memberInfo.getLUid(),"im"));
                        }
                    }
                });
            }
        } else if (holder instanceof AddItemViewHolder) {
            AddItemViewHolder itemHolder = (AddItemViewHolder) holder;
            itemHolder.avatarView.setImageResource(R.drawable.ic_message_group_add);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts context to Activity and dataList to ArrayList, so the adapter must be
                    // built with an Activity and given an ArrayList, or the tap throws
                    // ClassCastException.
                    MessageGroupAddUserActivity.launchForResult((Activity) context, groupId, (ArrayList<MsgGroupMemberInfo>) dataList, memberRole, 2020);
                }
            });
        } else if (holder instanceof DeleteItemViewHolder) {
            DeleteItemViewHolder itemHolder = (DeleteItemViewHolder) holder;
            itemHolder.avatarView.setImageResource(R.drawable.ic_message_group_delete);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes the same two casts as the add tile, so the same preconditions apply.
                    MessageGroupMemberRemoveActivity.start((Activity) context, groupId, (ArrayList<MsgGroupMemberInfo>) dataList, memberRole, 2019);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three row types inflate the same layout, and only the holder class differs;
        // onBindViewHolder checks that class to decide how to fill the row. Type 1 is add, 2 is
        // delete and anything else is a member.
        if (viewType == 1) {
            return new AddItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        } else if (viewType == 2) {
            return new DeleteItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        } else {
            return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        }
    }

    static class AddItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        public AddItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
        }
    }

    static class DeleteItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        public DeleteItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
        }
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        ImageView officialView;
        TextView nickNameView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            officialView = itemView.findViewById(R.id.imv_official);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Stores the permissions and recomputes which tiles are allowed.
     */
    public void setPermissions(boolean editable, int permissionFlags) {
        this.editable = editable;
        this.permissionFlags = permissionFlags;
        // flag 0x10 hides the add button, flag 4 hides the delete button
        showAddButton = (permissionFlags & 0x10) != 16;
        // Example: flags 0x14 set both bits, so neither tile appears even when editable is true;
        // flags 0 allow both.
        showDeleteButton = (permissionFlags & 4) != 4;
        // A full redraw is needed because the item count and every position's view type depend on
        // these values.
        notifyDataSetChanged();
    }
}

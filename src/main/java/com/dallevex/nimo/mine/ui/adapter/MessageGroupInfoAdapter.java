/*
 * Lays out a group's members and, in edit mode, follows them with an add tile and a delete tile,
 * routing taps to a user card or to the add and remove screens. getItemCount and getItemViewType
 * together decide which positions are members and which are tiles, and onCreateViewHolder picks a
 * holder class from that type while all three inflate the same layout. editMode is the only state
 * that changes after construction; setEditMode flips it and redraws the whole list. groupId and
 * the current dataList are handed to the add and remove screens when their tiles are tapped.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.MessageGroupAddUserActivity;
import com.dallevex.nimo.mine.ui.MessageGroupMemberRemoveActivity;
import com.dallevex.nimo.router.FragmentFactory;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class MessageGroupInfoAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    /**
     * Type values returned by getItemViewType and tested in onCreateViewHolder; members use the
     * default 0.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;

    private Context context;
    private long groupId;
    /**
     * Upper bound on the rows shown, with tiles counted.
     */
    private int maxCount;
    private boolean editMode;

    public MessageGroupInfoAdapter(Context context, long groupId, int maxCount) {
        this.context = context;
        this.groupId = groupId;
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three types inflate item_message_group_info; only the holder class differs, and that
        // class is what onBindViewHolder checks.
        if (viewType == TYPE_ADD) {
            return new AddItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        } else if (viewType == TYPE_DELETE) {
            return new DeleteItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        } else {
            return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_info, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            MsgGroupMemberInfo msgGroupMemberInfo = dataList.get(position);
            if (msgGroupMemberInfo != null) {
                UserItemViewHolder userItemViewHolder = (UserItemViewHolder) holder;
                userItemViewHolder.nickName.setText(msgGroupMemberInfo.getSNickName());
                if (!TextUtils.isEmpty(msgGroupMemberInfo.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(msgGroupMemberInfo.getSAvatar()).asCircle().placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(userItemViewHolder.avatar);
                } else {
                    userItemViewHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
                userItemViewHolder.officialIcon.setVisibility(msgGroupMemberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

                // A fresh listener is set on each bind, so a reused row reports the member now at
                // its position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        // The user card receives the member's uid under "currentUdbId" and "from"
                        // set to "im".
                        args.putLong("currentUdbId", msgGroupMemberInfo.getLUid());
                        args.putString("from", "im");
                        // The dialog is created by class name through FragmentFactory, and nothing
                        // is shown unless the result is a NimoBaseDialogFragment whose canShow
                        // allows it.
                        Fragment fragment = FragmentFactory.createFragment("com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog", args);
                        if (fragment instanceof NimoBaseDialogFragment) {
                            NimoBaseDialogFragment dialogFragment = (NimoBaseDialogFragment) fragment;
                            // The adapter's context must be an Activity here and a BaseActivity on
                            // the next line, since these casts throw otherwise.
                            if (dialogFragment.canShow((Activity) context)) {
                                dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.fragment.EnterFanGroupDialog");
                            }
                        }
                    }
                });
            }
        } else if (holder instanceof AddItemViewHolder) {
            AddItemViewHolder userItemViewHolder = (AddItemViewHolder) holder;
            // Add and delete tiles reuse the avatar ImageView to show their icon.
            userItemViewHolder.icon.setImageResource(com.dallevex.nimo.R.drawable.ic_message_group_add);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs dataList to be an ArrayList at runtime; the add screen
                    // receives the current members and the group id.
                    MessageGroupAddUserActivity.start(context, groupId, (ArrayList<MsgGroupMemberInfo>) dataList);
                }
            });
        } else if (holder instanceof DeleteItemViewHolder) {
            DeleteItemViewHolder userItemViewHolder = (DeleteItemViewHolder) holder;
            userItemViewHolder.icon.setImageResource(com.dallevex.nimo.R.drawable.ic_message_group_delete);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The remove screen gets the same group id and member list as the add screen.
                    MessageGroupMemberRemoveActivity.start(context, groupId, (ArrayList<MsgGroupMemberInfo>) dataList);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Edit mode adds up to two tiles but never more than there are members: 0 members add
        // none, 1 member adds only the add tile, and 2 or more add both. The total is then capped
        // at maxCount. For 5 members, edit mode and maxCount 10 this gives min(10, 7) = 7 rows,
        // with the add tile at 5 and the delete tile at 6; for 9 members it gives min(10, 11) =
        // 10, and the delete tile falls outside the list.
        int count = 0;
        if (editMode) {
            count = Math.min(dataList.size(), 2);
        }
        return Math.min(maxCount, dataList.size() + count);
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_USER;
        if (editMode) {
            // Tiles sit right after the last member: position size is the add tile and size + 1
            // the delete tile; every other position, and every position outside edit mode, is a
            // member.
            if (position == dataList.size() + 1) {
                type = TYPE_DELETE;
            } else if (position == dataList.size()) {
                type = TYPE_ADD;
            }
        }
        return type;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Both the row count and the view types depend on the mode, so the whole list is redrawn
        // rather than single items.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public ImageView officialIcon;
        public TextView nickName;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.imv_avatar);
            officialIcon = (ImageView) itemView.findViewById(R.id.imv_official);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
        }
    }

    static class AddItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public AddItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imv_avatar);
        }
    }

    static class DeleteItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public DeleteItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imv_avatar);
        }
    }
}

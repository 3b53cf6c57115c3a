/*
 * Lists group members with a selection mark on each, so the user can pick members to remove.
 * Selection is kept in selectedMap keyed by member uid rather than on the views, so
 * onBindViewHolder can restore a row's mark whenever RecyclerView reuses a holder. A tap flips
 * that entry, updates the mark at once and reports the member and its new state to the optional
 * OnItemSelectedListener, which is the only way selection leaves this adapter.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupMemberRemoveAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    /**
     * Holds only members that have been tapped at least once; a uid with no entry counts as not
     * selected, and members sharing a uid share one state.
     */
    private HashMap<Long, Boolean> selectedMap = new HashMap<>();
    private Context context;
    private OnItemSelectedListener itemSelectedListener;

    public MessageGroupMemberRemoveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_member_remove, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder userItemViewHolder = (UserItemViewHolder) holder;
            MsgGroupMemberInfo msgGroupMemberInfo = dataList.get(position);
            if (msgGroupMemberInfo != null) {
                userItemViewHolder.nickName.setText(msgGroupMemberInfo.getSNickName());
                // The uid is printed after an "ID: " prefix, so uid 12345 shows as "ID: 12345".
                userItemViewHolder.idText.setText(String.format("ID: %d", msgGroupMemberInfo.getLUid()));
                if (!TextUtils.isEmpty(msgGroupMemberInfo.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(msgGroupMemberInfo.getSAvatar()).asCircle().placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(userItemViewHolder.avatar);
                } else {
                    userItemViewHolder.avatar.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
                userItemViewHolder.officialIcon.setVisibility(msgGroupMemberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);
                // Re-applied on every bind, so a reused holder does not keep the mark of the
                // member it showed before.
                Boolean selected = selectedMap.get(msgGroupMemberInfo.getLUid());
                userItemViewHolder.selectedIcon.setSelected(selected != null && selected);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean sel = selectedMap.get(msgGroupMemberInfo.getLUid());
                        // A missing entry or false becomes true and true becomes false, so the
                        // first tap selects and the second clears.
                        sel = sel == null || !sel ? true : false;
                        // The mark is changed directly rather than through a notify call, so the
                        // tapped row updates without being rebound.
                        userItemViewHolder.selectedIcon.setSelected(sel);
                        selectedMap.put(msgGroupMemberInfo.getLUid(), sel);
                        // Without a listener the toggle is still recorded in selectedMap.
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(msgGroupMemberInfo, sel);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectedIcon;
        public ImageView avatar;
        public ImageView officialIcon;
        public TextView nickName;
        public TextView idText;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            selectedIcon = (ImageView) itemView.findViewById(R.id.imv_selected);
            avatar = (ImageView) itemView.findViewById(R.id.imv_avatar);
            officialIcon = (ImageView) itemView.findViewById(R.id.imv_official);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            idText = (TextView) itemView.findViewById(R.id.tv_id);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public interface OnItemSelectedListener {
        /**
         * Called after each tap with the member and the state that tap produced.
         */
        void onItemSelected(MsgGroupMemberInfo msgGroupMemberInfo, boolean selected);
    }
}

/*
 * Shows group members as rows with avatar, nickname, numeric ID and an official badge, and lets
 * the user tick rows on and off for removal. The rows come from the inherited dataList, while tick
 * state is kept apart from it in selectedMap, keyed by member uid, so it survives view recycling
 * and rebinding. A row click flips that uid's entry, updates the tick view and reports the member
 * and its new state to the OnItemSelectedListener given to setListener, if one is set.
 */
package com.dallevex.nimo.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.im.R;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupMemberRemoveAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Maps a member uid to its Boolean tick state, and a uid with no entry counts as unselected.
     * The code here only puts entries, so unticking leaves a false entry instead of removing the
     * key.
     */
    private HashMap selectedMap = new HashMap();

    /**
     * Stays null until setListener is called, and clicks then only update the local tick state.
     */
    private OnItemSelectedListener listener;

    public MessageGroupMemberRemoveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder userHolder = (UserItemViewHolder) holder;

            MsgGroupMemberInfo memberInfo = (MsgGroupMemberInfo) dataList.get(position);
            if (memberInfo != null) {
                userHolder.nickNameView.setText(memberInfo.getSNickName());
                userHolder.idView.setText(String.format("ID: %d", memberInfo.getLUid()));
                // An empty or null avatar URL sets the placeholder directly, so a recycled row
                // does not keep the previous member's picture.
                if(!TextUtils.isEmpty(memberInfo.getSAvatar())){
                    ImageLoadManager.getInstance().with(context)
                            .url(memberInfo.getSAvatar())
                            .asCircle()
                            .placeHolder(R.drawable.place_holder_avatar_circle)
                            .error(R.drawable.place_holder_avatar_circle)
                            .into(userHolder.avatarView);
                } else {
                    userHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }
                // The badge shows only when the flag equals 1, and any other value hides it.
                userHolder.officialView.setVisibility(memberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);

                // A missing entry and a false entry both render as unticked.
                Boolean isSelected = (Boolean) selectedMap.get(memberInfo.getLUid());
                userHolder.selectedView.setSelected(isSelected != null && isSelected ? true : false);

                // The listener is set again on every bind because holders are recycled. The click
                // reads selectedMap afresh rather than reusing the value read above, so it toggles
                // from the current state: absent becomes true, true becomes false, and false
                // becomes true.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Boolean isSelected = (Boolean) selectedMap.get(memberInfo.getLUid());
                        isSelected = isSelected != null && isSelected ? false : true;
                        userHolder.selectedView.setSelected(isSelected);
                        selectedMap.put(memberInfo.getLUid(), isSelected);
                        if(null != listener){
                            listener.onItemSelected(memberInfo, isSelected);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_member_remove, parent, false));
    }

    /**
     * Caches the row's child views, which are looked up once when the holder is created from
     * item_message_group_member_remove.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        ImageView selectedView;

        ImageView avatarView;

        ImageView officialView;

        TextView nickNameView;

        TextView idView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            selectedView = (ImageView) itemView.findViewById(R.id.imv_selected);
            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
            officialView = (ImageView) itemView.findViewById(R.id.imv_official);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            idView = (TextView) itemView.findViewById(R.id.tv_id);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener{
        public void onItemSelected(MsgGroupMemberInfo model, boolean selected);
    }
}

/*
 * Lists FollowInfo users, each with a selectable mark, so that several can be picked. Selection
 * lives in a map keyed by user ID, not in the row views, so it survives scrolling and view
 * recycling. Each tap flips that user's entry, updates the mark directly and reports the new state
 * to an optional listener. The rows come from the base adapter's dataList.
 */
package com.dallevex.nimo.im.adapter;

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
import com.calnorel.wupbean.nimo_buss.FollowInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupAddUserAdapter extends BaseRcvAdapter<FollowInfo, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Maps user ID to a selected flag; a missing key means not selected. Entries are set to true
     * or false but never removed.
     */
    private HashMap<Long, Boolean> selectedMap = new HashMap<>();
    private OnItemSelectedListener itemSelectedListener;

    public MessageGroupAddUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            FollowInfo followInfo = dataList.get(position);
            // A null entry is skipped, and the row keeps what it showed last.
            if (followInfo != null) {

                itemHolder.nickNameView.setText(followInfo.name);
                itemHolder.idView.setText(String.format("ID: %d", followInfo.udbUserId));
                // An empty image URL shows the placeholder directly instead of starting a load.
                if (!TextUtils.isEmpty(followInfo.image)) {
                    ImageLoadManager.getInstance().with(context).url(followInfo.image).asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle).into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }

                // Applied again on every bind, so a recycled row does not carry over another
                // user's mark.
                Boolean selected = selectedMap.get(followInfo.udbUserId);
                itemHolder.selectedView.setSelected(selected != null && selected);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map is read again at click time, because taps since the bind may
                        // have changed the value. Absent becomes true, true becomes false and
                        // false becomes true.
                        Boolean selected = selectedMap.get(followInfo.udbUserId);

                        boolean newSelected = !(selected != null && selected);
                        selectedMap.put(followInfo.udbUserId, newSelected);

                        // Only this row's view is updated. No notify call is made, so the list is
                        // not rebound.
                        itemHolder.selectedView.setSelected(newSelected);

                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(followInfo, newSelected);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_add_user, parent, false));
    }

    /**
     * Optional. When it is null, taps still toggle the selection but nothing is reported.
     */
    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        ImageView selectedView;
        ImageView avatarView;
        TextView nickNameView;
        TextView idView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            selectedView = itemView.findViewById(R.id.imv_selected);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            idView = itemView.findViewById(R.id.tv_id);
        }
    }

    /**
     * Called after each tap with the user and that user's new selected state.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(FollowInfo followInfo, boolean selected);
    }
}

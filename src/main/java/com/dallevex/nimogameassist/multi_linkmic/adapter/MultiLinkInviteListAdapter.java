/*
 * Shows a list of users, each row with an invite button, using one row layout. setItems copies the
 * given list into the adapter and redraws everything. onBindViewHolder fills in the avatar, device
 * icon, room id, nickname with gender icon, country flag and button text. A tap on the button goes
 * through notifyItemClick to the registered IItemClickListener unless that user is already marked
 * invited.
 */
package com.dallevex.nimogameassist.multi_linkmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.utils.NoFastClickListener;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiLinkInviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter's own copy of the rows. setItems replaces its contents rather than keeping the
     * caller's list.
     */
    private ArrayList<MultiLinkUserInfo> items = new ArrayList<>();
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private IItemClickListener itemClickListener;

    public MultiLinkInviteListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument just empties the list.
     */
    public void setItems(ArrayList<MultiLinkUserInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list. Changes made through it are not shown until the adapter is
     * notified.
     */
    public List<MultiLinkUserInfo> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, whatever viewType is passed.
        RecyclerView.ViewHolder viewHolder = new ContentHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.br_multi_link_recent_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listener below captures info and position, so a click reports the values from
        // this bind.
        final MultiLinkUserInfo info =  items.get(position);
        ContentHolder contentHolder = (ContentHolder) holder;
        PicassoUtils.loadAvatar(info.userInfo.getAvatar(), contentHolder.avatarView);

        contentHolder.sourceTypeView.setImageResource(info.isPc ?
                R.drawable.br_ic_from_pc :
                R.drawable.br_ic_from_phone);
        contentHolder.roomIdView.setText("Room Id: " + info.userInfo.getRoomID());
        // inviteStatus 1 shows the invited text and the selected state. Any other value shows the
        // invite text and clears the selection.
        contentHolder.linkStatusView.setText(info.inviteStatus == 1 ? context.getResources().getText(R.string.br_multiplayer_connection_invited):
                context.getResources().getText(R.string.br_multiplayer_connection_invite));
        contentHolder.linkStatusView.setSelected(info.inviteStatus == 1);

        contentHolder.nicknameView.setText(info.userInfo.getNickName());
        // 0-未知 1-男 2-女
        if (info.userInfo.getGender() == 1) {
            contentHolder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.br_multi_link_male), null);
        } else if (info.userInfo.getGender() == 2) {
            contentHolder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.br_multi_link_female), null);
        } else {
            // Clearing the icon here stops a recycled row from keeping the previous user's gender
            // icon.
            contentHolder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The flag is looked up from the calling code, turned into a string, together with the
        // country code.
        contentHolder.countryView.setImageResource(AreaCodeUtil.getFlagResId(String.valueOf(info.userInfo.getCallingCode()),
                info.userInfo.getCountryCode()));
        contentHolder.linkStatusView.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onNoFastClick(View v) {
                notifyItemClick(info, position);
            }
        });
    }

    private void notifyItemClick(MultiLinkUserInfo info, int position) {
        // A tap on a user already marked invited (status 1) is dropped before it reaches the
        // listener.
        if(info.inviteStatus == 1){
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(info, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(IItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface IItemClickListener {
        public void onItemClick(MultiLinkUserInfo info, int pos);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nicknameView;
        private ImageView sourceTypeView;
        private TextView roomIdView;
        private TextView linkStatusView;
        private ImageView countryView;

        public ContentHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            this.nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            this.sourceTypeView = (ImageView) itemView.findViewById(R.id.iv_source_type);
            this.roomIdView = (TextView) itemView.findViewById(R.id.tv_room_id);
            this.linkStatusView = (TextView) itemView.findViewById(R.id.tv_link_status);
            this.countryView = (ImageView) itemView.findViewById(R.id.iv_country);
        }
    }

}

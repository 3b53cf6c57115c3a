/*
 * Shows a history of link requests as a list that mixes heading rows and user rows.
 * getItemViewType picks the kind of each row from the user id, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then fills in either the heading text or the user details,
 * with a status text taken from linkStatus. setItems copies the given list and redraws all rows.
 */
package com.dallevex.nimogameassist.multi_linkmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiLinkRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Headings and users share this list. A heading is an entry whose user id is 0.
     */
    private ArrayList<MultiLinkUserInfo> items = new ArrayList<>();
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    public MultiLinkRecordAdapter(Context context) {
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
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so 0 gives a heading row and 1 a user row.
        if (viewType == TYPE_TITLE) {
            viewHolder = new TitleHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.br_multi_link_invite_record_title, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            viewHolder = new ContentHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.br_multi_link_record_item, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MultiLinkUserInfo info =  items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                ((TitleHolder) holder).timeView.setText(info.userInfo.getNickName());
                break;
            case TYPE_CONTENT:
                ContentHolder contentHolder = (ContentHolder) holder;
                PicassoUtils.loadAvatar(info.userInfo.getAvatar(), contentHolder.avatarView);

                contentHolder.sourceTypeView.setImageResource(info.isPc ?
                        R.drawable.br_ic_from_pc :
                        R.drawable.br_ic_from_phone);
                // 0未处理 1不同意 2同意 3主动取消 4过期
                contentHolder.roomIdView.setText("Room Id: " + info.userInfo.getRoomID());
                // Example: linkStatus 1 shows the rejected text, 3 cancelled and 4 expired. Status
                // 0, 2 and any other value fall through to the connected text.
                if (info.linkStatus == 1) {
                    contentHolder.linkStatusView.setText(R.string.br_multiplayer_connection_rejected);
                } else if (info.linkStatus == 3) {
                    contentHolder.linkStatusView.setText(R.string.br_multiplayer_connection_cancelled);
                } else if (info.linkStatus == 4) {
                    contentHolder.linkStatusView.setText(R.string.br_multiplayer_connection_expired);
                } else {
                    contentHolder.linkStatusView.setText(R.string.br_multiplayer_connection_connected);
                }

                contentHolder.nicknameView.setText(info.userInfo.getNickName());
                // 0-未知 1-男 2-女
                if (info.userInfo.getGender() == 1) {
                    contentHolder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.br_multi_link_male), null);
                } else if (info.userInfo.getGender() == 2) {
                    contentHolder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.br_multi_link_female), null);
                } else {
                    // Clearing the icon here stops a recycled row from keeping the previous user's
                    // gender icon.
                    contentHolder.nicknameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // The flag is looked up from the calling code, turned into a string, together with
                // the country code.
                contentHolder.countryView.setImageResource(AreaCodeUtil.getFlagResId(String.valueOf(info.userInfo.getCallingCode()),
                        info.userInfo.getCountryCode()));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned when FP.empty reports the list empty or the position is past its end.
        // This value matches neither TYPE_TITLE nor TYPE_CONTENT.
        int type = -1;
        if(FP.empty((Collection) items)){
            return type;
        }
        if(position < items.size()){
            // Example: an entry with uid 12345 gives 1 (TYPE_CONTENT), and an entry with uid 0
            // gives 0 (TYPE_TITLE).
            type = (items.get(position).userInfo.getUid() != 0)?1:0;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return items.size();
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

    /**
     * Holder for heading rows, with a single text view.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        private TextView timeView;

        public TitleHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

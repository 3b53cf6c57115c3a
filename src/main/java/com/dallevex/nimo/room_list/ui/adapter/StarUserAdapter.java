/*
 * Lists recommended anchors with their viewer count, name, language tag, description and avatar,
 * and forwards taps to an ESportsCategoryItemClickListener. setItems copies the given list into an
 * internal raw list, and bind casts each entry to AnchorRecommendItem. getItems returns that
 * internal list itself.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.room_list.ui.adapter.base.ESportsCategoryItemClickListener;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;

import java.util.ArrayList;
import java.util.List;

import huya.com.libcommon.R;

public class StarUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Entries must be AnchorRecommendItem, since onBindViewHolder casts each one.
     */
    private ArrayList items = new ArrayList();
    public StarUserAdapter(Context context) {
        this.context = context;
    }
    private ESportsCategoryItemClickListener clickListener;
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the backing list itself, so changes made through it are not reported to the
     * RecyclerView.
     */
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int positon) {
        // Returns before the cast when the list is empty.
        if (items.size() == 0) {
            return;
        }
        AnchorRecommendItem dataItem = (AnchorRecommendItem) items.get(positon);
        StarUserHolder viewHolder = (StarUserHolder) holder;
        // viewerNum becomes text by concatenation, so 42 shows as "42".
        viewHolder.viewerText.setText(dataItem.viewerNum+"");
        viewHolder.anchorNameText.setText(dataItem.anchorName);
        viewHolder.lcidText.setText(dataItem.lcidText);
        viewHolder.descText.setText(dataItem.desc);
        viewHolder.avatarView.setAvatar(dataItem.anchorAvatarUrl);
        // The handler is attached only if a listener was set before this row was bound, and it
        // passes the bind-time position and item.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onAnchorRecommendClick(holder.itemView, positon, dataItem);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewKey) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.star_user_item, viewGroup, false);
        return new StarUserHolder(rootView);
    }

    /**
     * Replaces every item with a copy of newItems and redraws all rows.
     */
    public void setItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }


    public void setClickListener(ESportsCategoryItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Caches the five star_user_item views that onBindViewHolder fills.
     */
    public static class StarUserHolder extends RecyclerView.ViewHolder  {
        TextView viewerText;
        TextView descText;
        TextView anchorNameText;
        TextView lcidText;
        AvatarView avatarView;

        public StarUserHolder(@NonNull View itemView) {
            super(itemView);
            viewerText = (TextView) itemView.findViewById(R.id.txt_viewer);
            descText = (TextView) itemView.findViewById(R.id.txt_star_description);
            anchorNameText = (TextView) itemView.findViewById(R.id.txt_star_name);
            lcidText = (TextView) itemView.findViewById(R.id.txt_player_title);
            avatarView = (AvatarView) itemView.findViewById(R.id.av_player);
        }
    }
}

/*
 * Renders third-party login platform buttons, one per PlatformInfo, with the row background
 * drawable picked from the platform type string. onBindViewHolder hands off to bindPlatformItem,
 * which reads the inherited items list. Row taps go to the shared item click listener along with
 * the row view, the platform and its position.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;

public class ThirdPlatformAdapter extends BaseRcvAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindPlatformItem((PlatformViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createPlatformViewHolder(parent, viewType);
    }

    public PlatformViewHolder createPlatformViewHolder(final ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_login_platform, parent, false);
        return new PlatformViewHolder(view);
    }

    public void bindPlatformItem(final PlatformViewHolder holder, final int position)
    {
        // Reads the entry straight from the inherited items list without a cast.
        final PlatformInfo platform = items.get(position);
        // A null entry gets neither a background nor a click listener.
        if(platform != null) {
            // Calling equals on the literal keeps a null type from throwing; an unmatched type,
            // null included, leaves the background as it was.
            if("facebook".equals(platform.getType())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_facebook);
            } else if("twitter".equals(platform.getType())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_twitter);
            } else if("google".equals(platform.getType())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_google);
            } else if("line".equals(platform.getType())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_line);
            } else if("instagram".equals(platform.getType())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_instagram);
            } else if("zalo".equals(platform.getType())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_zalo);
            }
            // The listener captures this bind's platform and position, so a recycled row reports
            // the platform it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, platform, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(items != null)
            return items.size();
        else
            return 0;
    }

    /**
     * No child views are cached because the whole row serves as the button and only its background
     * and click listener change.
     */
    public static class PlatformViewHolder extends RecyclerView.ViewHolder {

        public PlatformViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}

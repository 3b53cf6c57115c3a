/*
 * Shows recruitment activity cards, each with a rounded cover image, a title, an introduction and
 * a status tag chosen from the activity status. The corner radius is converted from dp to pixels
 * once in the constructor and reused for every bind. onBindViewHolder hands off to
 * bindRecruitItem, which reads the inherited items list and forwards whole-row taps to the shared
 * item click listener.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.DensityUtil;

public class RecruitCenterAdapter extends BaseRcvAdapter {

    /**
     * Holds 4dp converted to pixels for the screen density; for example, a density of 3.0 gives
     * about 12px.
     */
    private int cornerRadius;

    public RecruitCenterAdapter(){
        cornerRadius = DensityUtil.dip2px(NiMoApplication.getContext(), 4f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindRecruitItem((RecruitViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createRecruitViewHolder(parent, viewType);
    }

    public RecruitViewHolder createRecruitViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit, parent, false);
        return new RecruitViewHolder(view);
    }

    public void bindRecruitItem(RecruitViewHolder holder, final int position)
    {
        // Returns before touching any view when the list, or the entry at this position, is null.
        if(items == null || items.get(position) == null)
            return;
        // Shows the list placeholder while the cover loads, then draws it with the precomputed
        // corner radius.
        ImageLoadManager.getInstance()
                .with(NiMoApplication.getContext())
                .rectRoundCorner(cornerRadius, 1001)
                .placeHolder(R.drawable.place_holder_list)
                .url(items.get(position).getCover())
                .into(holder.coverView);
        holder.titleView.setText(items.get(position).getTitle());
        holder.contentView.setText(items.get(position).getIntroduction());
        // Status 0 gives the coming tag and 1 gives the ongoing tag; any other value, negatives
        // included, gives the finished tag.
        if(items.get(position).getActivityStatus()==0) {
            holder.tagView.setBackgroundResource(R.drawable.bg_recruit_tag_coming);
            holder.tagView.setText(R.string.recruit_avtivity_prepare);
        } else if(items.get(position).getActivityStatus()==1){
            holder.tagView.setBackgroundResource(R.drawable.bg_recruit_tag_processing);
            holder.tagView.setText(R.string.recruit_avtivity_ongoing);
        } else {
            holder.tagView.setBackgroundResource(R.drawable.bg_recruit_tag_finish);
            holder.tagView.setText(R.string.recruit_avtivity_end);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The item is read from the list at click time rather than bind time, so the
                // listener gets whatever sits at this index when tapped.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, items.get(position), position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView renders nothing instead of failing.
        if(items!=null)
            return items.size();
        return 0;
    }

    public static class RecruitViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        TextView titleView;
        TextView contentView;
        TextView tagView;

        public RecruitViewHolder(View itemView)
        {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}

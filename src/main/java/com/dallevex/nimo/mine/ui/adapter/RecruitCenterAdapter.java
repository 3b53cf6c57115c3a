/*
 * Shows recruitment activities as cards, each with a rounded cover image, title, introduction and
 * a status badge. Taps on a card are forwarded to the inherited itemClickListener with that card's
 * bean and position.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.usersystem.bean.RecruitActivityItemBean;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class RecruitCenterAdapter extends BaseRcvAdapter<RecruitActivityItemBean, RecruitCenterAdapter.RecruitViewHolder> {

    /**
     * The corner radius is 4dp, converted once with the application context when the adapter is
     * constructed.
     */
    private int cornerRadius = DensityUtil.dip2px(CommonApplication.getContext(), 4);

    @Override
    public RecruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruit_center_item, parent, false);
        RecruitViewHolder holder = new RecruitViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecruitViewHolder holder, final int position) {
        // A null bean is skipped, so a recycled holder keeps whatever the previous binding left in
        // it.
        if (dataList != null && dataList.get(position) != null) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).rectRoundCorner(cornerRadius, 1001).placeHolder(huya.com.libcommon.R.drawable.place_holder_list).url(dataList.get(position).getCover()).into(holder.coverImage);
            holder.titleText.setText(dataList.get(position).getTitle());
            holder.introText.setText(dataList.get(position).getIntroduction());
            // Status 0 shows the prepare badge and 1 shows the ongoing badge. Any other value,
            // such as 2, shows the end badge.
            if (dataList.get(position).getActivityStatus() == 0) {
                holder.statusText.setBackgroundResource(R.drawable.recruit_over_bg);
                holder.statusText.setText(com.dallevex.nimo.libpayment.R.string.recruit_avtivity_prepare);
            } else if (dataList.get(position).getActivityStatus() == 1) {
                holder.statusText.setBackgroundResource(R.drawable.recruit_ing_bg);
                holder.statusText.setText(com.dallevex.nimo.libpayment.R.string.recruit_avtivity_ongoing);
            } else {
                holder.statusText.setBackgroundResource(R.drawable.recruit_end_bg);
                holder.statusText.setText(com.dallevex.nimo.libpayment.R.string.recruit_avtivity_end);
            }
            // A card's taps are ignored until an itemClickListener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class RecruitViewHolder extends RecyclerView.ViewHolder {
         ImageView coverImage;
         TextView titleText;
         TextView introText;
         TextView statusText;

        public RecruitViewHolder(View convertView) {
            super(convertView);
            coverImage = (ImageView) convertView.findViewById(R.id.activity_icon);
            titleText = (TextView) convertView.findViewById(R.id.activity_title);
            introText = (TextView) convertView.findViewById(R.id.activity_desc);
            statusText = (TextView) convertView.findViewById(R.id.activity_status);
        }
    }
}

/*
 * Shows the "more" footer row, or collapses it to nothing when the item is only a placeholder.
 */
package com.dallevex.nimo.discovery.view.adpater.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.discovery.model.serviceapi.response.FindRecommendedInfoList;
import com.dallevex.nimo.discovery.view.adpater.base.BaseViewHolder;

/**
 * 其他区域，底部more显示栏
 */

public class OtherMoreViewHolder extends BaseViewHolder<FindRecommendedInfoList> {

    public OtherMoreViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindItem(FindRecommendedInfoList o, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Placeholder rows are hidden and sized 0 by 0, so they take no space in the list.
        if(o.isPlaceHolder()){
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }else{
            // Real rows span the full width at the dp48 height in pixels; both branches set
            // visibility and size because holders are recycled.
            itemView.setVisibility(View.VISIBLE);
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp48);
        }
        // Reapplying the params makes the view lay itself out again with the new size.
        itemView.setLayoutParams(layoutParams);
    }


}

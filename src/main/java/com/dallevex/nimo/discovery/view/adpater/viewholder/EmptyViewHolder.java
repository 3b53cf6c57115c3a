/*
 * Shows the placeholder row of an empty list, optionally stretched to the full height of its
 * parent.
 */
package com.dallevex.nimo.discovery.view.adpater.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.discovery.model.serviceapi.response.FindRecommendedInfoList;
import com.dallevex.nimo.discovery.view.adpater.base.BaseViewHolder;

/**
 * 直播，直播空布局
 */

public class EmptyViewHolder extends BaseViewHolder<FindRecommendedInfoList> {

    @BindView(R.id.ll_live_empty)
    LinearLayout rootView;
    /**
     * Fixed at construction; the one-argument constructor leaves it false.
     */
    private boolean fillHeight;

    public EmptyViewHolder(@NonNull View view) {
        super(view);
    }

    public EmptyViewHolder(@NonNull View itemView, boolean fillEmptyHeight) {
        super(itemView);
        this.fillHeight = fillEmptyHeight;
    }

    @Override
    public void bindItem(FindRecommendedInfoList liveBean, int position) {
        if(fillHeight){ //空布局占满 recycleView的ptrLayout高
            // The cast expects grid layout params; when fillHeight is false nothing is changed, so
            // the layout's own height stays.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) rootView.getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(params);
        }
    }


}

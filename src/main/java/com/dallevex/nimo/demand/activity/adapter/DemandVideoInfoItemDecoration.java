/*
 * Adds a fixed 16dp bottom gap under RecyclerView items, except under views whose tag_recycle_view
 * tag holds Integer.MIN_VALUE.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class DemandVideoInfoItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpacing;

    public DemandVideoInfoItemDecoration() {
        // The 16dp value is converted to pixels once at construction and reused for every item.
        itemSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 16.0f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views tagged with Integer.MIN_VALUE get no bottom spacing
        Object value = null;
        if (view != null) {
            value = view.getTag(R.id.tag_recycle_view);
        }
        if (value != null) {
            // Any non-null tag is unboxed as an Integer, so a tag of another type throws here; an
            // untagged or null view still gets the gap.
            int position = (int) value;
            if (position != Integer.MIN_VALUE) {
                outRect.set(0, 0, 0, itemSpacing);
            }
        } else {
            outRect.set(0, 0, 0, itemSpacing);
        }
    }
}

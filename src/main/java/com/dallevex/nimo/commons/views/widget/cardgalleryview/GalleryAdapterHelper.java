/*
 * Sizes and spaces the cards of a horizontal RecyclerView gallery in dp: items are narrowed to the
 * parent width minus twice padding plus spacing, padded on both sides, and given outer margin only
 * at the two ends. The static defaults are copied when each instance is created.
 */
package com.dallevex.nimo.commons.views.widget.cardgalleryview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryAdapterHelper {

    public static int edgePadding = 15;
    public static int itemSpacing = 15;

    private int mEdgePadding = edgePadding;
    private int mItemSpacing = itemSpacing;

    public GalleryAdapterHelper() {

    }

    public void setItemWidth(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // With a 1080-pixel parent, density 3 and the 15 dp defaults, (15 + 15) * 2 = 60 dp = 180
        // px, leaving 900.
        lp.width = parent.getWidth() - dpToPx(itemView.getContext(), (mEdgePadding + mItemSpacing) * 2);
        itemView.setLayoutParams(lp);
    }

    public void applyItemOffsets(View itemView,int position,int itemCount) {
        int d = dpToPx(itemView.getContext(), mEdgePadding);
        itemView.setPadding(d, 0, d, 0);

        // Each end gets padding plus spacing, 45 + 45 = 90 px at density 3; with a single item,
        // position 0 gets both margins.
        updateMargins(itemView,
                (position == 0) ? ( d + dpToPx(itemView.getContext(), mItemSpacing))  : 0,

                0,
                (position == itemCount - 1) ? ( d + dpToPx(itemView.getContext(), mItemSpacing))  : 0,
                0);

    }

    private void updateMargins(View childView, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
        // setLayoutParams requests a new layout, so it is skipped when the margins already match.
        if (lp.leftMargin != left || lp.topMargin != top || lp.rightMargin != right || lp.bottomMargin != bottom) {
            lp.setMargins(left, top, right, bottom);
            childView.setLayoutParams(lp);
        }
    }


    /**
     * item左右padding值
     */
    public void setEdgePadding(int edgePadding) {
        this.mEdgePadding = edgePadding;
    }

    /**
     * 首尾item额外的外边距值
     */
    public void setItemSpacing(int itemSpacing) {
        this.mItemSpacing = itemSpacing;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values, e.g. 15 dp at density 2.625 is
        // 39.375 + 0.5, giving 39.
        int px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        return px;
    }


}

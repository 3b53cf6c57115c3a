/*
 * Adds spacing around grid items and paints that spacing with a background colour, choosing the
 * layout from each child's view tag, which must be an Integer. Tags 1 and 2 mark items placed in
 * columns with a split column gap and a bottom gap, and tag 536870911 marks rows that get a top
 * gap. getItemOffsets stores the grid's span count in a field that onDraw later reads, so onDraw
 * uses the default of 2 until an offset pass has run.
 */
package com.dallevex.nimo.usersystem.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.DensityUtil;

public class FollowListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 行间距
     */
    private int bottomSpacing;
    /**
     * 列间距
     */
    private int columnSpacing;

    private Paint paint;
    private int unusedOffsetF;
    private int unusedOffsetG;
    private int spanCount = 2; // default span count is 2
    private int topSpacing;


    public FollowListItemDecoration(int bottomSpacing, int columnSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.columnSpacing = columnSpacing;
        this.paint = new Paint();

        // Fixed 3dp gap placed above rows tagged 536870911.
        this.topSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 3);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            Object itemTag = view.getTag();
            // Untagged children keep whatever outRect already holds. A tag that is not an Integer
            // throws ClassCastException on the cast below.
            if (itemTag == null) return;
            switch ((int) itemTag) {
                case 1:
                case 2:
                    // Columns 0 and 1 split columnSpacing evenly, so the gap between them equals
                    // columnSpacing. With spanCount above 2, other columns get no side offsets.
                    // Example: columnSpacing 20 gives column 0 right=10 and column 1 left=10.
                    int column = params.getSpanIndex() % spanCount;

                    if (column == 0) {
                        outRect.left = 0;
                        outRect.right = columnSpacing / 2;
                    }
                    if (column == 1) {
                        outRect.left = columnSpacing / 2;
                        outRect.right = 0;
                    }
                    outRect.bottom = bottomSpacing;
                    break;
                case 536870911:
                    int inAdapterPosition = parent.getChildAdapterPosition(view);

                    LogManager.d("dq-item ", "inAdapterPosition=%s" , inAdapterPosition);

                    // Adapter position 1 gets no top gap, and onDraw skips painting a strip for
                    // the same position.
                    if (inAdapterPosition != 1) {
                        outRect.top = topSpacing;
                    } else {
                        outRect.top = 0;
                    }
                    break;
            }

        } else {
            // Non-grid layouts fall back to the default zero offsets.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Painting happens in onDraw, beneath the children, so the rectangles show only through
        // the offset gaps and any transparent parts of items.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            //RecyclerView中，我们通过该view的LayoutParams获得其span index，然后根据
            ////RecyclerView中的layoutmanager判断该view是哪一列，使其左右间距不一样。
            int column = childView.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                    ? ((GridLayoutManager.LayoutParams) childView.getLayoutParams()).getSpanIndex() % spanCount
                    : parent.getChildAdapterPosition(childView) % spanCount;
            Object followTag = childView.getTag();
            if (followTag == null) continue;
            switch ((int) followTag) {
                case 1:
                case 2:
                    paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_level2));
                    // Widens the child by amounts that depend on its column. Example: with
                    // spanCount 2 and columnSpacing 20, column 0 spans left-20 to right+10 and
                    // column 1 spans left-10 to right+20. Both extend bottomSpacing below the
                    // child.
                    c.drawRect(childView.getLeft() - columnSpacing + columnSpacing * column / spanCount,
                            childView.getTop(),
                            childView.getRight() + columnSpacing * (column + 1) / spanCount,
                            childView.getBottom() + bottomSpacing,
                            paint);
                    break;
                case 536870911:
                    int inAdapterPosition = parent.getChildAdapterPosition(childView);
                    // Fills the topSpacing strip that getItemOffsets reserved above the row.
                    if (inAdapterPosition != 1) {
                        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_level2));
                        c.drawRect(childView.getLeft(),
                                childView.getTop() - topSpacing,
                                childView.getRight(),
                                childView.getTop(),
                                paint);
                    }

                    break;
            }

        }

    }


}

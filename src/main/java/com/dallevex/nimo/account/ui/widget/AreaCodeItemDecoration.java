/*
 * Draws the dividers and section gaps between rows of a grouped area code list. The list passed to
 * setAreaCodes is read by adapter position: rows flagged isKey start a new group. getItemOffsets
 * reserves the space and onDraw paints into it, and both use the same branch and the same
 * shouldDrawDivider test. That way a row never gets a gap that stays unpainted, or paint drawn
 * over its content. With no list set, the decoration adds nothing.
 */
package com.dallevex.nimo.account.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.List;

public class AreaCodeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by adapter position, so it must hold the same rows in the same order as the adapter;
     * an entry with isKey set heads a group.
     */
    private List<AreaCode.Data> areaCodes;

    /**
     * Pixel sizes are fixed once at construction from dp values (1, 16 and 12 dp), using the
     * application context rather than the one passed in.
     */
    private int dividerHeight;

    /**
     * Height of the gap reserved above each group heading row after the first.
     */
    private int headerHeight;

    /**
     * Width of the leading strip that is painted in the row background colour, so the divider line
     * looks inset.
     */
    private int dividerMargin;

    /**
     * Shared by every draw call; its colour is set again before each rectangle.
     */
    private Paint paint;

    public AreaCodeItemDecoration(Context context) {
        initSizes(context);
    }

    public void setAreaCodes(List<AreaCode.Data> areaCodes)
    {
        this.areaCodes = areaCodes;
    }

    private void initSizes(Context context)
    {
        paint = new Paint();
        dividerHeight = DensityUtil.dip2px(NiMoAppApi.getApplication(), 1);
        dividerMargin = DensityUtil.dip2px(NiMoAppApi.getApplication(), 16);
        headerHeight = DensityUtil.dip2px(NiMoAppApi.getApplication(), 12);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if ( null == areaCodes )
        {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        if ( RecyclerView.NO_POSITION == position )
        {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // Position 0 takes the plain-row branch even if it is a heading, so the first group gets
        // no top gap. Example list [key A, a1, a2, key B, b1]: 0 gets nothing, since
        // shouldDrawDivider needs position > 0; 1 gets a 1dp divider because a2 is not a heading;
        // 2 gets none because B follows; 3 gets a 12dp gap above; 4 gets none because it is last.
        if ( 0 == position || !areaCodes.get(position).isKey  )
        {
            if ( shouldDrawDivider(position) )
            {
                outRect.set(0, 0, 0, dividerHeight);
            }
        }
        else
        {
            // Space goes above the heading row, so the gap separates it from the previous group.
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if ( null == areaCodes )
        {
            super.onDraw(c, parent, state);
            return;
        }

        int childCount = parent.getChildCount();
        for ( int i = 0; i < childCount; i++ )
        {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if ( RecyclerView.NO_POSITION == position )
            {
                continue;
            }
            int left = child.getLeft();
            int top;
            int right = child.getRight();
            int bottom;
            // This must match the branch in getItemOffsets so that painting lands only in the
            // space reserved there.
            if ( 0 == position || !areaCodes.get(position).isKey )
            {
                if ( shouldDrawDivider(position) )
                {
                    drawDivider(c, parent, child);
                }
            }
            else
            {
                paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                // Fills the headerHeight band reserved above the child, in the dark background
                // colour.
                top = child.getTop() - headerHeight;
                bottom = child.getTop();
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Paints the 1dp strip below the child in two parts: the dividerMargin strip at the leading
     * edge in the row background colour, then the rest in the divider colour. In RTL the leading
     * edge is on the right, so the margin runs from right - dividerMargin to right and the line
     * from 0 up to there.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View child)
    {
        int left;
        int right;
        if ( CommonUtil.isRtlLocale() )
        {
             left = child.getRight() - dividerMargin;
             right = child.getRight();
             paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
             c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
             right = left;
             left = 0;
        }
        else
        {
            left = dividerMargin;
            right = child.getRight();
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            c.drawRect(0, child.getBottom(), dividerMargin, child.getBottom() + dividerHeight, paint);
        }
        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
        c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
    }

    /**
     * 当前位置是否需要绘制分割线
     */
    private boolean shouldDrawDivider(int position)
    {
        // A divider goes only between two plain rows, never after the last row and never before a
        // heading, where the header gap already separates them.
        int nextPosition = position + 1;
        return position > 0 && nextPosition < areaCodes.size() &&
                !areaCodes.get(position).isKey && !areaCodes.get(nextPosition).isKey;
    }
}

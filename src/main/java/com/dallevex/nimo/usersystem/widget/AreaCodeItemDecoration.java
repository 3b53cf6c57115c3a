/*
 * Decorates an area code list: a row whose entry has isKey set starts a section and gets a dark
 * gap above it, and a plain row followed by another plain row gets an inset bottom divider.
 * getItemOffsets and onDraw both index areaCodes by adapter position, so the list must match the
 * adapter's items in order and size. With no list, both fall back to the default behaviour.
 * setAreaCodes replaces the list; offsets already measured stay until RecyclerView asks again.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.AreaCode;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

import java.util.List;

public class AreaCodeItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int dividerHeight;
    private int paddingWidth;
    private int sectionSpacing;
    /**
     * Indexed by adapter position, so entry i describes adapter item i.
     */
    private List<AreaCode.Data> areaCodes;

    public AreaCodeItemDecoration(Context context) {
        super();
        // This constructor leaves areaCodes null, so the decoration does nothing until
        // setAreaCodes is called.
        initDimensions(context);
    }

    public AreaCodeItemDecoration(Context context, List<AreaCode.Data> areaCodes) {
        super();
        initDimensions(context);
        this.areaCodes = areaCodes ;
    }

    private void initDimensions(Context context) {
        paint = new Paint();
        // The divider is 1dp high, the inset is 16dp and the section gap is 12dp, all in pixels.
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1f);
        paddingWidth = DensityUtil.dip2px(NiMoApplication.getContext(), 16.0f);
        sectionSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 12.0f);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (areaCodes == null) {
            super.onDraw(canvas, parent, state);
            return;
        }
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // A view with no adapter position, such as one being removed, has no entry to read and
            // is skipped.
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The gap starts at the child's left edge, while the divider's background starts at x
            // 0.
            int left = child.getLeft();

            // Position 0 is excluded, so the first row gets no gap even if it is a key. For [A
            // key, a1, a2, B key, b1], position 3 gets the gap, position 1 gets a divider, and
            // positions 2 and 4 get none.
            if (position != 0 && areaCodes.get(position).isKey) {
                paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                canvas.drawRect(left, child.getTop() - sectionSpacing, child.getRight(), child.getTop(), paint);
            } else if (shouldDrawDivider(position)) {
                drawBottomDivider(canvas, parent, child);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (areaCodes == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // These conditions must stay identical to onDraw's, or paint lands outside the reserved
        // space.
        if (position != 0 && areaCodes.get(position).isKey) {
            outRect.set(0, sectionSpacing, 0, 0);
        } else if (shouldDrawDivider(position)) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    private void drawBottomDivider(Canvas canvas, RecyclerView parent, View child) {
        int dividerLeft = paddingWidth;
        int dividerRight = child.getRight();

        if (CommonUtil.isLayoutRTL()){
            dividerLeft = 0;
            dividerRight = child.getRight() - paddingWidth ;

            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(dividerRight, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        }else{
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(0, child.getBottom(), paddingWidth, child.getBottom() + dividerHeight, paint);
        }

        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
        canvas.drawRect(dividerLeft, child.getBottom(), dividerRight, child.getBottom() + dividerHeight, paint);
    }

    private boolean shouldDrawDivider(int position) {
        // Position 0 and the last row never get a divider; the upper bound also keeps position + 1
        // inside the list.
        if (position <= 0 || position + 1 >= areaCodes.size()) {
            return false;
        }
        boolean currentIsKey = areaCodes.get(position).isKey;
        boolean nextIsKey = areaCodes.get(position + 1).isKey;


        // A row that ends a section gets no divider, because the next section's gap separates it.
        return !currentIsKey && !nextIsKey;
    }


    public void setAreaCodes(List<AreaCode.Data> areaCodes){
        this.areaCodes = areaCodes;
    }
}

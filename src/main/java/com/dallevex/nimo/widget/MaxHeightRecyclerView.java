/*
 * Limits a recycler view's measured height. With a cap from the maxHeight attribute or the setter,
 * the height spec becomes AT_MOST the smaller of the cap and the parent's size. With no cap, an
 * exact parent height is relaxed to AT_MOST so the list can wrap its content.
 */
package com.dallevex.nimo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.component.buss_views.R;

public class MaxHeightRecyclerView extends SnapPlayRecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Zero means no cap. Example: an EXACTLY 600 spec becomes AT_MOST 600, so a short list can
        // measure smaller than 600.
        if (maxHeight == 0) {
            int heightMode = MeasureSpec.getMode(heightSpec);
            if (heightMode == MeasureSpec.EXACTLY) {
                heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.AT_MOST);
            }
        } else {
            // With a cap, the limit is the smaller of the cap and any height the parent offers.
            int limit = maxHeight;
            // An UNSPECIFIED size carries no limit, so only the cap applies. Example: a cap of 400
            // with EXACTLY 600 gives AT_MOST 400.
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
                limit = Math.min(limit, MeasureSpec.getSize(heightSpec));
            }
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Takes pixels; passing 0 removes the cap and brings back the wrap-content relaxation.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}

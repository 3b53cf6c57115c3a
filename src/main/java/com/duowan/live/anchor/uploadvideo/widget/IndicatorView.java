/*
 * A LinearLayout that, at construction, converts its dot size (15 dp) and dot margin (6 dp) to
 * pixels. It also reads the normal and selected image resources from the VeIndicatorView XML
 * attributes.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 相册路径指示器
 */
public class IndicatorView extends LinearLayout {

    private int normalImageRes;
    private int selectImageRes;
    private int dotSizeDp = 15;
    /**
     * Computed once from dotSizeDp in the constructor; changing dotSizeDp later does not update
     * it.
     */
    private int dotSizePx;
    private int dotMarginDp = 6;
    private int dotMarginPx;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotMarginPx = DensityUtil.dpToPx(context, dotMarginDp);
        dotSizePx = DensityUtil.dpToPx(context, dotSizeDp);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VeIndicatorView, 0, 0);
        try {
            // A missing attribute yields resource id 0, which refers to no resource.
            normalImageRes = typedArray.getResourceId(R.styleable.VeIndicatorView_normalImg, 0);
            selectImageRes = typedArray.getResourceId(R.styleable.VeIndicatorView_selectImg, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }
}

/*
 * Wraps a FrameLayout so that its measure specs can be replaced by ones from a helper that reads
 * XML attributes when the view is built. While the adjust flag is on, onMeasure passes the
 * parent's specs to the helper and measures with the helper's results. When the flag is off, the
 * parent's specs pass through unchanged. Changing the flag requests a new layout, so the next
 * measure pass takes the chosen path.
 */
package com.dallevex.nimo.demand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.NiMoAutoAdjustUtil;
import com.dallevex.nimo.utils.LogUtil;

public class DemandAutoFrameLayout extends FrameLayout {
    /**
     * Shared by onMeasure and the scale-rate accessors, and handed out by getAutoAdjustHelper, so
     * callers can change its settings between measure passes.
     */
    private NiMoAutoAdjustUtil autoAdjustHelper = new NiMoAutoAdjustUtil();
    /**
     * Starts true, so the first measure pass after construction is adjusted.
     */
    private boolean needAutoAdjust = true;

    public DemandAutoFrameLayout(@NonNull Context context) {
        // Passing null attrs still runs obtainAttributes on the helper.
        this(context, null);
    }

    public DemandAutoFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAutoAdjust(context, attrs);
    }

    private void initAutoAdjust(Context context, AttributeSet attributeSet) {
        autoAdjustHelper.obtainAttributes(context, attributeSet);
    }

    public void resetAutoAdjust() {
        // Unlike setAutoAdjust, this always requests a layout, even when the flag was already
        // true.
        needAutoAdjust = true;
        requestLayout();
    }

    public NiMoAutoAdjustUtil getAutoAdjustHelper() {
        return autoAdjustHelper;
    }

    public float getScaleRate() {
        return autoAdjustHelper.getScaleRate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(needAutoAdjust){
            // The helper must compute here before its width and height getters are read on the
            // next line.
            autoAdjustHelper.calculateMeasureSpec(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(autoAdjustHelper.getWidthMeasureSpec(), autoAdjustHelper.getHeightMeasureSpec());
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setAutoAdjust(boolean needAutoAdjust) {
        LogUtil.info("DemandPlayerActivity", "DemandPlayerActivity : initVideoData mNeedAutoAdjust: " + this.needAutoAdjust + ", needAutoAdjust: " + needAutoAdjust);
        // The log line above runs on every call, but an unchanged flag returns early and avoids an
        // extra layout pass.
        if(this.needAutoAdjust == needAutoAdjust){
            return;
        }
        this.needAutoAdjust = needAutoAdjust;
        requestLayout();
    }

    public void setScaleRate(float scaleRate) {
        // No layout is requested here, so nothing is measured again until some other call triggers
        // layout.
        autoAdjustHelper.setScaleRate(scaleRate);
    }
}

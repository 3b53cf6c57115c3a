/*
 * FrameLayout whose measuring can be routed through a NiMoAutoAdjustUtil helper: with autoAdjust
 * on, the incoming measure specs are handed to the helper and the specs it computes are used
 * instead. The helper is set up from the layout attributes at construction, and its adjust type
 * and scale rate can be changed through this view. Width changes after layout are reported to an
 * optional listener.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.nimo.commons.views.NiMoAutoAdjustUtil;

public class NiMoAutoAdjustFrameLayout extends FrameLayout {
    private NiMoAutoAdjustUtil autoAdjustHelper = new NiMoAutoAdjustUtil();

    private NiMoAdjustSizeChangeListener sizeChangeListener;
    /**
     * Read on every measure pass, so a change from setAutoAdjust applies from the next measure.
     */
    private boolean                      autoAdjust = true;

    public NiMoAutoAdjustFrameLayout(Context context) {
        super(context);
        initAdjust(context, null);
    }

    public NiMoAutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdjust(context, attrs);
    }

    public NiMoAutoAdjustFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdjust(context, attrs);
    }

    private void initAdjust(Context context, AttributeSet attrs) {
        autoAdjustHelper.init(context, attrs);
    }

    public void setSizeChangeListener(NiMoAdjustSizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public void clearSizeChangeListener() {
        sizeChangeListener = null;
    }

    public NiMoAutoAdjustUtil getAutoAdjustHelper() {
        return autoAdjustHelper;
    }

    public float getScaleRate() {
        return autoAdjustHelper.getScaleRate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoAdjust) {
            // Must run before the getters below, which return the specs computed by this call.
            autoAdjustHelper.calculateMeasureSpec(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(autoAdjustHelper.getWidthMeasureSpec(), autoAdjustHelper.getHeightMeasureSpec());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes are reported; a change of height alone does not reach the listener.
        if (w != oldw && null != sizeChangeListener) {
            // The listener's arguments are ordered new width, old width, new height, old height,
            // unlike onSizeChanged's own order.
            sizeChangeListener.onAdjustSizeChanged(w, oldw, h, oldh);
        }
    }

    public void setAdjustType(int type) {
        autoAdjustHelper.setAdjustType(type);
    }

    public void setAutoAdjust(boolean autoAdjust) {
        this.autoAdjust = autoAdjust;
    }

    public void setScaleRate(float rate) {
        autoAdjustHelper.setScaleRate(rate);
    }

    public interface NiMoAdjustSizeChangeListener {
        void onAdjustSizeChanged(int w, int oldW, int h, int oldH);
    }
}

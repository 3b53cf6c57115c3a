/*
 * A RecyclerView for a card gallery that can cap fling speed and report which card is selected.
 * When capping is on, fling clamps each axis to at most 8000 pixels per second in either direction
 * before calling the default fling. setSelectedPosition does not scroll; it only passes the
 * position to the one registered listener.
 */
package com.dallevex.nimo.commons.views.widget.cardgalleryview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryRecycleView extends RecyclerView {
    /**
     * Whether fling velocity is clamped to +/-8000.
     */
    private static boolean enableLimitVelocity = true;
    private OnPageChangeListener pageChangeListener;

    public GalleryRecycleView(Context context) {
        super(context);
    }

    /**
     * Keeps the sign and caps the size: 12000 becomes 8000, -9500 becomes -8000, and 0 falls to
     * the else branch and stays 0.
     */
    private int clampVelocity(int velocity) {
        if (velocity > 0) {
            return Math.min(velocity, 8000);
        } else {
            return Math.max(velocity, -8000);
        }
    }

    public static void setmEnableLimitVelocity(boolean enMinFlingVelocity) {
        GalleryRecycleView.enableLimitVelocity = enMinFlingVelocity;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (enableLimitVelocity) {
            velocityX = clampVelocity(velocityX);
            velocityY = clampVelocity(velocityY);
        }

        return super.fling(velocityX, velocityY);
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        this.pageChangeListener = l;
    }

    /**
     * Tells the listener which card the gallery settled on.
     */
    public void setSelectedPosition(int position) {
        // With no listener registered the call does nothing.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

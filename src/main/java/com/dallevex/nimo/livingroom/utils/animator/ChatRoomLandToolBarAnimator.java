/*
 * Resizes a chat tool bar inside a ConstraintLayout when orientation or media presence changes. In
 * landscape the width switches at once through percent constraints. In portrait the layout params
 * width is animated over 300 ms between measured sizes. changeSizeAndLayout does nothing here.
 */
package com.dallevex.nimo.livingroom.utils.animator;

import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;

import com.dallevex.nimo.livingroom.utils.ChatRoomConstant;

public class ChatRoomLandToolBarAnimator implements IChangeSize {
    private View toolBar;
    private ConstraintLayout container;

    public ChatRoomLandToolBarAnimator(ConstraintLayout container, View toolBar) {
        this.container = container;
        this.toolBar = toolBar;
    }

    @Override
    public void changeSize(boolean isLandscape, boolean hasMedia) {
        // The bar must be a direct child of the container so that its params are ConstraintLayout
        // params; the method does nothing if it has none yet.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
        if (lp == null) {
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(container);
        int id = toolBar.getId();
        // Dropping the end constraint lets the landscape media case size from the start side
        // alone; the no-media case reconnects the end to the parent.
        set.clear(id, ConstraintSet.END);
        int targetWidth = 0;
        int sourceWidth = 0;

        if (isLandscape) {
            if (hasMedia) {
                set.constrainPercentWidth(id, ChatRoomConstant.LANDSCAPE_WIDTH_RATIO);
            } else {
                set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.constrainPercentWidth(id, 1.0f);
            }
            set.applyTo(container);

        } else {
            // Measured widths come from the last layout pass, so both are 0 before the views are
            // first measured.
            int parentWidth = container.getMeasuredWidth();
            int mediaWidth = toolBar.getMeasuredWidth();
            if (hasMedia) {
                sourceWidth = parentWidth;
                // With media, the bar shrinks from the full parent width; a 1080 px parent gives a
                // target of (int) (1080 * 0.7) = 756.
                targetWidth = (int) (parentWidth * ChatRoomConstant.LANDSCAPE_WIDTH_RATIO);
            } else {
                sourceWidth = mediaWidth;
                targetWidth = parentWidth;
            }

            // No animation runs when the bar already has the target width.
            if (targetWidth == mediaWidth) {
                return;
            }

            set.applyTo(container);
            ValueAnimator va = ValueAnimator.ofInt(sourceWidth, targetWidth);
            va.setDuration(300);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    lp.width = (Integer) valueAnimator.getAnimatedValue();
                    toolBar.requestLayout();
                }
            });
            va.start();
        }
    }

    @Override
    public void changeSizeAndLayout(boolean hasMedia, boolean useLayout, boolean isLeft) {
    }


}

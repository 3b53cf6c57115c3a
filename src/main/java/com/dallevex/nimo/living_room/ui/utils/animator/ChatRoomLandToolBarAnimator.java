/*
 * Resizes the landscape chat toolbar inside a ConstraintLayout, either to 70% of the container's
 * width or to its full width. With isShowFlag set, new constraints are applied at once. Otherwise
 * the constraints are applied and the layout width is then animated over 300 ms from the measured
 * sizes. The container and toolbar given to the constructor are used on every call.
 */
package com.dallevex.nimo.living_room.ui.utils.animator;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ChatRoomLandToolBarAnimator implements IChangeSize {

    private View toolBarView;
    private ConstraintLayout container;

    public ChatRoomLandToolBarAnimator(ConstraintLayout container, View toolBarView) {
        this.container = container;
        this.toolBarView = toolBarView;
    }

    /**
     * isShowGiftRecord picks the narrow 70% width, and isShowFlag picks the immediate path over
     * the animated one.
     */
    public void updateWidth(boolean isShowFlag, boolean isShowGiftRecord) {
        final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) toolBarView.getLayoutParams();
        if (null == lp) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        int toolbarId = toolBarView.getId();
        // The end constraint is cleared on every call so the previous mode's end link does not
        // persist.
        constraintSet.clear(toolbarId, ConstraintSet.END);
        if (isShowFlag) {
            if (isShowGiftRecord) {
                constraintSet.constrainPercentWidth(toolbarId, 0.7f);
            } else {
                // Full width needs the end link to the parent as well as the 100% percent.
                constraintSet.connect(toolbarId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.constrainPercentWidth(toolbarId, 1);
            }
            constraintSet.applyTo(container);
        } else {
            // Measured sizes are 0 before the first layout pass, so the animation then runs
            // between zeros.
            int containerWidth = container.getMeasuredWidth();
            int toolBarWidth = toolBarView.getMeasuredWidth();
            int originWidth = 0;
            int endWidth = 0;
            // For example, with a container of 1000 px, shrinking animates from 1000 to 700.
            // Growing animates from the toolbar's current width to 1000.
            if (isShowGiftRecord) {
                originWidth = containerWidth;
                endWidth = (int) (containerWidth * 0.7f);
            } else {
                originWidth = toolBarWidth;
                endWidth = containerWidth;
            }
            // If the toolbar already has the target width, nothing is applied or animated.
            if (endWidth != toolBarWidth) {
                constraintSet.applyTo(container);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(originWidth, endWidth);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        // The captured params are changed on each frame, and requestLayout makes
                        // each new width take effect.
                        lp.width = value;
                        toolBarView.requestLayout();
                    }
                });
                valueAnimator.start();
            }
        }
    }
}

/*
 * Resizes the chat-room media view inside a ConstraintLayout, either to 70% of the container's
 * width or to its full width. When showGiftRecordsAnimate is true, constraints and layout params
 * are set at once. When it is false, the start constraint is adjusted and the width is animated
 * over 300 ms. The container and view come from the constructor and are reused on every call.
 */
package com.dallevex.nimo.living_room.ui.utils.animator;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ChatRoomMediaAnimator implements IChangeSize {

    private View view;
    private ConstraintLayout container;


    public ChatRoomMediaAnimator(ConstraintLayout container, View view) {
        this.container = container;
        this.view = view;
    }

    /**
     * horizontal only matters on the immediate path. Landscape sets width 0 so constraints size
     * it, and height MATCH_PARENT. Otherwise height is WRAP_CONTENT, and width is 0 while gift
     * records show, so the 70% constraint sizes it, or MATCH_PARENT when they do not.
     */
    public void updateMediaSize(boolean horizontal, boolean showGiftRecordsAnimate, boolean showGiftRecords) {
        // Without layout params there is nothing to resize, so the call does nothing.
        final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (null == lp) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        int gliveMediaViewId = view.getId();
        // Clearing the end constraint first lets each branch set up its own end link.
        constraintSet.clear(gliveMediaViewId, ConstraintSet.END);
        // A true flag takes the immediate path, and a false flag takes the animated one.
        if (showGiftRecordsAnimate) {
            if (showGiftRecords) {
                constraintSet.constrainPercentWidth(gliveMediaViewId, 0.7f);
            } else {
                constraintSet.connect(gliveMediaViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.constrainPercentWidth(gliveMediaViewId, 1);
            }
            constraintSet.applyTo(container);
            lp.width = horizontal || showGiftRecords ? 0 : ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp.height = horizontal ? ConstraintLayout.LayoutParams.MATCH_PARENT : ConstraintLayout.LayoutParams.WRAP_CONTENT;
        } else {
            int containerWidth = container.getMeasuredWidth();
            int originWidth = 0;
            int endWidth = 0;
            if (showGiftRecords) {
                // When shrinking, the start is tied to the parent's start so the view narrows
                // toward that side.
                constraintSet.connect(gliveMediaViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                // The animation starts at the full container width, not at the view's current
                // width. For example, with 1080 px it runs from 1080 to 756.
                originWidth = containerWidth;
                endWidth = (int) (containerWidth * 0.7f);
            } else {
                // When growing, the start link is removed, and the width runs from the view's
                // measured width up to the container's.
                constraintSet.clear(gliveMediaViewId, ConstraintSet.START);
                originWidth = view.getMeasuredWidth();
                endWidth = containerWidth;
            }
            // If the measured width already equals the target, the constraint changes are not
            // applied at all.
            if (endWidth != view.getMeasuredWidth()) {
                constraintSet.applyTo(container);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(originWidth, endWidth);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        // Each frame writes the new width into the shared params and requests a
                        // layout.
                        lp.width = value;
                        view.requestLayout();
                    }
                });
                valueAnimator.start();
            }
        }
    }
}

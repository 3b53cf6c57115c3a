/*
 * Resizes a media view inside a ConstraintLayout, either at once through percent-width constraints
 * and new layout params, or by animating its width over 300 ms. In both paths isLeft picks the 70%
 * or the full-width result. hasMedia only affects the layout params set in the immediate path.
 * changeSize does nothing here.
 */
package com.dallevex.nimo.livingroom.utils.animator;

import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.livingroom.utils.ChatRoomConstant;

public class ChatRoomMediaAnimator implements IChangeSize {
    private View mediaView;
    private ConstraintLayout container;

    public ChatRoomMediaAnimator(ConstraintLayout container, View mediaView) {
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    public void changeSizeAndLayout(boolean hasMedia, boolean useLayout, boolean isLeft) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mediaView.getLayoutParams();

        if (lp == null) {
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(container);
        int id = mediaView.getId();
        int targetWidth = 0;
        int sourceWidth = 0;
        set.clear(id, ConstraintSet.END);
        if (useLayout) {
            if (isLeft) {
                set.constrainPercentWidth(id, ChatRoomConstant.LANDSCAPE_WIDTH_RATIO);
            } else {
                set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.constrainPercentWidth(id, 1.0f);
            }
            set.applyTo(container);
            // In ConstraintLayout a width of 0 means match constraint. With media, the width
            // follows the percent constraint set above and the height fills the parent; without
            // media, the view spans the parent and wraps its content.
            lp.width = hasMedia ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = hasMedia ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int parentWidth = container.getMeasuredWidth();

            // The animated path ignores hasMedia. With isLeft the view shrinks from the parent
            // width to 70% of it, for example from 1080 to 756; otherwise it grows from its
            // measured width to the parent width.
            if (isLeft) {
                sourceWidth = parentWidth;
                targetWidth = (int) (parentWidth * ChatRoomConstant.LANDSCAPE_WIDTH_RATIO);
            } else {
                sourceWidth = mediaView.getMeasuredWidth();
                targetWidth = parentWidth;
            }

            // Skips the animation when the view is already at the target width; measured widths
            // are 0 before the first layout pass.
            if (targetWidth == mediaView.getMeasuredWidth()) {
                return;
            }

            set.applyTo(container);
            ValueAnimator va = ValueAnimator.ofInt(sourceWidth, targetWidth);
            va.setDuration(300);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    lp.width = (Integer) valueAnimator.getAnimatedValue();
                    mediaView.requestLayout();
                }
            });
            va.start();
        }
    }

    @Override
    public void changeSize(boolean hasMedia, boolean isLeft) {
    }
}

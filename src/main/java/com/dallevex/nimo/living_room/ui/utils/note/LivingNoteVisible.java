/*
 * Static helpers that build show/hide animators for live-room nodes and switch fragment
 * visibility. Each animator fades alpha between 0 and 1, and the slide variants add a translation
 * by the view's full width or height. The caller receives an unstarted ObjectAnimator with no
 * target and must give it one and start it. An optional OnVisibleChangedListener reports the final
 * state. setFragmentVisible stores the flag on the node, then shows or hides the fragment through
 * a transaction, and falls back to the view's visibility when no manager is available.
 */
package com.dallevex.nimo.living_room.ui.utils.note;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.utils.CommonUtil;

/**
 * @description: 通用隐藏工具类，提供多种形式的动效
 */
public abstract class LivingNoteVisible {

    /**
     * 创建隐藏或者显示的动画
     */
    public static Animator createAlphaAnimator(final boolean visible, @Nullable final OnVisibleChangedListener listener) {
        // 150 ms fade: from 0 to 1 when showing, from 1 to 0 when hiding.
        Animator animator = new ObjectAnimator();
        animator.setDuration(150);
        ((ObjectAnimator)animator).setValues(
                PropertyValuesHolder.ofFloat(View.ALPHA, (visible ? 0.0F : 1.0f), (visible ? 1.0f : 0.0F))
        );
        if (listener != null) {
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reports only at the end. Cancelling an Animator also calls onAnimationEnd,
                    // which is why NodeAnimator removes listeners before cancelling.
                    listener.onVisibleChanged(visible);
                }
            });
        }
        return animator;
    }

    private static boolean isActivityGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * show drives the transaction, while visible is only stored on the node, so the two can
     * differ. The flag is set before the activity check, so it changes even when no UI change
     * follows.
     */
    public static void setFragmentVisible(boolean show, boolean visible, Fragment fragment, ILivingNode node) {
        node.setVisibleFlag(visible);
        FragmentActivity activity = fragment.getActivity();
        // A null activity does not stop the call; only a finishing or destroyed one does.
        if (activity != null && isActivityGone(activity)) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null){
                if (show) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }

                // Allowing state loss keeps the change from being refused after state is saved,
                // and returning here skips the view fallback.
                transaction.commitAllowingStateLoss();
                return;
            }
        }
        // Reached only when there is no fragment manager or transaction. Hiding here uses
        // INVISIBLE, which keeps the layout space, whereas a hide transaction makes the view GONE.
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }


    public interface OnVisibleChangedListener {
        void onVisibleChanged(boolean visible);
    }

    public static Animator createVerticalSlide(View wrapperView, boolean visible, @Nullable final OnVisibleChangedListener listener) {
        return createVerticalSlideInternal(wrapperView, visible, listener, false);
    }

    private static Animator createHorizontalSlideInternal(View wrapperView, final boolean visible, final OnVisibleChangedListener listener, boolean rightToleft, long animDuration) {
        // 执行水平方向的位移动画
        float wrapperWidth = wrapperView.getWidth() == 0 ?
                wrapperView.getMeasuredWidth() : wrapperView.getWidth();
        // When neither the laid-out nor the measured width is positive, the view is measured with
        // unspecified specs (0 means UNSPECIFIED with size 0).
        if (0.0f >= wrapperWidth) {
            wrapperView.measure(0, 0);
            wrapperWidth = wrapperView.getMeasuredWidth();
        }
        ObjectAnimator animator = new ObjectAnimator();
        PropertyValuesHolder vh1 = PropertyValuesHolder.ofFloat(View.ALPHA, (visible ? 0.0f : 1.0f), (visible ? 1.0f : 0.0f));
        PropertyValuesHolder vh2 = null;
        // If the width is still zero, only the fade is applied.
        if (0.0f < wrapperWidth) {
            float offset = wrapperWidth;
            // 根据布局方向与是否反向决定位移方向
            if (rightToleft ? CommonUtil.isLayoutRtl() : !CommonUtil.isLayoutRtl()) {
                offset = -offset;
            }
            vh2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, (visible ? -offset : 0.0f), (visible ? 0.0f : offset));
        }
        if (vh2 != null) {
            animator.setValues(vh1, vh2);
        } else {
            animator.setValues(vh1);
        }

        animator.setDuration(animDuration);

        if (listener != null) {
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(visible);
                }
            });
        }
        return animator;
    }

    /**
     * 创建水平方向的位移+透明过度动画
     *
     * @param wrapperView 执行动画的容器
     * @param visible     当前动画的执行状态
     * @param listener   当前动画的执行结果监听
     */
    public static Animator createHorizontalSlide(View wrapperView, boolean visible, @Nullable final OnVisibleChangedListener listener) {
        // Uses a 400 ms default duration.
        return createHorizontalSlideWithDuration(wrapperView, visible, listener, 400);
    }


    /**
     * 创建水平方向的位移+透明过度动画
     *
     * @param wrapperView 执行动画的容器
     * @param visible     当前动画的执行状态
     * @param listener   当前动画的执行结果监听
     */
    public static Animator createHorizontalSlideWithDuration(View wrapperView, boolean visible, @Nullable final OnVisibleChangedListener listener, long animDuration) {
        return createHorizontalSlideInternal(wrapperView,visible,listener,false,animDuration);
    }

    /**
     * 创建水平反向方向的位移+透明过度动画
     *
     * @param wrapperView 执行动画的容器
     * @param visible     当前动画的执行状态
     * @param listener   当前动画的执行结果监听
     */
    public static Animator createReverseHorizontalSlide(View wrapperView, boolean visible, @Nullable final OnVisibleChangedListener listener) {
        return createReverseHorizontalSlideWithDuration(wrapperView, visible, listener,400);
    }

    /**
     * 创建水平反向方向的位移+透明过度动画
     *
     * @param wrapperView 执行动画的容器
     * @param visible     当前动画的执行状态
     * @param listener   当前动画的执行结果监听
     */
    public static Animator createReverseHorizontalSlideWithDuration(View wrapperView, boolean visible, @Nullable final OnVisibleChangedListener listener,long animDuration) {
        return createHorizontalSlideInternal(wrapperView,visible,listener,true,animDuration);
    }

    /**
     * 创建垂直反向方向的位移+透明过度动画
     *
     * @param wrapperView 执行动画的容器
     * @param visible     当前动画的执行状态
     * @param listener   当前动画的执行结果监听
     */
    public static Animator createReverseVerticalSlide(View wrapperView, boolean visible, @Nullable final OnVisibleChangedListener listener){
        return createVerticalSlideInternal(wrapperView,visible,listener,true);
    }

    /**
     * Measures the same way as the horizontal case, but ignores layout direction. Without
     * bottomToUp the offset is positive. Example: height 200 makes showing move from -200 to 0 and
     * hiding from 0 to 200.
     */
    private static Animator createVerticalSlideInternal(View wrapperView, final boolean visible, @Nullable final OnVisibleChangedListener listener, boolean bottomToUp){
        // 执行垂直方向的位移动画
        float wrapperHeight = wrapperView.getHeight() == 0 ?
                wrapperView.getMeasuredHeight() : wrapperView.getHeight();
        if (0.0f >= wrapperHeight) {
            wrapperView.measure(0, 0);
            wrapperHeight = wrapperView.getMeasuredHeight();
        }
        ObjectAnimator animator = new ObjectAnimator();
        PropertyValuesHolder vh1 = PropertyValuesHolder.ofFloat(View.ALPHA, (visible ? 0.0f : 1.0f), (visible ? 1.0f : 0.0f));
        PropertyValuesHolder vh2 = null;
        if (0.0f < wrapperHeight) {
            float offset = wrapperHeight;
            if (bottomToUp){
                offset = -offset;
            }
            vh2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, (visible ? -offset : 0.0f), (visible ? 0.0f : offset));
        }
        if (vh2 != null) {
            animator.setValues(vh1, vh2);
        } else {
            animator.setValues(vh1);
        }

        // Vertical slides always last 150 ms; there is no duration parameter.
        animator.setDuration(150);
        if (listener != null) {
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Hiding reports at the start and showing at the end. Listeners therefore
                    // treat the node as hidden as soon as it starts leaving, and as visible only
                    // once it is fully in.
                    if (!visible){
                        listener.onVisibleChanged(visible);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (visible){
                        listener.onVisibleChanged(visible);
                    }
                }
            });
        }
        return animator;
    }

}

/*
 * Base fragment for live-room overlays that behave as nodes whose visibility can change with an
 * animation. setNodeVisible passes the change to LivingNoteVisible, and onCreateAnimator builds
 * the transaction animator through a NodeAnimator, calling the start and end hooks. The class also
 * holds one guide popup, shown above or below an anchor only when none is already showing. The
 * popup is dismissed and dropped whenever the node is hidden.
 */
package com.dallevex.nimo.livingroom.activity.fragment.base;

import android.animation.Animator;
import android.view.View;

import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.widget.GuidePop;

import huya.com.libcommon.CommonApplication;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class LivingRoomNoteAnimatorFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R> implements ILivingNode {

    protected GuidePop guidePop;//引导弹窗


    /**
     * Turned on or off through setAnimatorEnabled; its createAnimator receives the view, this
     * fragment and the add flag.
     */
    private NodeAnimator nodeAnimator = new NodeAnimator();

    /**
     * Empty by default; subclasses override these to react when a node animation starts or ends.
     */
    protected void onNodeAnimationStart() {
    }

    protected void onNodeAnimationEnd() {
    }

    @Override
    public void setNodeVisible(boolean showOrHide, boolean withAnimation) {
        LivingNoteVisible.changeNodeVisible(showOrHide, withAnimation, this, this);
        // Called after the change is requested, so hiding a node always dismisses and clears the
        // guide popup.
        handleVisibility(showOrHide);
    }

    @Override
    public boolean isNodeVisible() {
        // Node state maps directly onto the fragment's own visible and hidden state.
        return isVisible();
    }

    @Override
    public boolean isNodeHidden() {
        return isHidden();
    }

    @Override
    public String getNodeTag() {
        return getTag();
    }

    @Override
    public boolean isNodeLocked() {
        return false;
    }

    @Override
    public Animator createNodeAnimator(View target, boolean show) {
        // The default animator ignores the target view and passes null as its second argument.
        return LivingNoteVisible.createDefaultAnimator(show, null);
    }


    @Override
    public void setAnimatorEnabled(boolean animator) {
        nodeAnimator.setEnabled(animator);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean isAdd, int nextAnim) {
        // Without a view there is nothing to animate, so the superclass decides.
        if (getView() == null) {
            return super.onCreateAnimator(transit, isAdd, nextAnim);
        }
        // Passes the transaction direction, so an entering fragment gets the show animation and an
        // exiting one the hide animation; null means no animation.
        final Animator animator = nodeAnimator.createAnimator(getView(), this, isAdd);
        if (animator != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onNodeAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onNodeAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return animator;
    }


    public void handleVisibility(boolean show) {
        if (!show) {
            dismissGuidePop();
            // Cleared so the next show call builds a fresh popup.
            guidePop = null;
        }
    }

    public void showGuidePopByResId(View anchor, int resId, int width, int yOffset) {
        // A popup that is still showing keeps its text and position. The string is resolved
        // through the application context, while the popup itself uses the fragment's context.
        if (guidePop == null || !guidePop.isShowing()) {
            String hintText = CommonApplication.getContext().getString(resId);
            guidePop = new GuidePop(getContext(), hintText, width);
            guidePop.showAbove(anchor, yOffset);
        }
    }

    public void showGuidePop(View anchor, String hintText, int width, int yOffset) {
        if (guidePop == null || !guidePop.isShowing()) {
            guidePop = new GuidePop(getContext(), hintText, width);
            // Same guard as showGuidePopByResId, but the popup is placed below the anchor instead
            // of above it.
            guidePop.showBelow(anchor, yOffset);
        }
    }

    public void dismissGuidePop() {
        if (guidePop != null) {
            guidePop.dismiss();
        }
    }


}

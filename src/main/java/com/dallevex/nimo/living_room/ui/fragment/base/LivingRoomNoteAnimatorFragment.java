/*
 * Base fragment that acts as an ILivingNode whose visibility is driven through LivingNoteVisible.
 * Fragment transitions get their animators from a NodeAnimator, and this class's own node animator
 * is an alpha animation. Node visibility and destroyed state are read from the fragment's own
 * state, and hiding the node dismisses any guide popup. Subclasses can react through the animation
 * start and end hooks and show one guide popup at a time.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.StringRes;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.GuidePop;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.libcommon.CommonApplication;

/**
 *
 * 类描述：认知Fragment。
 */
public abstract class LivingRoomNoteAnimatorFragment<T, R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, R>
        implements ILivingNode {

    /**
     * Only one popup is kept; showGuidePop replaces it only when none is showing, and hiding the
     * node drops it.
     */
    protected GuidePop guidePop;

    private ILivingNode.NodeAnimator nodeAnimator = new ILivingNode.NodeAnimator();

    public boolean isNodeExcluded() {
        return false;
    }

    @Override
    public boolean isNodeVisible() {
        return isVisible();
    }

    public void setNodeAnimatorEnabled(boolean enabled) {
        nodeAnimator.setEnabled(enabled);
    }

    @Override
    public boolean isDestroyed() {
        // Counts as destroyed once detached or while being removed, before onDestroy runs.
        return isDetached() || isRemoving();
    }

    @Override
    public void setVisibleFlag(boolean visible) {
        // isNodeVisible reads the fragment's own state.
    }

    @Override
    public void setVisible(boolean visible, boolean aim) {
        updateNodeVisibility(visible, aim);
    }

    protected void onNodeAnimationStart() {

    }

    protected void onNodeAnimationEnd() {

    }

    @Override
    public void updateNodeVisibility(boolean nodeVisible, boolean animate) {
        // nodeVisible is passed for both flags and animate is not used; the popup is dismissed
        // only while a view exists.
        LivingNoteVisible.setFragmentVisible(nodeVisible, nodeVisible, this, this);
        if (getView() != null) {
            dismissGuideIfHidden(nodeVisible);
        }
    }

    public void dismissGuideIfHidden(boolean nodeVisible) {
        if (!nodeVisible) {
            dismissGuidePop();
            guidePop = null;
        }
    }

    public void dismissGuidePop() {
        if (guidePop != null) {
            guidePop.dismiss();
        }
    }

    @Override
    public String getNodeTag() {
        return getTag();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Without a view there is nothing to animate, so the default animator is returned.
        if (getView() == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // The animation direction follows the transaction: entering means animating towards
        // visible.
        boolean visibleToChange = enter;
        Animator animator = nodeAnimator.createAnimator(getView(), this, visibleToChange);
        // A null animator from the NodeAnimator means no animation and no hook calls.
        if (animator != null) {
            animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                    LivingRoomNoteAnimatorFragment.this.onNodeAnimationStart();
                }

                public void onAnimationEnd(Animator animation) {
                    LivingRoomNoteAnimatorFragment.this.onNodeAnimationEnd();
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        return animator;
    }

    @Override
    public Animator createNodeAnimator(View rootView, boolean viewToBeVisible) {
        // rootView is not used, and null is passed as the second argument.
        return LivingNoteVisible.createAlphaAnimator(viewToBeVisible, null);
    }

    public void showGuidePop(View anchor, @StringRes int resId, int guideStyle, int offset) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // A popup already showing is left in place, so a request made while one is up is dropped.
        if (guidePop == null || !guidePop.isShowing()) {
            String text = CommonApplication.getContext().getString(resId);
            guidePop = new GuidePop(getContext(), text, guideStyle);
            guidePop.showAtOffset(anchor, offset);
        }
    }
}

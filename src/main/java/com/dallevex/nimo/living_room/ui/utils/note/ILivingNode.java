/*
 * Contract for fragments placed in the live room, so a helper can check destruction and
 * visibility, show or hide them with or without animation, and group them by type and tag. The
 * nested NodeAnimator holds one animator per owner, and each new request replaces the previous
 * one.
 */
package com.dallevex.nimo.living_room.ui.utils.note;

import android.animation.Animator;
import android.view.View;

/**
 * @description: 添加到直播间里的fragment的接口
 */
public interface ILivingNode {

    /**
     * 该组件是否被销毁掉了
     */
    boolean isDestroyed();

    /**
     * 是否是显示状态
     */
    boolean isNodeVisible();

    /**
     * 设置隐藏/显示状态的标志
     */
    void setVisibleFlag(boolean visible);

    /**
     * 设置可见状态
     */
    void setVisible(boolean visible, boolean aim);

    /**
     * Forwards straight to setVisible, so implementers only need to provide setVisible.
     */
    default void updateNodeVisibility(boolean visible, boolean animate) {
        setVisible(visible, animate);
    }

    /**
     * 组件的类型
     */
    LivingNoteType getType();

    /**
     * @return 对应TAG
     */
    String getNodeTag();

    /**
     * 创建隐藏/显示动画
     * @param visible 表示输入的动画后的显示状态
     */
    Animator createNodeAnimator(View wrapperView, boolean visible);

    class NodeAnimator {
        private Animator animator = null;
        private boolean enabled = true;

        /**
         * A running previous animator loses its listeners before it is cancelled, so its end
         * callback cannot report a stale state. When disabled, this returns null and the caller
         * gets no animation.
         */
        public Animator createAnimator(View wrapperView, ILivingNode node, boolean visible) {
            // 取消上一个动画
            if (animator != null && animator.isRunning()) {
                animator.removeAllListeners();
                animator.cancel();
            }

            animator = enabled ? node.createNodeAnimator(wrapperView, visible) : null;
            return animator;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}

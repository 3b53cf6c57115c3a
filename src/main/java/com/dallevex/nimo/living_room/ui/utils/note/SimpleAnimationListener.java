package com.dallevex.nimo.living_room.ui.utils.note;

import android.animation.Animator;

/**
 * @description: 动画监听的空实现，子类只重写需要的回调
 */
public abstract class SimpleAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

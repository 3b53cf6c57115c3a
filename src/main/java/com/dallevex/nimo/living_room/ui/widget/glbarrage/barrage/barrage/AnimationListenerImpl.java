/*
 * Turns GL animation end events into a per-row callback: each listener holds a weak reference to
 * the one barrage animation currently bound to it and passes that animation to onBarrageEnd.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;

import java.lang.ref.WeakReference;

public abstract class AnimationListenerImpl implements GLAnimationHolder.OnAnimationListener {
    private WeakReference<AbsBarrageRect.BarrageAnimation> animationRef = null;

    protected abstract void onBarrageEnd(AbsBarrageRect.BarrageAnimation animation);

    @Override
    public void onAnimationEnd(GLAnimation animation) {
        // Requires bindAnimation to have run first, because animationRef starts null.
        final AbsBarrageRect.BarrageAnimation a = animationRef.get();
        if (null != a) {
            onBarrageEnd(a);
        }
    }

    public void bindAnimation(AbsBarrageRect.BarrageAnimation animation) {
        // On rebinding, the previous animation's listener is cleared so it stops reporting to this
        // row.
        if (null != animationRef) {
            AbsBarrageRect.BarrageAnimation a = animationRef.get();
            if (null != a) {
                a.setListener(null);
            }
        }
        this.animationRef = new WeakReference<AbsBarrageRect.BarrageAnimation>(animation);
    }
}

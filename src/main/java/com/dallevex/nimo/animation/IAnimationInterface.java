/*
 * Contract for an animation player: play, pause, stop and reset controls, an event listener, and
 * the resources to play.
 */
package com.dallevex.nimo.animation;

import com.dallevex.nimo.gifteffect.IAnimationListener;

public interface IAnimationInterface {
    void play();

    void pause();

    void stop();

    void reset();

    void setAnimationListener(IAnimationListener listener);

    void setAnimationRes(AnimationRes animationRes);
}

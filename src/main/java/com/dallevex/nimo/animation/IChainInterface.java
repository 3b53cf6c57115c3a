/*
 * Contract for an animation chain: it takes resources and controls start, pause, stop and release.
 */
package com.dallevex.nimo.animation;

public interface IChainInterface {
    void start();

    void setAnimationRes(AnimationRes res);

    void stop();

    void pause();

    void release();
}

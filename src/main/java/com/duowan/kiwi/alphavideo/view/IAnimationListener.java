/*
 * Callbacks reporting player readiness and an animation's start, cancel, error and end.
 */
package com.duowan.kiwi.alphavideo.view;

public interface IAnimationListener {
    void onPlayerReady();

    void onAnimationStart();

    void onAnimationCancel();

    void onAnimationError(Exception ex);

    void onAnimationEnd();
}

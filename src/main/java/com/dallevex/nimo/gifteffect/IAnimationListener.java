package com.dallevex.nimo.gifteffect;

/**
 * Playback callbacks; GiftEffectView shows and hides its panels on start and end.
 */
public interface IAnimationListener {

    /**
     * The effect's resource is loaded and about to play; listeners that show nothing before the
     * start need not handle it.
     */
    default void onAnimationPrepare() {
    }

    /**
     * The effect could not be played.
     */
    default void onAnimationFail() {
    }

    void onAnimationStart();

    void onAnimationRepeat();

    void onAnimationPause();

    void onAnimationResume();

    void onAnimationCancel();

    void onAnimationEnd();
}

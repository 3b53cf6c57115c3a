package com.dallevex.nimo.gifteffect;

/**
 * Playback callbacks; GiftEffectView shows and hides its panels on start and end.
 */
public interface IAnimationListener {

    void onAnimationStart();

    void onAnimationRepeat();

    void onAnimationPause();

    void onAnimationResume();

    void onAnimationCancel();

    void onAnimationEnd();
}

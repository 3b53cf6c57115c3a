/*
 * Stand-in for the streamer's effect-player listener (com.dallevex.nimogameassist.openlive.animation),
 * the callbacks of the mp4/Lottie effect renderer that NiMoAwesomeAnimationView stands in for. Its
 * two callers implement two sets of names (the enter-room row: onPrepared ... onError; the gift
 * effect panel: onAnimationStart ... onAnimationLoopEnd), so every callback is a default no-op.
 */
package com.dallevex.nimogameassist.openlive.animation;

public interface IAnimationListener {

    default void onPrepared() {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onEnd() {
    }

    default void onError() {
    }

    default void onAnimationStart() {
    }

    default void onAnimationRepeat() {
    }

    default void onAnimationCancel() {
    }

    default void onAnimationEnd() {
    }

    default void onAnimationUpdate() {
    }

    default void onAnimationLoopEnd() {
    }
}

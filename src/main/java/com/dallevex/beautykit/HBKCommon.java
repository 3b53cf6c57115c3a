package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * Shared enums, passed to the engine by ordinal.
 */
public class HBKCommon {

    public enum HBKAnimationInterpolation {
        HBKAnimationInterpolationLinear,
        HBKAnimationInterpolationEaseIn,
        HBKAnimationInterpolationEaseOut,
        HBKAnimationInterpolationEaseInOut
    }

    public enum HBKSceneAnimationState {
        HBKAnimStart,
        HBKAnimPlaying,
        HBKAnimEnd
    }
}

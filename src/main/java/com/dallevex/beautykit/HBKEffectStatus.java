package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * The state of an effect, by the ordinal the engine reports.
 */
public enum HBKEffectStatus {
    HBKEffectStatusIdle,
    HBKEffectStatusActive,
    HBKEffectStatusPlaying,
    HBKEffectStatusFinished
}

package com.dallevex.beautykit;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * The face beautify effect (sharpness, dark circles, nasolabial folds); it keeps the intensity set
 * for each.
 */
public class HBKFaceBeautifyWrapEffect {

    public enum HBKFaceBeautifyEffect {
        HBKFaceBeautifyEffectSharpness,
        HBKFaceBeautifyEffectDarkCircle,
        HBKFaceBeautifyEffectNasolabialFolds
    }

    private final Map<HBKFaceBeautifyEffect, Float> intensities = new EnumMap<>(HBKFaceBeautifyEffect.class);

    public void activate() {
    }

    public void reset() {
        intensities.clear();
    }

    public void setRenderGroup(int group) {
    }

    public void setEffectIntensity(HBKFaceBeautifyEffect type, float intensity) {
        intensities.put(type, intensity);
    }
}

package com.dallevex.beautykit;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * The colour adjustment effect; it keeps the intensity set for each adjustment.
 */
public class HBKColorFilterAdjustEffect {

    public enum HBKColorAdjustType {
        HBKColorAdjustTypeContrast,
        HBKColorAdjustTypeHue,
        HBKColorAdjustTypeSaturation,
        HBKColorAdjustTypeBalance,
        HBKColorAdjustTypeTemperature
    }

    private final Map<HBKColorAdjustType, Float> intensities = new EnumMap<>(HBKColorAdjustType.class);

    public void setEffectIntensity(HBKColorAdjustType type, float intensity) {
        intensities.put(type, intensity);
    }
}

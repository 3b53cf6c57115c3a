package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A colour filter loaded from an effect config, at a strength.
 */
public class HBKCommonFilterEffect {

    /** The code an effect package lists for this kind of effect. */
    public static final int EFFECT_CODE = 1;

    private float strength;

    public static int effectCode() {
        return EFFECT_CODE;
    }

    public void activate() {
    }

    public void reset() {
        strength = 0f;
    }

    public void loadEffectConfig(String path) {
    }

    public void setRenderGroup(int group) {
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }
}

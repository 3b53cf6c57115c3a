package com.dallevex.nimogameassist.beauty.model;

/**
 * The range a beauty effect's 0..1 strength is mapped into: min + (max - min) * strength.
 * The default range 0..1 leaves the strength as it is.
 */
public class BeautRangeModel {
    private float min = 0f;
    private float max = 1f;

    public BeautRangeModel() {
    }

    public BeautRangeModel(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}

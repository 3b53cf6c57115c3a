package com.duowan.taf.jce.dynamic;

/**
 * A float.
 */
public class FloatField extends JceField {

    private final float data;

    FloatField(int tag, float data) {
        super(tag);
        this.data = data;
    }

    public float get() {
        return data;
    }
}

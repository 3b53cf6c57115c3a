/*
 * A fixed set of four named int constants built like an enum: each constant has a value from 0 to
 * 3, and toString gives its name, so PREVIEW.getValue() is 1 and PREVIEW.toString() is "PREVIEW".
 */
package com.calnorel.wup.nimo_buss;

public final class PreviewType {
    private static PreviewType[] values;
    public static final PreviewType NO_PREVIEW;
    public static final PreviewType ONLY_SIGNED;
    public static final PreviewType ONLY_WHITE_LIST;
    public static final PreviewType PREVIEW;
    private String name;
    private int value;

    static {
        // The array must exist before any constructor runs, because each constructor stores its
        // instance at its index.
        PreviewType.values = new PreviewType[4];
        NO_PREVIEW = new PreviewType(0, 0, "NO_PREVIEW");
        PREVIEW = new PreviewType(1, 1, "PREVIEW");
        ONLY_SIGNED = new PreviewType(2, 2, "ONLY_SIGNED");
        ONLY_WHITE_LIST = new PreviewType(3, 3, "ONLY_WHITE_LIST");
    }

    private PreviewType(final int index, final int value, final String s) {
        this.name = new String();
        this.name = s;
        this.value = value;
        PreviewType.values[index] = this;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

package com.duowan.taf.jce.dynamic;

/**
 * A two-byte integer (INT2).
 */
public class ShortField extends JceField {

    private final short data;

    ShortField(int tag, short data) {
        super(tag);
        this.data = data;
    }

    public short get() {
        return data;
    }
}

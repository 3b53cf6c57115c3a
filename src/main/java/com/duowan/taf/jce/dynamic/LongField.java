package com.duowan.taf.jce.dynamic;

/**
 * An eight-byte integer (INT8).
 */
public class LongField extends JceField {

    private final long data;

    LongField(int tag, long data) {
        super(tag);
        this.data = data;
    }

    public long get() {
        return data;
    }
}

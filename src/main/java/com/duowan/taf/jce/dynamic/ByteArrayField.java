package com.duowan.taf.jce.dynamic;

/**
 * Raw bytes (SIMPLE_LIST), often a nested encoding.
 */
public class ByteArrayField extends JceField {

    private final byte[] data;

    ByteArrayField(int tag, byte[] data) {
        super(tag);
        this.data = data;
    }

    public byte[] get() {
        return data;
    }
}

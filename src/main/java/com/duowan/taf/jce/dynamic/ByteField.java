package com.duowan.taf.jce.dynamic;

/**
 * A one-byte integer (INT1).
 */
public class ByteField extends JceField {

    private final byte data;

    ByteField(int tag, byte data) {
        super(tag);
        this.data = data;
    }

    public byte get() {
        return data;
    }
}

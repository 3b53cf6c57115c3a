package com.duowan.taf.jce.dynamic;

/**
 * A four-byte integer (INT4).
 */
public class IntField extends JceField {

    private final int data;

    IntField(int tag, int data) {
        super(tag);
        this.data = data;
    }

    public int get() {
        return data;
    }
}

package com.duowan.taf.jce.dynamic;

/**
 * A nested struct's fields, in the order they were written.
 */
public class StructField extends JceField {

    private final JceField[] data;

    StructField(int tag, JceField[] data) {
        super(tag);
        this.data = data;
    }

    public JceField[] get() {
        return data;
    }
}

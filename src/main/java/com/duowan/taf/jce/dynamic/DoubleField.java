package com.duowan.taf.jce.dynamic;

/**
 * A double.
 */
public class DoubleField extends JceField {

    private final double data;

    DoubleField(int tag, double data) {
        super(tag);
        this.data = data;
    }

    public double get() {
        return data;
    }
}

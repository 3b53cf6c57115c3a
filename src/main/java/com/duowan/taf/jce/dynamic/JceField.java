package com.duowan.taf.jce.dynamic;

/**
 * One field decoded without knowing its struct: its tag, and in each subclass its value as the
 * wire type gave it.
 */
public abstract class JceField {

    private final int tag;

    JceField(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}

package com.duowan.taf.jce.dynamic;

/**
 * A list; each element carries tag 0.
 */
public class ListField extends JceField {

    private final JceField[] data;

    ListField(int tag, JceField[] data) {
        super(tag);
        this.data = data;
    }

    public JceField[] get() {
        return data;
    }
}

package com.duowan.taf.jce.dynamic;

/**
 * A map as its keys (tag 0) and values (tag 1), the value of key i at index i.
 */
public class MapField extends JceField {

    private final JceField[] keys;
    private final JceField[] values;

    MapField(int tag, JceField[] keys, JceField[] values) {
        super(tag);
        this.keys = keys;
        this.values = values;
    }

    public JceField[] getKeys() {
        return keys;
    }

    public JceField getKey(int i) {
        return keys[i];
    }

    public JceField getValue(int i) {
        return values[i];
    }
}

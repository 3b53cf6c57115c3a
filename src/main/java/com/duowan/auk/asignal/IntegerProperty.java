package com.duowan.auk.asignal;

/**
 * A Integer value with a default and a name.
 */
public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(Integer defaultValue, String mark) {
        super(defaultValue, mark);
    }
}

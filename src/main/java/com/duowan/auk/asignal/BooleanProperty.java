package com.duowan.auk.asignal;

/**
 * A Boolean value with a default and a name.
 */
public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(Boolean defaultValue, String mark) {
        super(defaultValue, mark);
    }
}

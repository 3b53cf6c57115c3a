package com.duowan.auk.asignal;

/**
 * A String value with a default and a name.
 */
public class StringProperty extends Property<String> {
    public StringProperty(String defaultValue, String mark) {
        super(defaultValue, mark);
    }
}

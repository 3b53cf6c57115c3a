package com.duowan.auk.asignal;

/**
 * A value with a default and a name, as the streaming libraries know it: the common Property under
 * the name these libraries import.
 */
public class Property<T> extends huya.com.libcommon.property.Property<T> {
    public Property(T defaultValue, String mark) {
        super(defaultValue, mark);
    }
}

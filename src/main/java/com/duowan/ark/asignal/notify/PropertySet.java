/*
 * Holds a previous and a current value; the empty constructor leaves both null.
 */
package com.duowan.ark.asignal.notify;

@Deprecated
public class PropertySet<T> {
    public T mOldValue;
    public T mValue;

    public PropertySet(T old, T value) {
        this.mOldValue = old;
        this.mValue = value;
    }

    public PropertySet() {
    }
}

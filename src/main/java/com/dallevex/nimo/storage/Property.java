/*
 * Holds one value under a key, with synchronized get and store, and reports whether a set changed
 * it.
 */
package com.dallevex.nimo.storage;

public abstract class Property<T> {

    protected String key;
    private Object value;
    private Object target;

    public Property(Object target, String key) {
        this.key = key;
        // The constructor argument becomes the starting value.
        this.target = target;
        storeValue(target);
    }

    private synchronized void storeValue(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public synchronized T getValue() {
        return (T) value;
    }

    protected boolean isEqual(Object a, Object b) {
        // Two values are equal when both are null or when equals says so; a null current value
        // against a non-null new one counts as different.
        return a == null && b == null || a != null && a.equals(b);
    }

    public boolean setValue(Object value) {
        if (isEqual(this.value, value)) {
            return false;
        }
        storeValue(value);
        return true;
    }

    public boolean setValueForced(Object value, boolean force) {
        // force stores even an equal value and returns true; for example, setting 5 over 5 returns
        // true here but false through setValue.
        if (force) {
            storeValue(value);
            return true;
        }
        return setValue(value);
    }
}

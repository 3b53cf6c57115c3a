/*
 * Adds persistence to Property. set and update write through saveValue only when the base class
 * reports a change. Subclasses supply loadValue and saveValue, and call initValue from their
 * constructor to seed the value from storage.
 */
package com.dallevex.nimogameassist.udb.property;

import com.dallevex.nimogameassist.core.util.Property;

public abstract class Preference<T> extends Property<T> {
    protected Class<T> valueType;

    public Preference(T defaultVal, String key, Class<T> clz) {
        super(defaultVal, key);
        this.valueType = clz;
    }

    @Override
    public boolean set(T newValue) {
        if (super.set(newValue)) {
            saveValue(key, newValue);
            return true;
        }
        return false;
    }

    @Override
    public boolean update(T newValue) {
        // true is returned whether or not the value changed; storage is written only on a reported
        // change.
        if (super.update(newValue)) {
            saveValue(key, newValue);
        }
        return true;
    }

    public void setValue(T newValue) {
        set(newValue);
    }

    /** Stores the value and writes it even when it is unchanged. */
    public void save(T newValue) {
        set(newValue, true);
        saveValue(key, newValue);
    }

    protected void initValue(T defaultValue, String aKey) {
        // super.set is used so the freshly loaded value is not written straight back to storage.
        super.set(loadValue(aKey, defaultValue));
    }

    protected abstract T loadValue(String aKey, T defaultValue);

    protected abstract void saveValue(String aKey, T newValue);
}

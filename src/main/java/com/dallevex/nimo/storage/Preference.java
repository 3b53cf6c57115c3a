/*
 * Adds persistence to Property: the value is read from storage at construction and on reload, and
 * written to storage whenever a set changes it. Subclasses supply readValue and writeValue and use
 * the stored type to decode.
 */
package com.dallevex.nimo.storage;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class Preference<T> extends Property<T> {

    protected Context context;
    protected Type type;

    public Preference(Context context, Object defaultValue, String key, Class clazz) {
        super(defaultValue, key);
        // A Class is used directly as the Type, while the TypeToken constructor keeps generic
        // information such as a list's element type.
        this.type = clazz;
        this.context = context;
        // loadValue runs inside this constructor, so the subclass readValue is called before the
        // subclass constructor body runs.
        loadValue(defaultValue, key);
    }

    public Preference(Context context, Object defaultValue, String key, TypeToken type) {
        super(defaultValue, key);
        this.type = type.getType();
        this.context = context;
        loadValue(defaultValue, key);
    }

    protected abstract Object readValue(String key, Object def);

    protected abstract void writeValue(String key, Object value);

    @Override
    public boolean setValue(Object value) {
        // Writes only when the stored value changed; setting an equal value returns false and
        // skips storage.
        if (super.setValue(value)) {
            writeValue(key, value);
            return true;
        }
        return false;
    }

    @Override
    public boolean setValueForced(Object value, boolean force) {
        if (super.setValueForced(value, force)) {
            writeValue(key, value);
            return true;
        }
        return false;
    }

    public synchronized void reload() {
        // The current value serves as the default, so if reading yields nothing the value stays as
        // it is.
        loadValue(getValue(), key);
    }

    protected void loadValue(Object def, String key) {
        Object value = readValue(key, def);
        // Calls Property's setValue directly, so a loaded value is not written back to storage.
        super.setValue(value);
    }
}

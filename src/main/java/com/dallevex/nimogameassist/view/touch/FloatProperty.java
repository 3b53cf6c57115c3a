package com.dallevex.nimogameassist.view.touch;

import android.util.Property;

/**
 * A Property typed as Float. set() casts and unboxes, so a null value or a non-Float value throws.
 */
public abstract class FloatProperty<T> extends Property {

    public FloatProperty(String name) {
        super(Float.class, name);
    }


    /**
     * A type-specific variant of {@link #set(Object, Object)}.
     * Subclasses must implement this method.
     *
     * @param object The object on which the setter will be called.
     * @param value The value to set the property to.
     */
    public abstract void setFloatValue(T object, float value);

    public final void setBoxedValue(T object, Float value) {
        setFloatValue(object, value.floatValue());
    }

    @Override
    public void set(Object object, Object value) {
        setBoxedValue((T) object, (Float) value);
    }
}

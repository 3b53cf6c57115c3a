/*
 * Property delegates that keep a fragment's properties in its arguments bundle, keyed by the
 * property name. The two factory functions return the delegates. On the first write, a setter
 * creates the bundle and attaches it to the fragment, then stores the value through
 * putFragmentArgument, which picks the typed Bundle put from the value's runtime type. Both
 * delegates cast thisRef to Fragment, so using them on any other class throws ClassCastException.
 */
package com.dallevex.nimo.commons.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> fragmentArgumentDelegate(): ReadWriteProperty<Any?, T> = FragmentArgumentDelegate()

fun <T> fragmentNullableArgumentDelegate(): ReadWriteProperty<Any?, T?> = FragmentNullableArgumentDelegate()

fun Bundle.putFragmentArgument(key: String, value: Any?) {
    // Branch order matters: String is checked before CharSequence, Bundle before Parcelable since
    // a Bundle is Parcelable, and Parcelable before Serializable. Null and unlisted types such as
    // Double or IntArray throw, so setting null through the non-null delegate fails here.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}

/**
 * Keeps a fragment's property in its arguments under the property's name, so it survives the
 * fragment being recreated. Reading one that was never set throws.
 */
private class FragmentArgumentDelegate<T> : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val args = (thisRef as Fragment).arguments
        return args?.get(property.name) as T
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val fragment = thisRef as Fragment
        // Creating and attaching the bundle on first write lets later reads find the value.
        val args = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        args.putFragmentArgument(property.name, value)
    }
}

/**
 * As FragmentArgumentDelegate, but a property never set reads as null, and setting null removes
 * it.
 */
private class FragmentNullableArgumentDelegate<T> : ReadWriteProperty<Any?, T?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return (thisRef as Fragment).arguments?.get(property.name) as T?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val fragment = thisRef as Fragment
        val args = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        // Removed rather than stored because putFragmentArgument throws on null.
        if (value == null) {
            args.remove(property.name)
        } else {
            args.putFragmentArgument(property.name, value)
        }
    }
}

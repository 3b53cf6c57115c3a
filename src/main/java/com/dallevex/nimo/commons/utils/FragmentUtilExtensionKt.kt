package com.dallevex.nimo.commons.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty

fun <T> fragmentArgumentDelegate(): ReadWriteProperty<Any?, T> = FragmentArgumentDelegate()

fun <T> fragmentNullableArgumentDelegate(): ReadWriteProperty<Any?, T?> = FragmentNullableArgumentDelegate()

fun Bundle.putFragmentArgument(key: String, value: Any?) {
    // Order matters: String before CharSequence, Bundle before Parcelable and Parcelable before
    // Serializable. A null value matches no branch and throws.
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

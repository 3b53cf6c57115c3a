/*
 * Gives callers one shared Gson instance, built on first access.
 */
package com.dallevex.mtp.clouddetect.utils

import com.google.gson.Gson

internal object DetectConstant {

    private val gsonLazy = lazy { Gson() }
    val gson
        get() = gsonLazy.value
}

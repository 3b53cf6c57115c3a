/*
 * Collects extras into a single Bundle that is created under a lock on first use. Every put method
 * writes into that same instance, which callers then read through bundle.
 */
package com.dallevex.nimo.ktx

import android.os.Bundle
import java.io.Serializable

class BundleParamsBuilder {
    val bundle: Bundle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createBundle()
    }

    private fun createBundle() = Bundle()

    fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
    }

    fun putSerializable(key: String, value: Serializable?) {
        bundle.putSerializable(key, value)
    }

    fun putString(key: String, value: String?) {
        bundle.putString(key, value)
    }
}

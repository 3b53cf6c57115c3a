/*
 * Collects event parameters into a lazily created string map; longs become decimal text and null
 * strings are stored as empty.
 */
package com.dallevex.nimo.data_track.datastats.ktx

class MapParamsBuilder {
   public val params: HashMap<String, String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HashMap<String, String>()
    }

    fun putLong(key: String, value: Long) {
        params.put(key, value.toString())
    }

    fun putString(key: String, value: String?) {
        params.put(key, value ?: "")
    }
}

/*
 * Stand-in for com.tencent.kuikly.core.nvi.serialization.json.JSONObject (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.nvi.serialization.json

/** A JSON object (working replacement over Android's org.json). */
class JSONObject internal constructor(internal val json: org.json.JSONObject) {

    constructor() : this(org.json.JSONObject())

    constructor(source: String) : this(org.json.JSONObject(source))

    fun put(key: String, value: Any?): JSONObject {
        json.put(key, unwrap(value))
        return this
    }

    fun has(key: String): Boolean = json.has(key)

    fun opt(key: String): Any? = wrap(json.opt(key))

    fun optString(key: String, fallback: String = ""): String = json.optString(key, fallback)

    fun optInt(key: String, fallback: Int = 0): Int = json.optInt(key, fallback)

    fun optLong(key: String, fallback: Long = 0L): Long = json.optLong(key, fallback)

    fun optDouble(key: String, fallback: Double = 0.0): Double = json.optDouble(key, fallback)

    fun optBoolean(key: String, fallback: Boolean = false): Boolean = json.optBoolean(key, fallback)

    fun optJSONObject(key: String): JSONObject? = json.optJSONObject(key)?.let { JSONObject(it) }

    fun optJSONArray(key: String): JSONArray? = json.optJSONArray(key)?.let { JSONArray(it) }

    fun keys(): Iterator<String> = json.keys()

    fun length(): Int = json.length()

    override fun toString(): String = json.toString()

    companion object {
        /** The JSON null value. */
        val NULL: Any = org.json.JSONObject.NULL

        internal fun wrap(value: Any?): Any? = when (value) {
            is org.json.JSONObject -> JSONObject(value)
            is org.json.JSONArray -> JSONArray(value)
            else -> value
        }

        internal fun unwrap(value: Any?): Any? = when (value) {
            is JSONObject -> value.json
            is JSONArray -> value.json
            null -> org.json.JSONObject.NULL
            else -> value
        }
    }
}

/*
 * Stand-in for com.tencent.kuikly.core.nvi.serialization.json.JSONArray (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.nvi.serialization.json

/** A JSON array (working replacement over Android's org.json). */
class JSONArray internal constructor(internal val json: org.json.JSONArray) {

    constructor() : this(org.json.JSONArray())

    constructor(source: String) : this(org.json.JSONArray(source))

    fun put(value: Any?): JSONArray {
        json.put(JSONObject.unwrap(value))
        return this
    }

    fun length(): Int = json.length()

    fun opt(index: Int): Any? = JSONObject.wrap(json.opt(index))

    fun optString(index: Int, fallback: String = ""): String = json.optString(index, fallback)

    fun optInt(index: Int, fallback: Int = 0): Int = json.optInt(index, fallback)

    fun optLong(index: Int, fallback: Long = 0L): Long = json.optLong(index, fallback)

    fun optJSONObject(index: Int): JSONObject? = json.optJSONObject(index)?.let { JSONObject(it) }

    override fun toString(): String = json.toString()
}

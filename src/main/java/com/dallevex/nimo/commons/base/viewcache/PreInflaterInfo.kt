/*
 * Layout id plus inflate mode for one pre-inflation request.
 */
package com.dallevex.nimo.commons.base.viewcache

class PreInflaterInfo(
    val resId: Int,
    val async: Boolean
) {
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PreInflaterInfo) return false

        if (resId != other.resId) return false
        if (async != other.async) return false

        return true
    }

    /**
     * Hashes both fields, matching equals, so a HashSet keeps one entry per id and mode; resId 5
     * with async true gives 31*5+1231 = 1386.
     */
    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + async.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreInflaterInfo(resId=$resId, async=$async)"
    }

}

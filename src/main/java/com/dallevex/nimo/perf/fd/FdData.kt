/*
 * Holds one descriptor snapshot: the count and the resolved link strings. Equality and hashing use
 * both fields.
 */
package com.dallevex.nimo.perf.fd

class FdData(val size: Int, val fdLink: List<Any>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FdData) return false

        if (size != other.size) return false
        // List equality is order-sensitive, so two snapshots with the same entries in a different
        // order are not equal.
        if (fdLink != other.fdLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size
        result = 31 * result + fdLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "FdData(size=$size, fdLink=$fdLink)"
    }
}

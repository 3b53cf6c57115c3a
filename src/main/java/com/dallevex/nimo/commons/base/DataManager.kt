/*
 * Keeps a map from DataKey to the Observable registered under it, which subclasses fill by
 * implementing preload. A key counts as expired when it is forced or when its last refresh is old
 * enough.
 */
package com.dallevex.nimo.commons.base

import android.os.Parcelable
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DataManager {
    private val holders: MutableMap<DataKey, DataHolder> = mutableMapOf()

    /**
     * Equality and hash use only key and the exact class. The refresh time and the forced flag are
     * left out, so a fresh key with the same string finds the stored holder.
     */
    open class DataKey(private val key: String) {
        private var lastRefreshTime: Long = 0
        private val forced = AtomicBoolean(false)

        // Expired when forced or older than five minutes
        open fun isExpired(): Boolean {
            return forced.get() || System.currentTimeMillis() - lastRefreshTime > 300000L
        }

        fun markRefreshed() {
            lastRefreshTime = System.currentTimeMillis()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DataKey
            if (key != other.key) return false
            return true
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    data class DataHolder(val dataKey: DataKey, val observable: Observable<*>)

    abstract fun preload(key: String, param: Parcelable?)

    /**
     * Replaces any holder under an equal key and stamps the refresh time on the key that was
     * passed in.
     */
    protected fun register(dataKey: DataKey, source: Observable<*>) {
        holders[dataKey] = DataHolder(dataKey, source)
        dataKey.markRefreshed()
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect the stored
     * holders directly.
     */
    protected fun getHolders(): MutableMap<DataKey, DataHolder> = holders

    open fun clearHolders() {
        holders.clear()
    }

}

/*
 * Tracks one splash request against an injected clock: start opens it with a deadline, updateType
 * records whether the reported type matches, and isPending holds only while open, matched and
 * before the deadline.
 */
package com.dallevex.nimo.ad.max

/** Lifecycle state for one MAX splash request. */
internal class MaxSplashSession(
    private val now: () -> Long,
) {
    private var pending = false
    private var deadlineMs = 0L
    private var typeMatched = false

    fun start(timeoutMs: Long) {
        pending = true
        deadlineMs = now() + timeoutMs
        typeMatched = false
    }

    val isPending: Boolean
        get() = typeMatched && pending && now() < deadlineMs

    fun extendDeadline(remainingMs: Long) {
        if (pending) deadlineMs = now() + remainingMs
    }

    /**
     * Returns true only for the first call after start.
     */
    fun tryClose(): Boolean {
        if (!pending) return false
        pending = false
        return true
    }

    val isClosed: Boolean
        get() = !pending

    fun updateType(type: Int?) {
        if (pending) typeMatched = type == 3
    }
}

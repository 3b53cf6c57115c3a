/*
 * Immutable record of one crash: when it happened in milliseconds, the crash type name and the
 * user id.
 */
package com.dallevex.nimo.volcanic

data class CrashData(
    val occurMillis: Long,
    val type: String,
    val uid: Long
)

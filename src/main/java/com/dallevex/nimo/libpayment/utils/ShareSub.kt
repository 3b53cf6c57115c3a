/*
 * Immutable holder of five sub values, any of which may be null.
 */
package com.dallevex.nimo.libpayment.utils

data class ShareSub(
    val sub1: String?,
    val sub2: String?,
    val sub3: String?,
    val sub4: String?,
    val sub5: String?
)

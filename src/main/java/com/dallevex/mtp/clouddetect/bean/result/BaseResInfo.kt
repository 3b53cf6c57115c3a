/*
 * Shared result fields; sampleTime defaults to the construction time in epoch milliseconds.
 */
package com.dallevex.mtp.clouddetect.bean.result

data class BaseResInfo(
        var sampleTime: Long = System.currentTimeMillis(),
        var sampleResCode: Int = 0,
        var dstIp: String = "",
        /*[error]标识*/
        var errorMessage: String = ""
)

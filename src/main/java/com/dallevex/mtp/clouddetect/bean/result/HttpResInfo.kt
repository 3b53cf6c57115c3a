/*
 * Pairs base fields with HTTP timing stages, response length, return code, headers, redirect count
 * and a run log.
 */
package com.dallevex.mtp.clouddetect.bean.result

data class HttpResInfo(
        val baseInfo: BaseResInfo,
        var firstPackTime: Long,
        var dnsTime: Long,
        var tcpConnectTime: Long,
        var totalTime: Long,
        var respLength: Long,
        var retCode: Int,
        var respHeader: String,
        var redirectCount: Int,
        var runLog: String
)

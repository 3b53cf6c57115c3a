/*
 * Pairs base fields with ping max, min and average times and loss rate as doubles, plus DNS and
 * total cost as longs.
 */
package com.dallevex.mtp.clouddetect.bean.result

data class PingResInfo(
        val baseInfo: BaseResInfo,
        var maxTime: Double,
        var minTime: Double,
        var avgTime: Double,
        var lossRate: Double,
        // PING会解析域名
        var dnsTime: Long,
        var costTime: Long
)

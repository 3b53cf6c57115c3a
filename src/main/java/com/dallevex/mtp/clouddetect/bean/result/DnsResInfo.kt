/*
 * Pairs the shared base fields with DNS cost, a server string and two IP strings.
 */
package com.dallevex.mtp.clouddetect.bean.result

data class DnsResInfo(
        val baseInfo: BaseResInfo,
        var costTime: Long,
        var dnsServers: String,
        var ip1: String,
        var ip2: String
)

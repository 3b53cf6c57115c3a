/*
 * Mutable UDP probe timings paired with the shared base result fields.
 */
package com.dallevex.mtp.clouddetect.bean.result

data class UdpResInfo(
    val baseInfo: BaseResInfo,
    var connectTime: Long,
    var sendTime: Long,
    var receiveTime: Long,
    var totalTime: Long
)

/*
 * Pairs base fields with TCP connect, send, receive and total times, each a mutable Long.
 */
package com.dallevex.mtp.clouddetect.bean.result

data class TcpResInfo(
        val baseInfo: BaseResInfo,
        /*发起连接耗时*/
        var connectTime: Long,
        /*发包耗时*/
        var sendTime: Long,
        /*收包耗时*/
        var receiveTime: Long,
        /*总耗时*/
        var totalTime: Long
)

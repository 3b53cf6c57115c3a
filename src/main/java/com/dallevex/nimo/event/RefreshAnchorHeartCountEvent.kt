package com.dallevex.nimo.event

/**
 * 刷新主播收到的亲密度值回调
 * @param heartCount 亲密度值
 */

data class RefreshAnchorHeartCountEvent(val heartCount: Int)

package com.dallevex.nimo.event.sendheart

import com.calnorel.wup.sendheartbase.GetSendHeartStatusRsp

/**
 * 亲密度状态信息
 * @param rsp 亲密度状态数据
 * @param justRefresh 是否只刷新数据，不做其他动作
 */
data class HeartStatusResponseEvent(val rsp: GetSendHeartStatusRsp, val justRefresh: Boolean)

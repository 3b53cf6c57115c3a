package com.dallevex.nimo.event.sendheart

import com.calnorel.wup.sendheartbase.ClaimSendHeartRsp

/**
 * 领取亲密度后返回请求
 * @param rsp 亲密度领取数据
 */
data class ClaimHeartResponseEvent(val rsp: ClaimSendHeartRsp)

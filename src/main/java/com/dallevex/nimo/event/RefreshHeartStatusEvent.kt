package com.dallevex.nimo.event

import com.calnorel.wup.sendheartbase.SendHeartStatus

/**
 * 亲密度赠送记录
 * @param heartStatus 历史记录
 * @param heartCount 亲密度
 */

data class RefreshHeartStatusEvent(val heartStatus:  ArrayList<SendHeartStatus>?,val heartCount: Int?)

package com.dallevex.nimo.event

/**
 * 请求用户登录保护的开关状态
 */
data class ReqLoginProtectionStatusEvent(val from: String)

package com.dallevex.nimo.event

/**
 * Description : 通知主页刷新昵称
 */
class RefreshNickNameEvent

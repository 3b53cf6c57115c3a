package com.dallevex.nimo.event

/**
 * Description : 语音房间信息页关闭事件类
 */

class VoiceMainInfoPageCloseEvent

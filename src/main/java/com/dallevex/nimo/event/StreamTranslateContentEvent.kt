package com.dallevex.nimo.event

/**
 * 流媒体翻译内容
 * param content 主播说的字
 * param time 主播说某一句字的时间Ts
 */
class StreamTranslateContentEvent(val content: String, val time: Long)

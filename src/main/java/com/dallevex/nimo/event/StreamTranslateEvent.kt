package com.dallevex.nimo.event

import com.calnorel.wup.translateservant.MpsTextDeliverNotice

/**
 * 流媒体翻译
 * param data 翻译内容
 */
class StreamTranslateEvent(val data: MpsTextDeliverNotice)

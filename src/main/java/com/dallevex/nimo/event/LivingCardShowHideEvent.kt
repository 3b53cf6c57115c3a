package com.dallevex.nimo.event

/**
 * 当前中间的卡片显示隐藏事件
 */
data class LivingCardShowHideEvent(val cardName: String, val show: Boolean) {


}

package com.dallevex.nimo.gift.api

/**
 * Description: 切换小时榜
 */
data class ShowHourRankEvent(val isHourRank : Boolean)

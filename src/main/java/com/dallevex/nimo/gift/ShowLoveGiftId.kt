package com.dallevex.nimo.gift

/**
 * <p>
 * 描述： 特殊显示浪漫爱礼物
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ShowLoveGiftId

package com.dallevex.nimo.businesscard.adapter

import androidx.annotation.DrawableRes

/**
 * 名片模块底部选项实体
 */
data class OptionBean(val cardId: CardPageId, @DrawableRes val imgResId: Int, val value: String)

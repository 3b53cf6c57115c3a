/*
 * Gift ordering options, each with an Int code from 0 to 2.
 */
package com.dallevex.nimo.gift

/**
 * <p>
 * 描述：礼物排序类型
 */
enum class SortType(val value: Int) {
    NORMAL(0),
    PRICE_ASC(1),
    PRICE_DESC(2),
}

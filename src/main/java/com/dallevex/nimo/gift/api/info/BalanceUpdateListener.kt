/*
 * Callback receiving one balance change as a BalanceType and its new Long value.
 */
package com.dallevex.nimo.gift.api.info

/**
 * Describe: 单一余额更新回调，type:余额类型，value:余额
 */

interface BalanceUpdateListener {
    fun onBalanceUpdated(type: BalanceType, value: Long)
}

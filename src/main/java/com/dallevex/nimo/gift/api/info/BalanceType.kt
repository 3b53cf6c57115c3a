package com.dallevex.nimo.gift.api.info

/**
 * Describe:
 * 餘额类型
 * Diamond : 钻石
 * Coin : 金币
 */

enum class BalanceType(val value: Int) {
    /**
     * Each entry carries an explicit int code that does not depend on declaration order.
     */
    Diamond(0),
    RDiamond(1),
    Coin(2),
    Chips(3),
    FCoin(4)
}

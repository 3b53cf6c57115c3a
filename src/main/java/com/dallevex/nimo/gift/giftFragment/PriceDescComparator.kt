/*
 * Orders GiftItems by descending price, mirroring PriceAscComparator. It derives each item's price
 * the same way and still places nulls last.
 */
package com.dallevex.nimo.gift.giftFragment

import com.calnorel.wup.nimobase.GiftItem

import java.util.Comparator

class PriceDescComparator : Comparator<GiftItem> {
    override fun compare(o1: GiftItem?, o2: GiftItem?): Int {
        var ret = 1
        if (o1 == null) {
            ret = 1
        } else if (o2 == null) {
            ret = -1
        } else if (o1 == o2) {
            ret = 0
        } else {
            val p1 = if (o1.iCostDiamond>0) o1.iCostDiamond else if (o1.iCostBean> 0) o1.iCostBean/100 else if (o1.iCostCoin> 0) o1.iCostCoin/1000 else o1.iFCoin / 100
            val p2 = if (o2.iCostDiamond>0) o2.iCostDiamond else if (o2.iCostBean> 0) o2.iCostBean/100 else if (o2.iCostCoin> 0) o2.iCostCoin/1000 else o2.iFCoin / 100
            if (p1 == p2) {
                ret = 0
            } else if (p1 >= p2) {
                ret = -1
            }
        }
        return ret
    }
}

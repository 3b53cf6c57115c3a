/*
 * Describes a daily check-in entry: whether the user checked in, a mutable red-point flag and an
 * optional status response. Equality and hashing start from the base class and then fold in these
 * three fields in the same order.
 */
package com.dallevex.nimo.repository.account.bean.mine

import com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusRsp

class MineNormalSignItemBean constructor(title: String, val hasCheckIn: Boolean, var showRedPoint: Boolean,
                                         var checkInStatusRsp: GetDailyCheckInStatusRsp?) : MineBaseItemBean(title){


    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + hasCheckIn.hashCode()
        result = 31 * result + showRedPoint.hashCode()
        // A null response contributes 0 to the hash.
        result = 31 * result + (checkInStatusRsp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MineNormalSignItemBean

        if (hasCheckIn != other.hasCheckIn) return false
        // showRedPoint can change after construction, which changes both equality and hash for a
        // bean already stored in a hash-based collection.
        if (showRedPoint != other.showRedPoint) return false
        if (checkInStatusRsp != other.checkInStatusRsp) return false

        return true
    }
}

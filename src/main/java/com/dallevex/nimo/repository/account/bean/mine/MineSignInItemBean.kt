/*
 * Pairs a title with a required new-user check-in status response, and extends the base class
 * equality and hashing with that response.
 */
package com.dallevex.nimo.repository.account.bean.mine

import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp

class MineSignInItemBean constructor(title: String, val rsp: GetNewUserCheckInStatusRsp) : MineBaseItemBean(title){

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + rsp.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MineSignInItemBean

        // Even when the base class comparison passes, the beans differ if the responses are
        // unequal under that type's equals.
        if (rsp != other.rsp) return false

        return true
    }
}

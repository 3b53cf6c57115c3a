/*
 * Holds one avatar string, and equality and hashing depend only on that avatar.
 */
package com.dallevex.nimo.repository.account.bean

data class FamilyTop3Bean constructor(val avatar: String){

    override fun hashCode(): Int {
        return avatar.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument also fails here, since null?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as FamilyTop3Bean

        if (avatar != other.avatar) return false

        return true
    }
}

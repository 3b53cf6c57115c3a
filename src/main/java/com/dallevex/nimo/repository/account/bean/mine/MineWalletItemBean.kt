/*
 * Carries a Long diamond balance under a title. The base class equality runs first, and then the
 * balances must match exactly.
 */
package com.dallevex.nimo.repository.account.bean.mine

 class MineWalletItemBean constructor( val diamond: Long,  title: String) :
        MineBaseItemBean(title) {

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Long.hashCode xors the high and low 32-bit halves. A balance of 5 hashes to 5, so the
        // result is 31 times the base hash plus 5.
        result = 31 * result + diamond.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MineWalletItemBean

        if (diamond != other.diamond) return false

        return true
    }
}

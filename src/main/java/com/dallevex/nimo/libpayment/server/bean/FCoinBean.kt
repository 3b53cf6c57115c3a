/*
 * Serializable holder for an account's balance fields, all kept as strings.
 */
package com.dallevex.nimo.libpayment.server.bean

import java.io.Serializable

data class FCoinBean(var useableBalance: String,
                     var accountType: String,
                     var freezeBalance: String) : Serializable {

    /**
     * Parses through Double and truncates toward zero, so "12.9" gives 12; a string that fails to
     * parse is logged and gives 0.
     */
    fun getUsableBalance(): Long {
        try {
            return useableBalance.toDouble().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}

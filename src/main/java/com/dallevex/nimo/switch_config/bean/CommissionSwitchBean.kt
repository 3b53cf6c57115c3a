/*
 * Holds commission and blue gem switch values that Gson fills from the snake_case keys named in
 * each SerializedName annotation. Integer flags start at 0, except the notify flag at 1, and both
 * date strings start empty. initDefaultValue sets nothing, so these field initializers are the
 * defaults.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommissionSwitchBean : IConfig(), Serializable {
    @SerializedName("close_commission_page")
    var closeCommissionPage = 0

    @SerializedName("close_commission_withdraw")
    var closeCommissionWithdraw = 0

    @SerializedName("show_commission_close_notify")
    val showCommissionCloseNotify = 1

    @SerializedName("close_commission_date")
    var closeCommissionDate = ""

    @SerializedName("close_bluegem")
    var closeBlueGem = 0

    @SerializedName("close_bluegem_date")
    var closeBlueGemDate = ""

    override fun initDefaultValue() {}

}

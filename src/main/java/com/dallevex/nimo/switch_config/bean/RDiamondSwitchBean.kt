/*
 * Gson-mapped, serializable switch with integer flags for closed tips and recharge closing, plus a
 * close date string; initDefaultValue leaves all three fields untouched.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RDiamondSwitchBean : IConfig(), Serializable {

    @SerializedName("show_closed_tips") var showClosedTips = 0
    @SerializedName("close_r_diamond_recharge") var closeRDiamondRecharge = 1
    @SerializedName("close_date") var closeDate = ""

    override fun initDefaultValue() {
    }

}

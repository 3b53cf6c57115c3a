/*
 * Holds the show_exchange_diamond integer flag read by Gson, defaulting to 0; initDefaultValue
 * sets nothing.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExchangeDiamondSwitchBean : IConfig(), Serializable {

    @SerializedName("show_exchange_diamond")
    var showExchangeDiamond: Int = 0

    override fun initDefaultValue() {

    }

}

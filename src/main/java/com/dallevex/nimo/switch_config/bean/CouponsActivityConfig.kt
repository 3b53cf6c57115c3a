/*
 * Holds a single url string that Gson reads from the "url" key; initDefaultValue sets nothing.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CouponsActivityConfig : IConfig(), Serializable {

    @SerializedName("url")
    var url : String = ""

    override fun initDefaultValue() {

    }
}

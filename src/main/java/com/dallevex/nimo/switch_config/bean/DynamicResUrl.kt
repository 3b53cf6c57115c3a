/*
 * Pairs a day and a night resource address read by Gson. getResDistNight picks one of them by the
 * night flag. isConfigValid accepts the pair only when both addresses are non-null and non-empty,
 * so callers can check it before choosing.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName
import com.dallevex.nimo.switch_config.bean.homestyle.IConfigValid
import com.dallevex.nimo.switch_config.bean.homestyle.IResDistNight

import java.io.Serializable

/**
 *  动态资源地址，区分日间/夜间
 */
data class DynamicResUrl(
        @SerializedName("day")
        val day: String?,
        @SerializedName("night")
        val night: String?) : Serializable, IResDistNight<String?>, IConfigValid {

    override fun isConfigValid(): Boolean {
        return day != null && night != null && day.isNotEmpty() && night.isNotEmpty()
    }

    override fun getResDistNight(night: Boolean): String? {
        // An invalid pair can return null or empty here.
        return if (night) this.night else day
    }


}

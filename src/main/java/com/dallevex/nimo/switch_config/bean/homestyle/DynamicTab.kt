/*
 * Pairs day and night details for one tab, picking one by night mode and validating both.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DynamicTab (@SerializedName("day") val day: DynamicTabDetail?,
                        @SerializedName("night") val night: DynamicTabDetail?
) : Serializable, IConfigValid, IResDistNight<DynamicTabDetail> {
    override fun getResDistNight(isNight: Boolean): DynamicTabDetail? {
        // Returns night when isNight is true, else day; either may be null.
        return if (isNight) night else day
    }

    override fun isConfigValid(): Boolean {
        // The && chain stops at the first null, so the !! calls are reached only with non-null
        // values.
        return  day != null && night != null &&
                day!!.isConfigValid() && night!!.isConfigValid()
    }
}

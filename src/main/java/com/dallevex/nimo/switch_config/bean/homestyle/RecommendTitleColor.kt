/*
 * Pairs day and night title colors, choosing one by night mode and validating both; it declares
 * its own getResDistNight rather than implementing IResDistNight.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

import com.google.gson.annotations.SerializedName

import java.io.Serializable

 data class RecommendTitleColor(@SerializedName("day") val day: TitleColor?,
                               @SerializedName("night") val night: TitleColor?
 ): Serializable, IConfigValid {

    fun getResDistNight(isNight: Boolean): TitleColor? {
        return if (isNight) night else day
    }

     override fun isConfigValid(): Boolean {
         // The ?: false fallbacks only apply to a null value, which the preceding null checks
         // already exclude.
         return day != null && night != null &&
                 day?.isConfigValid() ?: false && night?.isConfigValid() ?: false
     }
}

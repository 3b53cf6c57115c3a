/*
 * Bundles day and night assets for five bottom tabs and judges them usable only as a whole, via
 * the IConfigValid checks of each nested bean.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottomTabDynamicStyleBean (
        @SerializedName("homeIcon")
        val homeIcon: DynamicTab?,
        @SerializedName("discoveryIcon")
        val discoveryIcon: DynamicTab?,
        @SerializedName("followIcon")
        val followIcon: DynamicTab?,
        @SerializedName("messageIcon")
        val messageIcon: DynamicTab?,
        @SerializedName("meIcon")
        val meIcon: DynamicTab?,
) : IConfigValid, Serializable{
    /**
     * True only if all five tabs are non-null and each passes DynamicTab.isConfigValid, which
     * needs non-null day and night details whose three strings are all non-empty; e.g.
     * meIcon.night.animWebP = "" rejects the entire style.
     */
    override fun isConfigValid(): Boolean {
        return homeIcon != null &&
                discoveryIcon != null &&
                followIcon != null &&
                messageIcon != null &&
                meIcon != null &&
                homeIcon.isConfigValid() &&
                discoveryIcon.isConfigValid() &&
                followIcon.isConfigValid() &&
                messageIcon.isConfigValid() &&
                meIcon.isConfigValid()
    }
}

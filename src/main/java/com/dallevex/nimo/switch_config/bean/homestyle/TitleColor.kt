/*
 * Holds selected and unselected title color strings.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TitleColor (@SerializedName("selectColor") val selectColor: String?,
                       @SerializedName("unSelectColor") val unSelectColor: String?):
        IConfigValid, Serializable{
    override fun isConfigValid(): Boolean {
        // Valid only when both strings are non-null and non-empty; e.g. selectColor = "" has
        // length 0, which is not above 0, so the result is false.
        return selectColor != null && unSelectColor != null && selectColor?.length ?:0 > 0 &&
                unSelectColor?.length ?:0 > 0
    }
}

/*
 * Holds the selected, unselected and animated WebP image strings for one tab state.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DynamicTabDetail (@SerializedName("selectIcon") val selectIcon: String?,
                             @SerializedName("unSelectIcon") val unSelectIcon: String?,
                             @SerializedName("animWebP") val animWebP: String?): Serializable, IConfigValid{
    override fun isConfigValid(): Boolean {
        // The elvis binds tighter than >, so each test reads (length ?: 0) > 0; e.g. unSelectIcon
        // = "" gives 0, fails, and makes the whole result false.
        return selectIcon != null && unSelectIcon != null && animWebP != null && selectIcon?.length ?:0 > 0 &&
                unSelectIcon?.length ?:0 > 0 &&
                animWebP?.length ?:0 > 0
    }
}

/*
 * Extends ItemDataBean with Gson-mapped night icon, icon and jump URLs, each null when absent,
 * plus a position starting at 0.
 */
package com.dallevex.nimo.repository.account.bean

import com.google.gson.annotations.SerializedName

class DynamicMineItem : ItemDataBean() {

    @SerializedName("iconNightUrl")
    var iconNightUrl: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("jumpUrl")
    var jumpUrl: String? = null

    var position = 0
}

/*
 * Carries a clip tip's content, start and end times, show offset and comma-separated room types,
 * each filled by Gson from its annotated key. containsRoomType answers whether a numeric room type
 * appears in that list.
 */
package com.dallevex.nimo.switch_config.bean

import com.google.gson.annotations.SerializedName
import com.dallevex.nimo.utils.LogUtil

import java.io.Serializable

class GameClipTips : IConfig(), Serializable {
    @SerializedName("end_time")
    var endTime: Long = 0

    @SerializedName("show_time_offset")
    var showTimeOffset = 0

    @SerializedName("content")
    var content = ""

    @SerializedName("room_type")
    var roomType: String? = null

    @SerializedName("start_time")
    var startTime: Long = 0
    /**
     * Splits roomType on commas and compares each piece as text with type.toString(). For example,
     * "1,3" with type 3 gives true, but "1, 3" gives false because of the space. A null roomType
     * returns false.
     */
    fun containsRoomType(type: Long): Boolean {
        if (roomType != null) {
            LogUtil.debugWithTag(
                "GameClipTips",
                "Bright.clip " + roomType!!.split(",") + " " + roomType!!.split(
                    ","
                ).contains(type.toString())
            )
            return roomType!!.split(",").contains(type.toString())
        }
        return false
    }

    override fun initDefaultValue() {
    }
}

/*
 * Plain holder of three mutable lists exposed to Java as fields through @JvmField.
 */
package com.dallevex.nimo.repository.room_list.bean

class LiveTagHelper {
    @JvmField val liveTagList = ArrayList<LiveTagBean>()
    @JvmField val lcIdList = ArrayList<Int>()
    @JvmField val labelList = ArrayList<String>()
}

package com.dallevex.nimo.repository.room_list.bean

/**
 * Holds three lists, each empty on creation and never replaced, since they are val.
 */
class LiveTagHelper {
    val liveTagList = ArrayList<LiveTagBean>()
    val lcIdList = ArrayList<Int>()
    val labelList = ArrayList<String>()
}

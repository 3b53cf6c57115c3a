/*
 * Callbacks that pass preview window size, time refreshes, seeks and sticker-list visibility up to
 * the host.
 */
package com.duowan.live.anchor.uploadvideo.changehead

interface ChangeHeadListener {
    //窗口大小改变
    fun onLiveWindowSize(bottom: Int)
    //刷新时间
    fun onRefeshTime(reset: Boolean)
    //seek时间
    fun onSeekTime(timeMs: Long)
    //显示选择贴纸列表
    fun onShowStickerList(show: Boolean, id: Int)
}

package com.duowan.hyvideosdk.extrator

/**
 * Plain holder for a media read's results; fields default to zero, false or null, and any field an
 * extract path doesn't set keeps its default.
 */
class HYVideoEditMediaInfo {
        var duration: Long = 0L
        var width: Int = 0
        var height: Int = 0
        //是否竖屏, 主要适用Image和video
        var isPortrait: Boolean = false
        // 是否是图片 false代表是视频
        var isImg: Boolean = false

        var title: String? = null

        override fun toString(): String {
                return "HYVideoEditMediaExtractor(duration=$duration, width=$width, height=$height, isPortrait=$isPortrait, isImg=$isImg, title=$title)"
        }
}

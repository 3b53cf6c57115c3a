/*
 * Holds change-head state in process-wide static fields, which @JvmStatic exposes to Java as
 * static accessors; mode starts at -1 and the other fields at null.
 */
package com.duowan.live.anchor.uploadvideo.changehead

import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerInInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo

abstract class ChangeHeadConstant {
    companion object {
        @JvmStatic
        var mode: Int = -1
        @JvmStatic
        var clipInfo: ClipInfo? = null
        @JvmStatic
        var clipMsgInfo: ClipMsgInfo? = null
        @JvmStatic
        var stickerInfo: VideoStickerInInfo? = null
    }
}

/*
 * Holds one banner entry: a required top video and an optional bottom video, each stored with its
 * own sort number and read back only through the getters.
 */
package com.dallevex.nimo.room_list.ui.widget.hotvideobanner

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData
import com.calnorel.wup.nimo_buss.LiveVideoView

class HotVideoBannerData(topVideo: LiveVideoView,
                         tSort: Int,
                         bottomVideo: LiveVideoView?,
                         bSort: Int) : IBannerData {
    private var topVideo: LiveVideoView = topVideo
    private var topSort: Int = tSort
    /**
     * Null when the entry has only a top video, so callers of getBottomVideo must handle that
     * case.
     */
    private var bottomVideo: LiveVideoView? = bottomVideo
    private var bottomSort: Int = bSort

    fun getTopVideo():LiveVideoView{
        return topVideo
    }

    fun getTopSort():Int{
        return topSort
    }
    fun getBottomVideo():LiveVideoView?{
        return bottomVideo
    }
    fun getBottomSort():Int{
        return bottomSort
    }
}

/*
 * Keeps the track rows in a LinearLayout consistent after a deletion. removeTrackById removes one
 * data item from whichever TrackView child holds it and drops that row if it becomes empty. It
 * then calls resetTrackIds so that each remaining item's trackId equals its row's child index, and
 * each change is passed on to TimelineData.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track

import android.widget.LinearLayout
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.dallevex.svkit.edit.SvTimeline

abstract class TrackUtil {
    companion object {

        /**
         * 按id删除轨道数据；删除后轨道为空则移除该轨道，并重新设置其余轨道的trackId。
         * 返回被删除数据原来所在的trackId，未找到返回-1
         */
        fun removeTrackById(id: Int, mLLTrack: LinearLayout, editType: Int, timeLime: SvTimeline?): Int {
            // -1 means no item, and it is also the not-found result.
            if (id == -1) {
                return -1
            }
            var removeTrackID = -1
            var removeChildView = false

            //删除前先记录自身的trackId，待删除后，设置同级别其余图层的分布位置；
            val childCount = mLLTrack.childCount
            var i = 0
            while (i < childCount) {
                val child = mLLTrack.getChildAt(i)
                if (child is TrackView) {
                    val result = child.removeTrack(id)
                    // The first child that returns a result ends the scan, so at most one row is
                    // removed.
                    if (result != null) {
                        if (result.isRecord) {
                            child.resetFirstMove()
                        }
                        if (child.isTrackEmpty) {
                            mLLTrack.removeView(child)
                            removeChildView = true
                        }
                        removeTrackID = result.trackId
                        break
                    }
                }
                i++
            }
            if (removeChildView) {
                resetTrackIds(mLLTrack, editType, timeLime)
            }
            return removeTrackID
        }

        fun resetTrackIds(mLLTrack: LinearLayout, editType: Int, timeline: SvTimeline?) {
            val childCount = mLLTrack.childCount
            // i counts every child, TrackView or not, and empty rows are skipped. Example: after
            // the row at index 1 is removed, items of the old row 2 now sit at child 1 and get
            // trackId 1.
            for (i in 0 until childCount) {
                val child = mLLTrack.getChildAt(i)
                if (child is TrackView) {
                    if (child.isTrackEmpty) {
                        continue
                    }
                    for (trackData in child.trackData) {
                        if (trackData.trackId != i) {
                            L.info("resetTrackViewData 原先的trackId = " + trackData.trackId + ",设置trackId=" + i)
                            trackData.trackId = i
                            // Only items whose trackId actually changed are sent to TimelineData.
                            TimelineData.instance().updateTrackId(trackData, editType, timeline)
                        }
                    }
                }
            }
        }

    }

}

/*
 * Snaps the edges of a dragged or clipped track onto the start and end of other tracks, or onto a
 * scroll-position point, once they come within a pixel threshold. A start call
 * (onLongAdsorptionStart, onClipAdsorptionStart or resetPoints) must first fill pointList and set
 * adsorptionIndex if the track already touches a point. During a drag, onMoveAdsorption either
 * holds the current snap through onMoveOut or finds a new one through onMoveIn,
 * findClosestPointIndex and adsorbToPoint. During a clip, adjustClipAdsorption does both and then
 * clamps to boundary, and all paths share adsorptionIndex.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track

import android.content.Context
import android.graphics.PointF
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util
import com.dallevex.live.utils.collections.ListEx

/**
 * 轨道拖动/裁剪时的吸附处理.
 */
class AdsorptionHelper {

    /**
     * Snap targets that each start call replaces: x is another track's startX and y its endX,
     * while the scroll point has x equal to y. The list is sorted by x, and adsorptionIndex
     * indexes into it.
     */
    private var pointList: ArrayList<PointF> = ArrayList()

    //距离（px）离目标点多远的时候触发吸附状态
    private var threshold = 5f

    //当前使用的吸附点在pointList中的下标，-1表示没有吸附
    private var adsorptionIndex = -1

    //裁剪时的边界（相邻轨道的端点或0/总长度）
    private var boundary = 0f

    /**
     * 查找相邻轨道：左侧取其前面相邻片段（终点最大者），右侧取其后面相邻片段（起点最小者）
     */
    private fun findAdjacentTrack(mTrackDataList: ArrayList<TrackData>, trackData: TrackData, isLeft: Boolean): TrackData? {
        // One pass keeps the best candidate so far. On the left side that is a track ending at or
        // before trackData.startX with the largest endX; on the right side, a track starting at or
        // after trackData.endX with the smallest startX. Returns null when no track lies on that
        // side.
        var leftTrackData: TrackData? = null
        for (otherTrackData in mTrackDataList) {
            if (otherTrackData === leftTrackData) {
                continue
            }
            if (isLeft) {
                //左侧关键点：otherTrackData.getEndX()，左侧只取最大的
                if (trackData.startX >= otherTrackData.endX && (leftTrackData == null || otherTrackData.endX > leftTrackData.endX)) {
                    leftTrackData = otherTrackData
                }
            }
            //右侧，关键点：otherTrackData.getStartX()，右侧只取最小的
            if (isLeft || trackData.endX > otherTrackData.startX
                || leftTrackData != null && otherTrackData.startX >= leftTrackData.startX
            ) {
                // On the left side every track stops here; on the right side a track is skipped
                // when it starts before trackData.endX or does not start earlier than the current
                // best.
                continue
            }
            leftTrackData = otherTrackData
        }
        return leftTrackData
    }

    /**
     * 拖动轨道时的吸附处理
     */
    fun onMoveAdsorption(context: Context, trackData: TrackData?, startX: Float, endX: Float, moveRight: Boolean): AdsorptionData {
        // At most one flag comes back true: adsorbedOut when an existing snap still holds,
        // adsorbedIn when a new snap was made. A null trackData returns both false and changes
        // nothing.
        val adsorptionData = AdsorptionData()

        if (trackData == null) {
            return adsorptionData
        }
        var moveOut = false
        var moveIn = false
        if (adsorptionIndex in 0 until pointList.size) {
            L.info(TAG, "onMoveAdsorption onMoveOut mAdsorptionIndex =" + adsorptionIndex)
            moveOut = onMoveOut(trackData, startX, endX, adsorptionIndex, pointList)
        } else {
            L.info(TAG, "onMoveAdsorption onMoveIn mAdsorptionIndex =" + adsorptionIndex)
            moveIn = onMoveIn(context, trackData, startX, endX, moveRight)
        }

        adsorptionData.adsorbedIn = moveIn
        adsorptionData.adsorbedOut = moveOut
        return adsorptionData
    }

    /**
     * 从已经吸附的情况下移动开的逻辑；
     * 返回值：true 代表仍然处于吸附状态（保持原有的位置）；false 代表已移开或未与吸附点对齐，使用传入的移动数据
     */
    private fun onMoveOut(trackData: TrackData, startX: Float, endX: Float, index: Int, pointList: ArrayList<PointF>): Boolean {
        var left: Float = startX
        var right: Float = endX
        var o = true
        // A snap is recognised by exact equality: the track's start on the point's end (p.y) or
        // its end on the point's start (p.x). Example with threshold 5, p.y = 100 and
        // trackData.startX = 100: an input startX of 103 keeps the track at 100 and returns true,
        // while 106 drops the snap and moves the track to 106.
        val p = pointList[index]
        if (trackData.startX == p.y) {
            if (Math.abs(startX - p.y) <= threshold) {
                left = trackData.startX
                right = trackData.endX
            } else {
                L.info(TAG, "onMoveOut..")
                adsorptionIndex = -1
                o = false
            }
        } else if (trackData.endX == p.x) {
            if (Math.abs(endX - p.x) <= threshold) {
                left = trackData.startX
                right = trackData.endX
            } else {
                L.info(TAG, "onMoveOut..")
                adsorptionIndex = -1
                o = false
            }
        } else {
            // The track no longer sits on the recorded point, so the move input is used. The index
            // is cleared so the next move can look for a new point.
            adsorptionIndex = -1
            o = false
        }
        trackData.startX = left
        trackData.endX = right
        return o
    }

    /**
     * 查找最近的吸附点，找到则吸附过去（宽度不变）。
     * 返回值：是否吸附对齐了
     */
    private fun onMoveIn(context: Context, trackData: TrackData, startX: Float, endX: Float, moveRight: Boolean): Boolean {
        val index = findClosestPointIndex(startX, endX, pointList, threshold)
        val recentPoint = if (index >= 0 && pointList.size > index) pointList[index] else null
        val o: Boolean = if (recentPoint != null) {
            adsorbToPoint(recentPoint, trackData, startX, endX, moveRight)
        } else {
            trackData.startX = startX
            trackData.endX = endX
            false
        }
        // Only a successful snap vibrates and records the index, so the next move goes through
        // onMoveOut instead.
        if (o) {
            //有吸附操作，则震动一下
            Util.vibrate(context, 30L)
            adsorptionIndex = index
        }
        L.info(TAG, "onMoveIn")
        return o
    }

    /**
     * 根据被吸附点（触发吸附的元素点），设置吸附后的结果值
     */
    private fun adsorbToPoint(recentPoint: PointF, trackData: TrackData, sX: Float, eX: Float, moveRight: Boolean): Boolean {
        var startX = sX
        var endX = eX
        // right is the gap from the track's end to the point's start, and left is the gap from its
        // start to the point's end. Example: edges 100..150 and point (153, 200) give right 3 and
        // left 100, so a rightward move snaps to 103..153 with width kept, while a leftward move
        // keeps the input and returns false.
        val right = recentPoint.x - endX
        val left = recentPoint.y - startX
        var hasAdsorption = false
        if (right > 0 && left > 0) {//从左往右撞，右吸附
            if (moveRight) {
                startX = recentPoint.x - (endX - startX)
                L.info(TAG, "------左->右吸附")
                endX = recentPoint.x
                hasAdsorption = true
            }
        } else if (right < 0 && left < 0) {//从右往左撞，左吸附
            if (!moveRight) {
                endX = endX - startX + recentPoint.y
                L.info(TAG, "------右->左吸附")
                startX = recentPoint.y
                hasAdsorption = true
            }
        } else if (right <= 0 && left >= 0) {//在轨道中间且与其它点较近，靠近哪个点吸附到哪个点；
            // Overlap case, also taken when right or left is zero: the track snaps to the nearer
            // side. Edges 100..150 and point (140, 160) give right -10 and left 60, so the end
            // moves to 140 and the start to 90.
            val length = endX - startX
            if (Math.abs(right) <= Math.abs(left)) {
                endX = recentPoint.x
                startX = endX - length
                L.info(TAG, "------中间->左吸附")
            } else {
                startX = recentPoint.y
                endX = startX + length
                L.info(TAG, "------中间->右吸附")
            }
            hasAdsorption = true
        } else {//其它非法点
            L.info(TAG, "未知移动状态：left $right,right $left,moveRight $moveRight")
        }
        trackData.startX = startX
        trackData.endX = endX

        return hasAdsorption
    }

    /**
     * 从列表中筛选出最接近的值，且该值必须要比minInterval小，否则返回-1
     */
    private fun findClosestPointIndex(startX: Float, endX: Float, pointList: ArrayList<PointF>, minInterval: Float): Int {
        // minDiff starts at minInterval, so the first point closer than minInterval is always
        // taken, and later ones only if strictly closer. diff is the smaller of the
        // end-to-point-start and start-to-point-end distances.
        var minDiff = minInterval
        val len = pointList.size
        var index: Int = -1
        var count = 0
        for (i in 0 until len) {
            val p: PointF = pointList[i]
            val leftOff: Float = p.x - endX
            val rightOff: Float = p.y - startX
            val diff = Math.min(Math.abs(leftOff), Math.abs(rightOff))
            if (diff < minInterval) {
                count++
                if (minDiff > diff) {
                    index = i
                    minDiff = diff
                }
                //已有两个以上的候选点，不再继续查找
                if (count > 1) {
                    // The scan stops at the second candidate. Example with minInterval 5 and diffs
                    // 3, 2, 1: index 1 is returned and the third point is never checked.
                    break
                }
            }
        }
        return index
    }

    /**
     * 裁剪时，根据已有的吸附点坐标range数据列表 和当前的位置信息，判断是否触发吸附 / 取消吸附（误差值之内算已吸附）
     * -- 吸附有震动；
     */
    fun adjustClipAdsorption(context: Context, trackData: TrackData, currentX: Float, isLeft: Boolean, first: Boolean): Float {
        L.info("onClipAdsorption....isLeft=$isLeft,first=$first")
        var adsorptionX: Float = currentX//默认的value值取传递数据

        var hasChangeAdsorption = false
        var j = 0
        if (adsorptionIndex in 0 until pointList.size) {
            // While snapped, the clipped edge stays on the point until currentX drifts more than
            // threshold away; then the snap is dropped and currentX is used. If the edge no longer
            // equals the point, currentX is used and the index is kept.
            val adsorbPoint = pointList[adsorptionIndex]
            val pointX = if (isLeft) trackData.startX else trackData.endX
            val p: Float = if (isLeft) adsorbPoint.y else adsorbPoint.x
            if (pointX == p) {
                if (Math.abs(p - currentX) <= threshold) {
                    adsorptionX = pointX
                } else {
                    //x值偏离量较大，点在移动，则清除掉当前的吸附状态。
                    adsorptionIndex = -1
                }
            }
        } else {
            var realP: PointF? = null
            val min = threshold
            for (i in pointList.indices) {
                val p = pointList[i]

                //跳过边界之外的点
                if (isLeft && p.y < boundary || !isLeft && p.x > boundary) {
                    continue
                }
                // rangeOffset is how far currentX lies past the point towards the track's inside.
                // A point matches when that offset is below threshold, or when currentX has
                // crossed it and it is a track range the edge does not already sit on; the last
                // match in list order wins. Example, left clip with threshold 5 and point (50,
                // 80): currentX 83 gives an offset of 3 and snaps to 80.
                val rangeOffset = if (isLeft) currentX - p.y else p.x - currentX
                if (rangeOffset >= 0 && rangeOffset < min || rangeOffset < 0 && p.x != p.y && (isLeft && trackData.startX != p.y || !isLeft && trackData.endX != p.x)) {
                    //如果满足条件 记录之
                    j = i
                    realP = p
                }
            }
            if (realP != null) {
                val value = if (isLeft) realP.y else realP.x
                adsorptionX = value
                hasChangeAdsorption = true
            }
        }
        if (hasChangeAdsorption) {
            adsorptionIndex = j
            //再振动
            if (!first) {
                Util.vibrate(context, 30)
                L.info(TAG, "震动：裁剪吸附")
            }
        }

        // Whatever was chosen above, the left edge ends at or after boundary and the right edge at
        // or before it.
        if (isLeft) {
            adsorptionX = Math.max(adsorptionX, boundary)
        } else {
            adsorptionX = Math.min(adsorptionX, boundary)
        }
        return adsorptionX
    }

    /**
     * 清除旧的集合，使得新拖动的轨道仅与其他轨道的头尾坐标有吸附；
     * <p>
     * 吸附点：其他轨道的头点和尾点，以及右边界点；
     */
    fun onLongAdsorptionStart(context: Context, mTrackDataList: ArrayList<TrackData>, trackData: TrackData, mScrollX: Float) {
        // Removes trackData (compared by equals) from the caller's mTrackDataList itself, then
        // collects every remaining track range plus the scroll point.
        L.info(TAG, "onLongAdsorptionStart....mScrollX=$mScrollX")
        //重新加入需要的范围吸附点/数据
        val list = ArrayList<PointF>()
        val iterator: MutableIterator<TrackData> = mTrackDataList.iterator()
        var hadTextColorWord = false
        var hasAdsorb = false
        while (iterator.hasNext()) {
            val otherTrackData = iterator.next()//正在移动的对象，在原集合中删除，不作为吸附点；
            if (trackData == otherTrackData) {
                iterator.remove()
                continue
            }
            val range = PointF(otherTrackData.startX, otherTrackData.endX)
            list.add(range)
            // hadTextColorWord flips back to false on the iteration after it was set, but
            // hasAdsorb stays true once set. As a result, hasAdsorb ends true whenever any
            // collected range has an end equal to either edge of trackData.
            if (!hadTextColorWord && (trackData.startX == range.x || trackData.startX == range.y || trackData.endX == range.x || trackData.endX == range.y)) {
                hadTextColorWord = true
                hasAdsorb = true
            } else {
                hadTextColorWord = false
            }
        }
        //添加右边界点 mScrollX pos
        val range = PointF(mScrollX, mScrollX)
        list.add(range)
        if (!hadTextColorWord && (trackData.startX == range.x || trackData.endX == range.y)) {
            hasAdsorb = true
        }
        // Sorting comes before updateAdsorptionIndex because the recorded index must refer to the
        // sorted list that is stored.
        sortPoints(list)
        updateAdsorptionIndex(trackData, list, hasAdsorb)
        pointList = list

        Util.vibrate(context, 30)
    }

    /**
     * 裁剪开始时，重新获取相邻轨道和右边界的吸附点，并确定裁剪边界；
     */
    fun onClipAdsorptionStart(mTrackDataList: ArrayList<TrackData>, trackData: TrackData, isLeft: Boolean, mScrollX: Float, mTotalLength: Int) {
        L.info("onClipAdsorptionStart....isLeft=$isLeft,mScrollX=$mScrollX")
        val list = ArrayList<PointF>()
        //当前点的左或右（看裁剪的是哪一侧）的最近轨道
        val adjacentTrack: TrackData? = findAdjacentTrack(mTrackDataList, trackData, isLeft)
        val range: PointF
        var hadColorWord = false
        // Without a neighbour, the clip may run to 0 on the left or to mTotalLength on the right,
        // and no track range is added. With a neighbour, boundary is the neighbour's near end, and
        // the edge counts as snapped when it already equals boundary.
        if (adjacentTrack == null) {
            //没有相邻轨道时，边界设置为0或mTotalLength
            boundary = if (isLeft) 0f else mTotalLength.toFloat()
        } else {
            range = PointF(adjacentTrack.startX, adjacentTrack.endX)
            list.add(range)
            //落点相邻的邻居点
            if (isLeft) {
                boundary = range.y
                //左侧绑定
                hadColorWord = trackData.startX == boundary
            } else {
                boundary = range.x
                //右侧绑定
                hadColorWord = trackData.endX == boundary
            }
        }

        val scrollRange = PointF(mScrollX, mScrollX)
        // The scroll point is a target only on the movable side of boundary: right of it for a
        // left clip, left of it for a right clip.
        if (isLeft && boundary < scrollRange.x || !isLeft && boundary > scrollRange.x) {
            list.add(scrollRange)
        }
        if (!hadColorWord) {
            hadColorWord = isLeft && trackData.startX == scrollRange.x || !isLeft && trackData.endX == scrollRange.y
        }
        sortPoints(list)
        updateAdsorptionIndex(trackData, list, hadColorWord)
        pointList = list
    }

    private fun sortPoints(pointList: MutableList<PointF>) {
        pointList.sortBy { it.x }
    }


    /**
     * 记录当前已吸附的吸附点下标；没有吸附时置为-1
     */
    private fun updateAdsorptionIndex(trackData: TrackData, pointList: List<PointF>, adsorption: Boolean) {
        // Picks the first point in list order that shares any coordinate with either edge of
        // trackData. When adsorption is false or the list is empty, the index becomes -1.
        if (adsorption && pointList.isNotEmpty()) {
            for (i in pointList.indices) {
                val p = pointList[i]
                if (trackData.startX == p.x || trackData.startX == p.y || trackData.endX == p.x || trackData.endX == p.y) {
                    adsorptionIndex = i
                    L.info(TAG, "吸附点：$adsorptionIndex,$p")
                    return
                }
            }
        } else {
            adsorptionIndex = -1
        }
    }

    fun clearPoints() {
        // adsorptionIndex is left as is, but every read checks it against pointList.size, so with
        // an empty list it counts as no snap.
        pointList.clear()
    }

    fun resetPoints(trackData: TrackData, trackDatas: ArrayList<TrackData>, scrollX: Float) {
        // Builds the same targets as onLongAdsorptionStart, but leaves trackDatas unchanged,
        // always clears the snap and does not vibrate.
        val tempPointList = ArrayList<PointF>()
        for (oldTrackData in ListEx.iterator(trackDatas)) {
            if (trackData != oldTrackData) {//防止相同对象
                ListEx.add(tempPointList, PointF(oldTrackData.startX, oldTrackData.endX))
            } else {
                L.info(TAG, "resetPoints 同一个对象不算")
            }
        }
        ListEx.add(tempPointList, PointF(scrollX, scrollX))
        sortPoints(tempPointList)

        pointList = tempPointList
        adsorptionIndex = -1
        L.info(TAG, "resetPoints pointList=$tempPointList")
    }

    fun setThreshold(threshold: Float) {
        this.threshold = threshold
    }

    companion object {
        private const val TAG = "AdsorptionHelper"
    }

    class AdsorptionData {
        /**
         * True when onMoveIn snapped the track to a new point.
         */
        var adsorbedIn = false
        /**
         * True when onMoveOut kept the track on its current point.
         */
        var adsorbedOut = false
    }
}

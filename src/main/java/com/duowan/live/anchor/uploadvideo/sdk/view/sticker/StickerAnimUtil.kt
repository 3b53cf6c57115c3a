/*
 * Converts sticker times between track time and source-clip time, filters StickerInfo lists, and
 * translates keyframes between the app's StickerPathItem and the SDK's SvPathKeyItem. It also
 * moves state between StickerInfo records and SvPathMoveable stickers on an SvTimeline.
 * syncStickerInfoWithRange reads an SDK sticker into a StickerInfo through
 * toStickerPathItemsShifted. applyAnimToTimeline writes a StickerInfo back through
 * toSvPathKeyItems. adjustStickerToClip rebases a StickerInfo when its clip's trimIn or inPoint
 * changes, using the videoInPoint and videoTrimIn that the sync step stored. The object holds no
 * mutable state, and every method works only on the objects passed in.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker

import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerAnimItem
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerPathItem
import com.dallevex.live.utils.collections.ArrayEx
import com.dallevex.svkit.edit.SvBlurFilterSticker
import com.dallevex.svkit.edit.SvPathKeyItem
import com.dallevex.svkit.edit.SvPathMoveable
import com.dallevex.svkit.edit.SvTimeline
import com.dallevex.svkit.edit.SvTimelineSticker
import com.dallevex.svkit.edit.SvVideoClip
import kotlin.math.floor

/**
 * 贴纸动画相关工具方法集合
 */
object StickerAnimUtil {

    private const val TAG = "StickerAnimUtil"

    /**
     * 将轨道点时刻转源点时刻
     *
     * @param trackPoint 轨道点时刻
     * @param videoInPoint 视频在时间轴上的入点时刻
     * @param videoTrimIn 裁剪入点时刻
     * @return 源时刻
     */
    @JvmStatic
    fun toSourcePoint(trackPoint: Long, videoInPoint: Long, videoTrimIn: Long): Long {
        // Inverse of toTrackPoint. For example, a clip placed at 5000 on the track and trimmed to
        // start at source 2000 maps track time 6000 to source time 3000.
        return trackPoint - videoInPoint + videoTrimIn
    }

    /**
     * 获取第一个落在入点出点范围内的关键点时刻（没有则取入点）等于指定时刻的贴纸
     *
     * @param stickerDataList 原始贴纸信息列表
     * @param time 当前时间
     * @return 贴纸列表
     */
    @JvmStatic
    fun getStickersAtTime(stickerDataList: java.util.ArrayList<StickerInfo>?, time: Long) =
        stickerDataList?.let {
            // A null input list gives null. Stickers whose animFrames is null are skipped even
            // when their inPoint equals time.
            val list = ArrayList<StickerInfo>()
            for (sticker in it) {
                val animFrames = sticker.animFrames
                animFrames?.let {
                    // Starts from inPoint, and the first keyframe in list order whose time falls
                    // in the inclusive range [inPoint, outPoint] replaces it. For example, with
                    // inPoint 1000, outPoint 3000 and frames at 500, 1500 and 2000, the result is
                    // 1500.
                    var intraClosestPoint = sticker.inPoint
                    val iterator = animFrames.iterator()
                    while (iterator.hasNext()) {
                        val point = iterator.next()
                        if (point.time in sticker.inPoint..sticker.outPoint) {
                            intraClosestPoint = point.time
                            break
                        }
                    }
                    // Exact match only, with no tolerance.
                    if (intraClosestPoint == time) {
                        list.add(sticker)
                    }
                }
            }
            list
        }

    /**
     * 筛选出带动画且属于指定视频的贴纸信息列表
     *
     * @param stickerDataList 贴纸信息列表
     * @param videoId 视频ID，-1表示不限视频
     * @param changeSticker 为true时只保留isAnimLoop为true的贴纸
     * @return 筛选过的贴纸信息列表
     */
    @JvmStatic
    fun filterStickersByVideo(stickerDataList: java.util.ArrayList<StickerInfo>?, videoId: Int, changeSticker: Boolean): java.util.ArrayList<StickerInfo> {
        // Always returns a new list, which is empty when the input is null or empty.
        val list = java.util.ArrayList<StickerInfo>()
        stickerDataList?.let { stickerList ->
            if (stickerList.size != 0) {
                for (sticker in stickerList) {
                    if (sticker.hasAnimation()) {
                        // A videoId of -1 accepts every video. When changeSticker is false the
                        // loop flag is ignored, and when it is true only stickers with isAnimLoop
                        // true pass.
                        if ((videoId == -1 || sticker.stickerAnimItem!!.videoId == videoId) && (!changeSticker || changeSticker == sticker.isAnimLoop)) {
                            list.add(sticker)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * 计算贴纸动画关键点像素位置
     *
     * @param pathItems 关键点列表
     * @param mPixelPerMillisecond 一毫秒多少像素
     * @return 关键点像素坐标列表，关键点列表为空时返回null
     */
    @JvmStatic
    fun toPixelPositions(pathItems: List<StickerPathItem>?, mPixelPerMillisecond: Double) =
        pathItems?.takeIf { it.isNotEmpty() }?.let {
            // floor(x + 0.5) rounds half up. At 0.1 px/ms, time 1234 gives floor(123.9) = 123 and
            // time 1235 gives floor(124.0) = 124. The result is null for a null or empty list.
            val positions = ArrayList<Int>()
            it.forEach {
                positions.add(floor(it.time * mPixelPerMillisecond + 0.5).toInt())
            }
            positions
        }

    /**
     * 筛选出指定类型的贴纸列表
     *
     * @param stickerDataList 选择贴纸列表
     * @param typeId 指定类型ID
     * @return 指定类型的贴纸列表
     */
    @JvmStatic
    fun filterStickersByType(stickerDataList: java.util.ArrayList<StickerInfo>?, typeId: Int?) =
        stickerDataList?.let {
            // Compares with ==, so a null typeId matches stickers whose stickerAnimItem or typeId
            // is null. A null list gives null.
            val list = java.util.ArrayList<StickerInfo>()
            stickerDataList.forEach {
                if (typeId == it.stickerAnimItem?.typeId) {
                    list.add(it)
                }
            }
            list
        }

    /**
     * 将源时刻转换为轨道时刻
     *
     * @param absPoint 源时刻
     * @param videoInPoint 视频在轨道上的入点时刻
     * @param videoTrimIn 源时刻开始时刻
     * @return 轨道时刻
     */
    @JvmStatic
    fun toTrackPoint(absPoint: Long, videoInPoint: Long, videoTrimIn: Long): Long {
        // Inverse of toSourcePoint. Source 3000 with inPoint 5000 and trimIn 2000 gives track
        // 6000.
        return absPoint + videoInPoint - videoTrimIn
    }

    /**
     * 应用关键点的镜像到贴纸
     *
     * @param tempSticker 当前贴纸
     * @param pointIndex 选中关键点
     * @param reverse 是否反转水平镜像flag
     * @return 应用前的镜像flag
     */
    @JvmStatic
    fun applyFlipAtKeyPoint(tempSticker: SvPathMoveable, pointIndex: Int, reverse: Boolean): BooleanArray {
        // An index at or past the key count returns {false, false} and leaves the sticker
        // untouched.
        if (tempSticker.pathKeySize <= pointIndex) {
            return booleanArrayOf(false, false)
        }

        var flip = booleanArrayOf(false, false)
        var flipH = false
        var flipV = false
        // Index 0, or a negative index, takes the sticker's original flip. Index n takes the flip
        // of keyframe n-1.
        if (pointIndex <= 0) {
            // 直接返回贴纸的原始镜像数组
            val originFlip = tempSticker.originalFlip
            flip = originFlip
            flipH = originFlip[0]
            flipV = originFlip[1]
        } else {
            val keyItem = tempSticker.getPathKeyItem(pointIndex - 1)
            flipH = keyItem.flipHorizontal
            flipV = keyItem.flipVertical
            flip[0] = flipH
            flip[1] = flipV
        }

        // reverse toggles only the horizontal flag, and vertical is always kept.
        if (reverse) {
            tempSticker.setFlip(!flipH, flipV)
        } else {
            tempSticker.setFlip(flipH, flipV)
        }
        // Holds the flip values from before any toggle, so the caller can restore them.
        return flip
    }

    /**
     * 设置所有动画到SvTimeline
     *
     * @param timeline 时间线
     * @param info 贴纸信息
     * @return 贴纸是否被设置过
     */
    @JvmStatic
    fun applyAnimToTimeline(timeline: SvTimeline, info: StickerInfo): Boolean {
        L.info(TAG, "setAnimStickerPoint id " + info.id)
        // When no sticker on the timeline has this id, returns false and changes nothing.
        val itemSticker = StickerUtil.getStickerById(info.id, timeline)
        if (itemSticker != null) {
            L.info(TAG, "setAnimStickerPoint in " + info.inPoint + ",out " + info.outPoint)
            itemSticker.setInOutPoint(info.inPoint, info.outPoint)
            // A null animFrames becomes an empty list, so the sticker's existing keyframes are
            // replaced with none.
            itemSticker.setPathKeyList(toSvPathKeyItems(info.animFrames))
            return true
        } else {
            return false
        }
    }

    /**
     * 转换为贴纸动画点
     *
     * @param pathKeys 源关键点列表
     * @return 贴纸动画点列表
     */
    @JvmStatic
    fun toStickerPathItems(pathKeys: List<SvPathKeyItem>?) =
        toStickerPathItemsShifted(pathKeys, 0L)

    /**
     * 转换为贴纸动画点
     *
     * @param pathKeys 源关键点列表
     * @param timeMove 时间平移量
     * @return 贴纸动画点列表，源关键点列表为空时返回null
     */
    @JvmStatic
    fun toStickerPathItemsShifted(pathKeys: List<SvPathKeyItem>?, timeMove: Long) =
        pathKeys?.takeIf { it.isNotEmpty() }?.let {
            // Returns null for a null or empty list, unlike toSvPathKeyItems. Each time is shifted
            // by timeMove, so a time of 1000 with timeMove 500 becomes 1500.
            val newKeyItems = ArrayList<StickerPathItem>()
            it.forEach {
                val newKeyItem = StickerPathItem()
                newKeyItem.rotateZ = it.rotateZ
                newKeyItem.scale = it.scale
                newKeyItem.translation = it.translation
                newKeyItem.isFlipHorizontal = it.flipHorizontal
                newKeyItem.isFlipVertical = it.flipVertical
                newKeyItem.time = it.time + timeMove
                newKeyItems.add(newKeyItem)
            }
            newKeyItems
        }

    /**
     * 转换为贴纸关键点列表
     *
     * @param pathKeys 源关键点列表
     * @return 贴纸关键点列表
     */
    @JvmStatic
    fun toSvPathKeyItems(pathKeys: List<StickerPathItem>?) =
        pathKeys?.let {
            // Times are copied unshifted, and a null input gives an empty list rather than null.
            val newKeyItems = ArrayList<SvPathKeyItem>()
            it.forEach {
                val newKeyItem = SvPathKeyItem()
                newKeyItem.rotateZ = it.rotateZ
                newKeyItem.scale = it.scale
                newKeyItem.translation = it.translation
                newKeyItem.flipHorizontal = it.isFlipHorizontal
                newKeyItem.flipVertical = it.isFlipVertical
                newKeyItem.time = it.time
                newKeyItems.add(newKeyItem)
            }
            newKeyItems
        } ?: ArrayList()

    /**
     * 选择或添加关键点
     *
     * @param tempSticker 当前贴纸
     * @param pointSelect 是否选择而非添加
     * @param pointIndex 选择关键点位置
     * @param currentPosition 添加关键点时刻
     * @return 新添加的关键点位置；选择时返回-2，贴纸无关键点时返回-1
     */
    @JvmStatic
    fun selectOrAddKeyPoint(tempSticker: SvPathMoveable, pointSelect: Boolean, pointIndex: Int, currentPosition: Long): Int {
        var keyPosition: Int

        // Returns -1 when the sticker has no keyframes, and nothing changes then. Returns -2 after
        // selecting an existing point. Otherwise returns the index from addPathKeyItem, which also
        // becomes currentKeyPoint. A select request whose pointIndex is at or past the key count
        // falls through to adding a point.
        if (tempSticker.pathKeySize > 0) {
            if (pointSelect && tempSticker.pathKeySize > pointIndex) {
                tempSticker.currentKeyPoint = pointIndex
                keyPosition = -2
            } else {
                keyPosition = tempSticker.addPathKeyItem(currentPosition)
                tempSticker.currentKeyPoint = keyPosition
            }
        } else {
            keyPosition = -1
        }
        return keyPosition
    }

    /**
     * 根据当前媒体资源调整贴纸入点持续时间、动画入点时刻、动画源时间点
     *
     * @param sticker 贴纸
     * @param clipMsgInfo 入点出点等信息
     */
    @JvmStatic
    fun adjustStickerToClip(sticker: StickerInfo, clipMsgInfo: ClipMsgInfo) {
        // Without an anim item nothing changes, including inPoint and outPoint.
        val animItem = sticker.stickerAnimItem
        animItem?.let {
            // Example: the stored trimIn is 2000 and the clip now has trimIn 3000 at the same
            // inPoint. trimInDiff is 1000, so a sticker at 6000 moves to 5000 and keeps showing
            // the same source frame.
            val trimInDiff = clipMsgInfo.trimIn - it.videoTrimIn
            val inPointDiff = clipMsgInfo.inPoint - it.videoInPoint
            val duration = sticker.outPoint - sticker.inPoint
            if (trimInDiff != 0L) {
                sticker.inPoint = sticker.inPoint - trimInDiff
            }
            if (inPointDiff != 0L) {
                sticker.inPoint = sticker.inPoint + inPointDiff
            }
            // Keeps the original duration after shifting, before clamping to the clip.
            sticker.outPoint = sticker.inPoint + duration
            // Clamps into [clip inPoint, clip outPoint]. A sticker lying wholly outside the clip
            // collapses to zero length at the nearest edge.
            if (sticker.inPoint < clipMsgInfo.inPoint) {
                sticker.inPoint = clipMsgInfo.inPoint
                if (sticker.outPoint < clipMsgInfo.inPoint) {
                    sticker.outPoint = clipMsgInfo.inPoint
                }
            }
            if (sticker.outPoint > clipMsgInfo.outPoint) {
                sticker.outPoint = clipMsgInfo.outPoint
                if (sticker.inPoint > clipMsgInfo.outPoint) {
                    sticker.inPoint = clipMsgInfo.outPoint
                }
            }
            // A null pathItems drops the whole anim item.
            if (animItem.pathItems == null) {
                sticker.stickerAnimItem = null
            } else {
                // Frames shift by the same diffs as the sticker and are removed in place when they
                // fall outside the clamped range.
                val iter = animItem.pathItems?.iterator()
                while (iter!!.hasNext()) {
                    val frame = iter.next()
                    if (trimInDiff != 0L) {
                        frame.time = frame.time - trimInDiff
                    }
                    if (inPointDiff != 0L) {
                        frame.time = frame.time + inPointDiff
                    }
                    if (frame.time < sticker.inPoint || frame.time > sticker.outPoint) {
                        iter.remove()
                    }
                }
                // If no frames remain, the animation is dropped. Otherwise the clip's current
                // values become the new base, so the next call computes its diffs from them.
                if (animItem.pathItems == null || animItem.pathItems!!.isEmpty()) {
                    sticker.stickerAnimItem = null
                } else {
                    animItem.videoInPoint = clipMsgInfo.inPoint
                    animItem.videoTrimIn = clipMsgInfo.trimIn
                }
            }
        }
    }

    /**
     * 同步贴纸信息
     *
     * @param inputList 需要更新的贴纸信息列表
     * @param addedList 已添加的贴纸信息列表
     */
    @JvmStatic
    fun copyStickerState(inputList: ArrayList<StickerInfo>?, addedList: ArrayList<StickerInfo>?) {
        // Nothing happens if either list is null.
        if (inputList != null && addedList != null) {
            val currentIter = inputList.iterator()
            while (currentIter.hasNext()) {
                val currentSticker = currentIter.next()
                // animDuration serves as the match key, and -1 means the sticker is not synced.
                // Only the first match in addedList is used, because of the break.
                if (currentSticker.animDuration != -1) {
                    val lastIter = addedList.iterator()
                    while (lastIter.hasNext()) {
                        val lastSticker = lastIter.next()
                        if (currentSticker.animDuration == lastSticker.animDuration) {
                            currentSticker.id = lastSticker.id
                            currentSticker.imagePath = lastSticker.imagePath
                            currentSticker.packagePath = lastSticker.packagePath
                            currentSticker.rotation = lastSticker.rotation
                            currentSticker.scaleFactor = lastSticker.scaleFactor
                            currentSticker.translation = lastSticker.translation
                            currentSticker.isFlipHorizontal = lastSticker.isFlipHorizontal
                            currentSticker.isFlipVertical = lastSticker.isFlipVertical
                            currentSticker.width = lastSticker.width
                            currentSticker.height = lastSticker.height
                            val currentFrames = currentSticker.animFrames
                            val lastFrames = lastSticker.animFrames
                            // Frame transforms are copied pairwise only when both lists have the
                            // same length, and frame times are never copied.
                            if (currentFrames != null && lastFrames != null && currentFrames.size == lastFrames.size) {
                                for (i in currentFrames.indices) {
                                    val currentFrame = currentFrames[i]
                                    val lastFrame = lastFrames[i]
                                    currentFrame.rotateZ = lastFrame.rotateZ
                                    currentFrame.scale = lastFrame.scale
                                    currentFrame.translation = lastFrame.translation
                                    currentFrame.isFlipHorizontal = lastFrame.isFlipHorizontal
                                    currentFrame.isFlipVertical = lastFrame.isFlipVertical
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 同步贴纸信息
     *
     * @param stickerData 贴纸信息
     * @param svSticker 贴纸对象
     * @param thumbnail 贴纸所在视频
     */
    @JvmStatic
    fun syncStickerInfo(stickerData: StickerInfo, svSticker: SvPathMoveable, thumbnail: SvVideoClip?): StickerInfo {
        // Uses no time shift, a lower bound of 0 and no upper bound.
        return syncStickerInfoWithRange(stickerData, svSticker, thumbnail, 0L, 0L, 0L)
    }

    /**
     * 同步贴纸信息
     *
     * @param info 贴纸信息
     * @param svSticker 贴纸对象
     * @param thumbnail 贴纸所在视频
     * @param moveTime 时间平移量
     * @param minPoint 入点下限
     * @param maxPoint 出点上限，为0时不限制
     */
    @JvmStatic
    fun syncStickerInfoWithRange(info: StickerInfo, svSticker: SvPathMoveable, thumbnail: SvVideoClip?, moveTime: Long, minPoint: Long, maxPoint: Long): StickerInfo {
        info.translation = svSticker.translation
        info.scaleFactor = svSticker.scale

        info.rotation = svSticker.rotationZ

        // Scale is read only when at least two entries exist, with 1.0f as the fallback for each
        // axis.
        val scaleXY = svSticker.scaleXY
        if (scaleXY != null && scaleXY.size >= 2) {
            info.scaleX = ArrayEx.get(scaleXY, 0, 1.0f)
            info.scaleY = ArrayEx.get(scaleXY, 1, 1.0f)
        }
        // In and out points are taken only from these two types. Other types keep the info's
        // previous points, which are still clamped below.
        if (svSticker is SvTimelineSticker) {
            info.inPoint = svSticker.inPoint + moveTime
            info.outPoint = svSticker.outPoint + moveTime
        } else if (svSticker is SvBlurFilterSticker) {
            info.inPoint = svSticker.inPoint + moveTime
            info.outPoint = svSticker.outPoint + moveTime
        }
        // Example: the sticker runs 1000–4000 and moveTime is -1500, giving -500 to 2500. With
        // minPoint 0 and maxPoint 2000 the result is 0 to 2000.
        if (info.inPoint < minPoint) {
            info.inPoint = minPoint
        }
        if (maxPoint != 0L && info.outPoint > maxPoint) {
            info.outPoint = maxPoint
        }
        val flip = svSticker.originalFlip
        info.isFlipHorizontal = flip[0]
        info.isFlipVertical = flip[1]
        // A key count of zero or less clears the animation.
        if (svSticker.pathKeySize <= 0) {
            info.stickerAnimItem = null
        } else {
            // A new anim item is created only when a clip is given. An existing item is updated
            // without one and keeps its old video fields.
            if (info.stickerAnimItem == null && thumbnail != null) {
                info.stickerAnimItem = StickerAnimItem()
            }
            if (info.stickerAnimItem != null) {
                // Keyframe times shift by moveTime, the same as the in and out points.
                info.stickerAnimItem?.pathItems = toStickerPathItemsShifted(svSticker.pathKeyList, moveTime)
                if (thumbnail != null) {
                    // Stores the clip base that adjustStickerToClip later compares against.
                    info.stickerAnimItem?.videoId = thumbnail.id
                    info.stickerAnimItem?.videoInPoint = thumbnail.inPoint
                    info.stickerAnimItem?.videoTrimIn = thumbnail.trimIn
                }
            }
        }
        return info
    }

    /**
     * 反向设置贴纸入点出点到信息实体中
     *
     * @param animatedSticker 贴纸对象
     * @param mStickerDataList 全体贴纸信息列表
     * @param inPoint 贴纸入点
     * @param outPoint 贴纸出点
     */
    @JvmStatic
    fun setStickerInOut(animatedSticker: SvPathMoveable, mStickerDataList: java.util.ArrayList<StickerInfo>, inPoint: Long, outPoint: Long) {
        // If the id is not found, or the sticker is of neither type, nothing changes. Otherwise
        // the SDK object and the info are updated together.
        val sticker = StickerUtil.findStickerById(animatedSticker.id, mStickerDataList)
        if (sticker != null) {
            if (animatedSticker is SvTimelineSticker) {
                animatedSticker.setInOutPoint(inPoint, outPoint)
                sticker.inPoint = inPoint
                sticker.outPoint = outPoint
            } else if (animatedSticker is SvBlurFilterSticker) {
                animatedSticker.setInOutPoint(inPoint, outPoint)
                sticker.inPoint = inPoint
                sticker.outPoint = outPoint
            }
        }
    }

}

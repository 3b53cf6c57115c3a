/*
 * Stateless helpers that keep ClipStickerInfo records aligned with timeline video stickers,
 * pairing them by the record's videoId and the sticker's id. Lookups scan the list and return the
 * first match. copyStickerToClip pushes a sticker's timing and transform into its record, and
 * updateStickerTrim applies a drag of either edge to the sticker and its record together.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.videolivesticker

import android.graphics.RectF

import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo
import com.dallevex.svkit.edit.SvTimeline
import com.dallevex.svkit.edit.SvTimelineVideoSticker

object LiveStickerUtil {

    @JvmStatic
    fun findStickerById(id: Int, dataList: ArrayList<ClipStickerInfo>?): ClipStickerInfo? {
        dataList?.let {
            if (it.isNotEmpty()) {
                for (j in it) {
                    if (j.videoId == id) {
                        return j
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun findVideoStickerById(
            id: Int,
            timeline: SvTimeline?
    ): SvTimelineVideoSticker? {
        return timeline?.getVideoStickerById(id)
    }

    @JvmStatic
    fun indexOfStickerById(id: Int, dataList: ArrayList<ClipStickerInfo>?): Int {
        dataList?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (id == it[i].videoId) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /** 同步sticker信息到数据对象。
     */
    @JvmStatic
    fun copyStickerToClip(clipInfo: ClipStickerInfo, tempSticker: SvTimelineVideoSticker) {
        clipInfo.videoId = tempSticker.id
        clipInfo.trimIn = tempSticker.trimIn
        clipInfo.trimOut = tempSticker.trimOut
        clipInfo.inPoint = tempSticker.inPoint
        clipInfo.outPoint = tempSticker.outPoint
        clipInfo.scale = tempSticker.scale
        clipInfo.translation = tempSticker.translation
        clipInfo.rotation = tempSticker.rotationZ
        // A missing crop rect is first set to the full unit rect, so getCutRectF always receives a
        // non-null RectF.
        if (clipInfo.cropRectF == null) {
            clipInfo.cropRectF = RectF(0f, 0f, 1f, 1f)
        }
        tempSticker.getCutRectF(clipInfo.cropRectF)
    }

    @JvmStatic
    fun updateStickerTrim(
            sticker: SvTimelineVideoSticker,
            stickerDataList: ArrayList<ClipStickerInfo>,
            inPoint: Long, outPoint: Long, clipType: Int
    ) {
        // If the sticker has no record in the list, neither the sticker nor any data is changed.
        val leftIndex = indexOfStickerById(sticker.id, stickerDataList)
        if (leftIndex >= 0) {
            val stickerData = stickerDataList[leftIndex]
            val speed = sticker.speed
            // 1: 拖动左边界，2: 拖动右边界
            when (clipType) {
                // Left edge: the timeline shift is scaled by speed into source time. Example:
                // trimIn 2000, inPoint moved 5000 to 6000, speed 2 gives 4000; with trimOut 3500
                // it becomes 2500, and a negative result becomes 0.
                1 -> {
                    val trimIn =
                            sticker.trimIn + ((inPoint - sticker.inPoint) * speed).toLong()
                    val newTrimIn = when {
                        trimIn < 0L -> 0L
                        trimIn >= sticker.trimOut -> {
                            sticker.trimOut - 1000
                        }
                        else -> trimIn
                    }
                    sticker.changeTrimInPoint(newTrimIn, true)
                    stickerData.trimIn = newTrimIn
                }

                // Right edge: same scaling on trimOut, capped at the record's duration and kept
                // 1000 above trimIn when it would reach it. Example: trimOut 8000, outPoint moved
                // 9000 to 8500, speed 1 gives 7500.
                2 -> {
                    val trimOut =
                            sticker.trimOut + ((outPoint - sticker.outPoint) * speed).toLong()
                    val newTrimOut = when {
                        trimOut > stickerData.duration -> stickerData.duration
                        trimOut <= sticker.trimIn -> sticker.trimIn + 1000L
                        else -> trimOut
                    }
                    sticker.changeTrimOutPoint(newTrimOut, true)
                    stickerData.trimOut = newTrimOut
                }
            }
            // Runs for any clipType, so values other than 1 or 2 change only the timeline
            // position.
            sticker.setInPointOutPoint(inPoint, outPoint)
            stickerData.inPoint = inPoint
            stickerData.outPoint = outPoint
        }
    }
}

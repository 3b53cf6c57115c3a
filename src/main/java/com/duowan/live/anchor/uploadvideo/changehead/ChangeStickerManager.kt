/*
 * Keeps the editable boxes drawn over a player window in step with stickers on an SvTimeline,
 * acting as the rectangle layout's listener. Stickers are grouped by animation type id, so a
 * scale, tap-reset or file replacement on one box is applied to every sticker of that type in
 * stickerAnimList. Each sticker is looked up by id first on the timeline and then in
 * timelineStickers, a pool held beside it: replacing moves a pooled sticker onto the timeline, and
 * resetting removes the timeline sticker and pools a new empty one. initCurrentRect rebuilds the
 * boxes for a time, and exportStickers reads results back from the clip at time zero.
 */
package com.duowan.live.anchor.uploadvideo.changehead

import android.graphics.PointF
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.MultipleRectLayout
import com.duowan.live.anchor.uploadvideo.util.StickerExportUtil
import com.dallevex.svkit.edit.SvPlayerWindow
import com.dallevex.svkit.edit.SvTimeline
import com.dallevex.svkit.edit.SvTimelineSticker

class ChangeStickerManager : MultipleRectLayout.OnMulRectListener {
    companion object {
        private const val TAG = "ChangeHeadStickerManager"
    }

    var listener: ChangeHeadListener? = null
    var timeline: SvTimeline? = null
    var playerWindow: SvPlayerWindow? = null
    private var rectLayout: MultipleRectLayout? = null
    /** 时间窗口内的贴纸组装数据：ArrayList<[贴纸A_1, 贴纸A_2]，[贴纸B_1, 贴纸B_2]> */
    var stickerAnimList: ArrayList<StickerInfo>? = null
        set(value) = run { field = value }
    /**
     * Reference values that resetSticker restores from, matched to a sticker by equal
     * animDuration.
     */
    var originalStickers: ArrayList<StickerInfo>? = null
    /**
     * Stickers found by id when the timeline has none with that id; replaceSticker takes from it
     * and resetSticker adds to it.
     */
    var timelineStickers: ArrayList<SvTimelineSticker>? = null
    private var currentStickers: ArrayList<StickerInfo>? = null


    /**
     * 角标点映射到view上
     */
    private fun mapVerticesToView(
        verticesList: List<PointF>?,
        liveWindow: SvPlayerWindow?,
    ): List<PointF>? {
        // Fewer than four vertices or no window gives null, so callers draw no box; otherwise each
        // point is converted from canonical to view coordinates.
        return if (verticesList != null && verticesList.size >= 4 && liveWindow != null) {
            val resultList = arrayListOf<PointF>()
            for (i in verticesList.indices) {
                val item = liveWindow.mapCanonicalToView(verticesList[i])
                resultList.add(item)
            }
            resultList
        } else {
            null
        }
    }

    /**
     * 获取指定贴纸的填充贴纸
     */
    private fun findStickerById(emptyArray: ArrayList<SvTimelineSticker>?, id: Int): SvTimelineSticker? {
        // Scans the whole list without stopping, so with duplicate ids the last match wins; a null
        // list or no match gives null.
        var sticker: SvTimelineSticker? = null
        emptyArray?.forEach {
            if (it.id == id)
                sticker = it
        }
        return sticker
    }

    /**
     * 还原指定贴纸
     */
    private fun resetSticker(data: StickerInfo, timeline: SvTimeline) {
        val sticker = StickerUtil.getStickerById(data.id, timeline)
        if (sticker != null) {
            timeline.removeStickerById(sticker.id)
            timelineStickers?.remove(sticker)
            // Two stickers with the same animDuration restore from the same first entry; with no
            // match the current scale, points and item are kept. The item is taken by copy()
            // rather than shared.
            originalStickers?.firstOrNull { it.animDuration == data.animDuration }?.let {
                data.scaleFactor = it.scaleFactor
                data.inPoint = it.inPoint
                data.outPoint = it.outPoint
                data.stickerAnimItem = it.stickerAnimItem.copy()
            }
            // Clearing both paths undoes what replaceSticker set, before the empty sticker is
            // rebuilt from data.
            data.imagePath = null
            data.packagePath = null
            val emptySticker = HyTimelineUtil.addEmptySticker(timeline,data)
            timelineStickers?.add(emptySticker)
        } else {
            L.error(TAG, "没有对应的空贴纸")
        }
    }

    /**
     * 替换贴纸
     */
    private fun replaceSticker(data: StickerInfo, stickerPath: String, imagePath: String, timeline: SvTimeline?) {
        var emptySticker = StickerUtil.getStickerById(data.id, timeline)
        // True when the sticker came from the pool rather than the timeline.
        var value = false
        if (emptySticker == null) {
            value = true
            emptySticker = findStickerById(timelineStickers, data.id)
        }
        if (emptySticker == null) {
            L.error(TAG, "没有对应的空贴纸")
            return
        }
        // Paths are recorded only when the file loads; on failure a pooled sticker stays in the
        // pool.
        if (emptySticker.setStickerFile(stickerPath,true)) {
            data.imagePath = imagePath
            data.packagePath = stickerPath
            // 取自填充贴纸列表时，需重新加入时间轴
            if (value) {
                timeline?.addStickerToTimeline(emptySticker)
                timelineStickers?.remove(emptySticker)
            }
        } else {
            L.error(TAG, "setStickerFile false")
        }
    }

    /**
     * 缩放贴纸
     */
    private fun scaleSticker(data: StickerInfo, scaleFactor: Float, timeline: SvTimeline?) {
        var emptySticker = StickerUtil.getStickerById(data.id, timeline)
        if (emptySticker == null) {
            emptySticker = findStickerById(timelineStickers, data.id)
        }
        if (emptySticker == null) {
            L.error(TAG, "没有对应的贴纸缩放")
            return
        }
        emptySticker.scale(scaleFactor)
        // The box is refreshed only if the layout is showing this sticker, using the bounding
        // vertices after scaling.
        if (rectLayout?.containsSticker(data) == true) {
            mapVerticesToView(emptySticker.boundingRectangleVertices, playerWindow)?.let {
                rectLayout?.refreshSticker(data, it)
            }
        }
    }

    override fun onRectMoved(stickerInfo: StickerInfo, prePointF: PointF, nowPointF: PointF) {

    }

    /**
     * 如贴纸组装 A,[A_1,A_2] + B,[B_1,B_2]
     * 突出A重叠，即A_1+A_2功能相同
     * 执行 A_1 操作，A_2 跟随更改
     */
    override fun onRectTransformed(stickerInfo: StickerInfo, scaleFactor: Float, anchor: PointF, rotation: Float) {
        // forEach yields Unit, so the elvis branch runs only when the filter returns null; an
        // empty list still reaches onRefeshTime(false).
        StickerAnimUtil.filterStickersByType(stickerAnimList, stickerInfo.stickerAnimItem?.typeId)?.forEach {
            scaleSticker(it, scaleFactor, timeline)
        } ?: run {
            L.error(TAG, "onScaleAndRotate:未找到同类型贴纸")
            return
        }
        listener?.onRefeshTime(false)
    }


    /**
     * 删除逻辑
     * 如贴纸组装 A,[A_1,A_2] + B,[B_1,B_2]
     * 突出A重叠，即A_1+A_2功能相同
     * 执行 A_1 操作，A_2 跟随更改
     */
    override fun onRectTapped(stickerInfo: StickerInfo) {
        L.info(TAG, "onDel:stickerInfo...")
        // If timeline is null, apply yields null and the elvis logs the not-found message even
        // though the type matched; the listener is then not notified.
        StickerAnimUtil.filterStickersByType(stickerAnimList, stickerInfo.stickerAnimItem?.typeId)?.let {
            timeline?.apply {
                it.forEach { item -> resetSticker(item, this) }
                listener?.onRefeshTime(true)
            }
        } ?: L.error(TAG, "onScaleAndRotate:未找到同类型贴纸")
    }

    override fun onRectSelected(stickerInfo: StickerInfo) {
        // The type id lets the list shown match the selected group.
        listener?.onShowStickerList(true, stickerInfo.stickerAnimItem.typeId)
    }

    fun applySticker(imagePath: String, stickerPath: String) {
        // With no selected box the method logs and returns before touching any sticker.
        val stickerInfo = rectLayout?.getSelectStickerInfo()
        stickerInfo ?: L.error(TAG, "未选中贴纸")
        stickerInfo ?: return
        // As in onRectTransformed, only a null filter result skips the refresh; every sticker of
        // the type gets the same file.
        StickerAnimUtil.filterStickersByType(stickerAnimList, stickerInfo.stickerAnimItem?.typeId)?.let {
                it.forEach { item ->
                    replaceSticker(item, stickerPath, imagePath, timeline)
                }
        } ?: run {
            L.error(TAG, "未找到同类型贴纸")
            return
        }
        listener?.onRefeshTime(true)
    }

    fun release() {
        playerWindow = null
        setRectLayout(null)
        stickerAnimList = null
        timelineStickers = null
        currentStickers = null
        listener = null
    }

    fun setRectLayout(rectLayout: MultipleRectLayout?) {
        // Registers this as listener before storing; passing null only clears the stored
        // reference.
        rectLayout?.mListener = this
        this.rectLayout = rectLayout
    }

    fun exportStickers(): ArrayList<StickerInfo> {
        val timeline = timeline ?: return arrayListOf()
        // The clip at time 0 is taken as the main clip; with no clip or no stickerAnimList an
        // empty list is returned.
        val mainClip = timeline.videoTrack.getClipByTime(0)
        if (mainClip != null && stickerAnimList != null) {
           return StickerExportUtil.getStickersFromTimeline(
               stickerAnimList!!,
               mainClip,
               timeline,
               ClipMsgInfo(mainClip)
            )
        }
        return arrayListOf()
    }

    fun initCurrentRect(time: Long) {
        L.info(TAG, "initCurrRect time:$time")
        // 取出当前时间点的贴纸，并绘制其边框
        val array = StickerAnimUtil.getStickersAtTime(stickerAnimList, time)
        currentStickers = array
        rectLayout?.clearStickers()
        if (null == array) {
            L.error(TAG, "mCurrArray is empty!")
            return
        }

        array.forEach {
            // Timeline first, then the pool, the same order the edit methods use.
            val sticker = StickerUtil.getStickerById(it.id, timeline) ?: findStickerById(timelineStickers,it.id)
            mapVerticesToView(sticker?.boundingRectangleVertices, playerWindow)?.let { rect ->
                if (rect.size >= 4)
                    rectLayout?.addSticker(it, rect)
            }
        }
        // Runs once after all boxes are added, so the first one can be chosen among them.
        rectLayout?.selectFirstIfNeeded()
    }
}

/*
 * Overlays one MultipleDrawRect child per StickerInfo and reports touches on them to an
 * OnMulRectListener in terms of the sticker rather than the view. Two parallel lists hold the
 * children and the infos at matching positions. Each child is built with its list position as its
 * index, and that index later finds the info for the selected child. Children report touches back
 * here; this layout tracks the selection in mSelectRect and forwards move, transform and delete
 * events only while a sticker is selected. clearStickers empties both lists and the views together
 * so the positions stay aligned.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo

class MultipleRectLayout : FrameLayout, MultipleDrawRect.OnMultipleTouchListener {

    var mListener: OnMulRectListener? = null
    // 存放创建的stickerRect
    private val drawRectList = ArrayList<MultipleDrawRect>()
    // 存放创建的stickerInfo。与drawRectList下标保持一致
    private val stickerList = ArrayList<StickerInfo>()

    var mSelectRect: MultipleDrawRect? = null

    /**
     * Lets selectFirstIfNeeded auto-select only on its first call.
     */
    var firstInit = true
    /**
     * Resolves the selected child's index against stickerList; with no selection or an index past
     * the list it logs an error and returns null, so the gesture callbacks below do nothing.
     */
    private val currSticker: StickerInfo?
        get() {
            if (mSelectRect != null && mSelectRect!!.index < stickerList.size) {
                return stickerList[mSelectRect!!.index]
            }
            L.error(TAG, "未选中贴纸！")
            return null
        }

    companion object {
        private const val TAG = "MultipleRectLayout"
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context, attrs, defStyle
    ) {
        initView(context)
    }


    private fun initView(context: Context) {
    }

    override fun onRectTouched(index: Int, curPoint: PointF) {
        // Records the touched rect as selected without changing any rect's selected look or
        // notifying the listener; an index past the list clears the selection.
        mSelectRect = if (drawRectList.size > index) drawRectList[index] else null
    }

    override fun onDelete() {
        currSticker?.let {
            mListener?.onRectTapped(it)
        }
    }

    override fun onScaleRotate(scaleFactor: Float, anchor: PointF, rotation: Float) {
        currSticker?.let {
            mListener?.onRectTransformed(it, scaleFactor, anchor, rotation)
        }
    }

    override fun onMove(prePoint: PointF, nowPoint: PointF) {
        currSticker?.let {
            mListener?.onRectMoved(it, prePoint, nowPoint)
        }
    }

    /**
     * Deselects every other rect, then selects and reports the one at index. An index past the
     * list deselects all rects but leaves mSelectRect as it was.
     */
    override fun onRectClicked(index: Int) {
        // 更新选中贴纸的操作
        for ((i, drawRect) in drawRectList.withIndex()) {
            if (i != index) {
                drawRect.setSelected(false, true)
            } else {
                mSelectRect = drawRect
                val info = stickerList[i]
                mListener?.onRectSelected(info)
                drawRect.setSelected(true, true)
            }
        }
    }

    /**
     * Clears the selection and appends the info, then builds its rect with the list size from
     * before the append as index, so the new rect and info share one position. A null or empty
     * imagePath marks the rect as empty.
     */
    fun addSticker(info: StickerInfo, newList: List<PointF>) {
        mSelectRect = null
        // 添加一个StickerInfo
        stickerList.add(info)
        val drawRect = MultipleDrawRect(context)
        // 上一个实例的index+1
        val index: Int = drawRectList.size
        val params = LayoutParams(
                100, 100
        )
        drawRect.layoutParams = params
        val emptyRect = info.imagePath == null || info.imagePath?.isEmpty() == true
        drawRect.setEmptyRect(emptyRect)
        drawRect.updateDrawRect(
                index, info.animIndex, newList,
                4
        )
        drawRect.setOnMultipleTouchListener(this)
        drawRectList.add(drawRect)
        addView(drawRect)
    }

    fun clearStickers() {
        drawRectList.clear()
        stickerList.clear()
        removeAllViews()
    }

    fun getSelectStickerInfo(): StickerInfo? {
        return if (mSelectRect != null && stickerList.size > mSelectRect!!.index) {
            stickerList[mSelectRect!!.index]
        } else null
    }

    /**
     * Uses equals, so an equal but distinct info also counts as contained.
     */
    fun containsSticker(stickerInfo: StickerInfo): Boolean {
        return stickerList.contains(stickerInfo)
    }

    /**
     * Selects the first sticker only on the first call and only if stickers exist; firstInit is
     * cleared either way, so a call made before any sticker is added uses up the chance.
     */
    fun selectFirstIfNeeded() {
        if (firstInit && stickerList.size > 0) {
            onRectClicked(0)
        }
        firstInit = false
    }

    interface OnMulRectListener {

        fun onRectSelected(stickerInfo: StickerInfo)

        fun onRectMoved(
                stickerInfo: StickerInfo, prePointF: PointF, nowPointF: PointF
        )

        fun onRectTransformed(
                stickerInfo: StickerInfo, scaleFactor: Float, anchor: PointF, rotaion: Float
        )

        fun onRectTapped(stickerInfo: StickerInfo)
    }

    /**
     * Updates the points of every rect whose info equals data; with no match the layout is left
     * unchanged.
     */
    fun refreshSticker(data: StickerInfo, newList: List<PointF>) {
        for ((index, curr) in stickerList.withIndex()) {
            if (data == curr && drawRectList.size > index) {
                val drawRect = drawRectList[index]
                drawRect.updateDrawRect(newList)
            }
        }
    }
}

/*
 * Applies pinch zoom and drag to a media container through its scale and translation. onTouchZoom
 * scales around the touch point, clears translation on zoom-out, and resets everything when given
 * null. onTouchMove adds drag deltas to an accumulated translation. Each delta is clamped against
 * edge thresholds derived from the screen size and two display-mode flags. setPointUp(true) blocks
 * zooming, and setPointUp(false) reloads the flags and resets the cached scale.
 */
package com.dallevex.nimo.livingroom.widget.land

import android.view.View
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper
import com.dallevex.nimo.repository.living_room.bean.TouchInfo
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import kotlin.math.abs

class LiveVideoScaleMoveHelper(
    private val mediaContainer: NiMoAutoAdjustFrameLayout?,
    is16v9Screen: Boolean
) {
    /**
     * Added to every applied scale and to baseScale. It starts at 0 and is reset to 0 by
     * clearScaleOffset.
     */
    private var scaleOffset = 0f
    /**
     * Running translation written to the container. It is cleared on zoom-out and on reset.
     */
    private var totalTranslationX = 0f
    private var totalTranslationY = 0f

    //视频高度为屏幕高度0.7 的 9/16
    private var videoHeight = 0

    //水平(横向)方向触发最左,最右侧时的阀值
    private var thresholdXBase = 0

    //垂直(纵向)方向时位移临界坐标
    private var thresholdYBase = 0
    /**
     * These edges are recomputed for the current scale in updateScaleOffsets. Each one stays 0
     * when its mode condition is not met.
     */
    private var thresholdX = 0
    private var thresholdY = 0

    private var screenWidth = 0
    private var screenHeight = 0

    private var isZoomingOut = false
    private var isPointUp = false
    private var isBarrageChatShown = false
    private var isSpFlagSet = false

    /**
     * Extra size gained by scaling past baseScale. For example, a width of 1000 at scale 1.5 gives
     * 500.
     */
    private var scaledOffsetX = 0
    private var scaledOffsetY = 0

    /**
     * Last scale the offsets were computed for. It starts at 0, so the first computation always
     * runs.
     */
    private var appliedScale = 0f
    /**
     * Previous pinch ratio, compared with the new one to detect zoom-out.
     */
    private var lastScaleRatio = 1.0f
    private var is16v9 = false

    //缩放后视频高度小于屏幕宽度时,禁止纵向移动
    private var lockVertical = false

    companion object {}

    /**
     * With a null container, the screen sizes and thresholds all stay 0.
     */
    init {
        if (mediaContainer != null) {
            val context = mediaContainer.context
            screenWidth = DensityUtil.getScreenWidth(context)
            screenHeight = DensityUtil.getScreenHeight(context)
            is16v9 = is16v9Screen
            loadStatusFlags()
            computeThresholds()
        }
    }

    /**
     * Zooming in moves the pivot to the raw touch point. Zooming out keeps the old pivot and drops
     * the translation.
     */
    private fun applyTouchScale(touchInfo: TouchInfo?) {
        if (mediaContainer == null || touchInfo == null || isPointUp) {
            return
        }
        val currentScale = touchInfo.scaleRatio
        val zoomingOut = currentScale < lastScaleRatio
        isZoomingOut = zoomingOut
        if (!zoomingOut) {
            mediaContainer.pivotX = touchInfo.rawX
            mediaContainer.pivotY = touchInfo.rawY
        }
        if (isZoomingOut) {
            resetTranslation()
        }
        applyScale(currentScale)
        lastScaleRatio = currentScale
    }

    private val baseScale: Float
        get() = 1 + scaleOffset

    private fun updateScaleOffsets(scale: Float) {
        // Skipped when the scale is unchanged, which keeps the thresholds cached during a drag.
        if (mediaContainer == null || appliedScale == scale) return
        appliedScale = scale
        val width = mediaContainer.measuredWidth
        val height = mediaContainer.measuredHeight
        val scaleDiff = scale - baseScale
        scaledOffsetX = (width * scaleDiff).toInt()
        scaledOffsetY = (height * scaleDiff).toInt()

        thresholdX = 0
        thresholdY = 0
        val isLandTwo = isBarrageChatShown || isSpFlagSet

        // The left edge applies only when neither flag is set and the screen is not 16:9. A base
        // of 100 at scale 1.5 gives -150.
        if (!isLandTwo && !is16v9) {
            //注意,这里的位移阀值要根据动画的倍率缩放
            thresholdX = -(thresholdXBase * scale).toInt()
        }

        // lockVertical is updated only while the barrage chat flag is set. Otherwise it keeps its
        // previous value.
        if (isBarrageChatShown) {
            //注意,这里的位移阀值要根据动画的倍率缩放
            thresholdY = -(thresholdYBase * scale).toInt()
        }

        //动态调整 显示模式 响应当前缩放模式vertical是否需要锁定
        if (isBarrageChatShown) {
            //videoHeight*scale>=screenWidth -> unlock
            lockVertical = !((videoHeight * appliedScale).toInt() >= screenWidth)
        }
    }

    /**
     * For example, with height 2400 and width 1080: the move area is 1680 and videoHeight is 945.
     * The Y base is 135 / 3 = 45, or 67 on 16:9. The X base is (2400 - 1920) * 2 / 3 = 320.
     */
    private fun computeThresholds() {
        // initThreshold
        val factorW = if (is16v9) 2 else 3
        val horizontalMoveAreaHeightLen = (screenHeight * 0.7f).toInt()
        videoHeight = (horizontalMoveAreaHeightLen.toFloat() * 9 / 16).toInt()
        thresholdYBase = (screenWidth - videoHeight) / factorW
        thresholdXBase =
            (screenHeight - (screenWidth * 16.0 / 9).toInt()) * 2 / 3
    }

    /**
     * Read at init and again whenever setPointUp(false) is called.
     */
    private fun loadStatusFlags() {
        isBarrageChatShown = LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne()
        isSpFlagSet = LivingSpHelper.getInstance().isDisplayModeTwo()
    }

    /**
     * Logs the view's mapped origin together with its transform values.
     */
    private fun logViewPosition(view: View?) {
        if (view == null) {
            return
        }
        val matrix = view.matrix
        val points = floatArrayOf(0f, 0f)
        matrix.mapPoints(points)
        val scaleX = view.scaleX
        val translationX = view.translationX
        val translationY = view.translationY
        val pivotX = view.pivotX
        val pivotY = view.pivotY
        val log = ("locationX=" + points[0]
                + ",locationY=" + points[1]
                + ",translationX=" + translationX
                + ",translationY=" + translationY
                + ",pivotX=" + pivotX
                + ",pivotY=" + pivotY
                + ",scaleX=" + scaleX)
        LogUtil.debugWithTag("dq-position-info", log)
    }

    private fun resetZoom() {
        resetTranslation()
        lastScaleRatio = 1f
        applyScale(1f)
    }

    private fun resetTranslation() {
        totalTranslationX = 0f
        totalTranslationY = 0f
        mediaContainer?.translationX = 0f
        mediaContainer?.translationY = 0f
    }

    /**
     * Totals below 1 are ignored, so the previous scale stays and the container never shrinks
     * below that floor.
     */
    private fun applyScale(scale: Float) {
        val finalScale = scaleOffset + scale
        if (finalScale >= 1.0f) {
            mediaContainer?.scaleX = finalScale
            mediaContainer?.scaleY = finalScale
        }
    }

    fun onTouchZoom(touchInfo: TouchInfo?) {
        if (touchInfo == null) {
            resetZoom()
        } else {
            applyTouchScale(touchInfo)
        }
    }

    /**
     * Only a false value refreshes the flags and resets appliedScale, forcing a threshold
     * recompute on the next move.
     */
    fun setPointUp(pointUp: Boolean) {
        isPointUp = pointUp
        if (!pointUp) {
            loadStatusFlags()
            appliedScale = baseScale
        }
    }

    fun onTouchMove(touchInfo: TouchInfo?) {
        isZoomingOut = false
        // Moves are applied only while the touch is in zoom mode.
        if (touchInfo == null || !touchInfo.isZoom || mediaContainer == null) {
            return
        }

        // The distances are negated to turn them into translation deltas.
        var deltaX = (-touchInfo.distanceX).toInt()
        var deltaY = (-touchInfo.distanceY).toInt()
        val location = IntArray(2)
        //获取在当前窗口内的绝对坐标
        mediaContainer.getLocationInWindow(location)
        val locationX = location[0]
        val locationY = location[1]
        // Thresholds follow the current scale before any clamping.
        updateScaleOffsets(mediaContainer.scaleX)
        LogUtil.debugWithTag("dq-move", "locationX=$locationX,thresholdX=$thresholdX,distanceX=$deltaX")

        //横向边距自适应
        if (locationX >= thresholdX && deltaX >= 0) {
            // Dragging right at or past the edge pulls back. A threshold of -150 and a location of
            // -100 give a delta of -50.
            deltaX = -abs(thresholdX - locationX)
        } else if (locationX < 0 && deltaX < 0) {
            // Dragging left past thresholdX + scaledOffsetX turns the delta into the positive
            // overshoot. With threshold 0, offset 500 and location -520, the delta is +20.
            // Otherwise the delta passes through unchanged.
            val thresholdLeft = thresholdX + scaledOffsetX
            val currentToLeftDistance = abs(locationX) - thresholdLeft
            if (currentToLeftDistance >= 0) {
                deltaX = currentToLeftDistance
            }
        }
        // While locked, vertical translation is forced to 0.
        if (lockVertical) {
            deltaY = 0
            totalTranslationY = 0f
            mediaContainer.translationY = 0f
        } else {
            //纵向边距自适应
            if (locationY >= thresholdY && deltaY >= 0) {
                // The same pull-back as horizontal, applied against thresholdY.
                deltaY = -abs(thresholdY - locationY)
            } else if (locationY < 0 && deltaY < 0) {
                // The same overshoot rule, using scaledOffsetY for the top edge.
                val thresholdLeft = thresholdY + scaledOffsetY
                val currentToTopDistance = abs(locationY) - thresholdLeft
                if (currentToTopDistance >= 0) {
                    deltaY = currentToTopDistance
                }
            }
        }

        // The translation is accumulated here and written to the container only when it changes.
        totalTranslationX += deltaX.toFloat()
        totalTranslationY += deltaY.toFloat()
        if (mediaContainer.translationX != totalTranslationX) {
            mediaContainer.translationX = totalTranslationX
        }
        if (mediaContainer.translationY != totalTranslationY) {
            mediaContainer.translationY = totalTranslationY
        }
        logViewPosition(mediaContainer)
    }

    fun clearScaleOffset() {
        scaleOffset = 0f
    }
}

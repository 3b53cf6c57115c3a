/*
 * Converts pinch gestures over a video timeline into zoom steps for a ruler view and reports the
 * new pixelPerMicrosecond to a listener. attach must be called first: it creates the
 * ScaleGestureDetector, reads duration and scale from TimelineData, and derives totalWidth,
 * minStepWidth and tickStep. The host view sends events to interceptTouch, which claims
 * multi-pointer moves, and to onTouchEvent, which feeds the detector. The detector calls back into
 * onScaleChanged, which passes a signed step to rulerView.applyScale and stores the density it
 * returns. Durations under 3000 disable all handling, and detach drops the references and releases
 * the ruler.
 */
package com.duowan.live.anchor.uploadvideo.zoom

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.view.MotionEventCompat

import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils

import java.lang.reflect.Field

import kotlin.math.floor
import kotlin.math.max

class VideoScaleGestureHandler {
    companion object {
        private var TAG = VideoScaleGestureHandler::class.java.simpleName
    }

    private var context: Context? = null
    private var view: View? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var listener: OnVideoTimeChangeListener? = null
    private var rulerView: VideoRulerView? = null

    private var videoDuration = 0L
    private var pixelPerMicrosecond = 0.0
    private var screenWidth = 0
    /**
     * Rounded duration times pixelPerMicrosecond; for example, 60000 at 0.01 gives floor(600.5) =
     * 600.
     */
    private var totalWidth = 0
    /**
     * Zoom-in boundary: screen width times duration over 3000, so a width of 1080 and a duration
     * of 60000 give 21600.
     */
    private var minStepWidth = 0
    private var tickStep = 45

    private var scaleFactor = 1.0f
    private var lastScale = 1.0f
    private var scaling = false
    private var zoomingIn = false

    private var pointerId = 0
    private var downX = 0
    private var downY = 0
    private var lastX = 0
    private var lastY = 0

    fun attach(context: Context, view: View, rulerView: VideoRulerView) {
        this.context = context
        this.view = view
        this.rulerView = rulerView

        scaleDetector = ScaleGestureDetector(context, scaleListener)
        // Needs the detector created on the previous line, since it patches that object.
        forceMinSpan()

        videoDuration = TimelineData.instance().getVideoDuration()
        pixelPerMicrosecond = TimelineData.instance().getPixelPerMicrosecond()
        totalWidth = floor(videoDuration * pixelPerMicrosecond + 0.5).toInt()

        screenWidth = ScreenUtils.getScreenWidth(context)
        minStepWidth = (ScreenUtils.getScreenWidth(context) * videoDuration / (1000 * 3)).toInt()
        updateTickStep()
    }

    fun detach() {
        context = null
        listener = null
        scaleDetector = null
        rulerView?.releaseAll()
        rulerView = null
    }

    fun interceptTouch(event: MotionEvent): Boolean {
        // Short videos are never intercepted, so their touches keep normal handling.
        if (videoDuration < (1000 * 3)) {
            return false
        }

        if (scaleDetector != null && scaleDetector!!.isInProgress) {
            return true
        }

        val index = MotionEventCompat.getActionIndex(event)
        val x = event.x.toInt()
        val y = event.y.toInt()
        var result = false

        when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = MotionEventCompat.getPointerId(event, 0)
                downX = (MotionEventCompat.getX(event, index) + 0.5f).toInt()
                downY = (MotionEventCompat.getY(event, index) + 0.5f).toInt()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                pointerId = MotionEventCompat.getPointerId(event, index)
                downX = (MotionEventCompat.getX(event, index) + 0.5f).toInt()
                downY = (MotionEventCompat.getY(event, index) + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // Claims the stream once a second finger moves or a pinch is active, so later
                // events reach onTouchEvent.
                if (event.pointerCount >= 2 || scaling) {
                    result = true
                }
            }

            MotionEvent.ACTION_UP -> {}
        }

        lastX = x
        lastY = y
        return result
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            onScaleChanged(detector)
            // Returning false keeps the detector measuring against its earlier span, so its
            // scaleFactor grows across the gesture; lastScale is tracked to turn that into
            // per-event ratios.
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            scaling = false
            lastScale = 1f
            listener?.onTimeChanged(pixelPerMicrosecond, true)
        }
    }

    fun onScaleChanged(detector: ScaleGestureDetector?) {
        detector?.let {
            scaling = true
            // Prevents a division by zero on the next line.
            if (lastScale == 0.0f) {
                lastScale = 1.0f
            }

            // Example: a scaleFactor of 1.0 with a detector factor of 1.2 and a lastScale of 1.0
            // gives 1.2; a next detector factor of 1.3 gives 1.2*1.3/1.2 = 1.3, which is then
            // capped at 1.5.
            scaleFactor = scaleFactor * it.scaleFactor / lastScale
            if (scaleFactor < 1.0f) {
                scaleFactor = 1.2f
            }

            if (scaleFactor > 1.5) {
                scaleFactor = 1.5f
            }

            if (it.scaleFactor - lastScale == 0.0f) {
                lastScale = it.scaleFactor
                return
            }

            zoomingIn = it.scaleFactor - lastScale >= 0
            lastScale = it.scaleFactor

            // Zooming stops within 2 of a boundary: minStepWidth when zooming in, screen width
            // when zooming out. The listener is then told without a refresh.
            if (zoomingIn && Math.abs(minStepWidth - totalWidth) < 2) {
                listener?.onTimeChanged(pixelPerMicrosecond, false)
                return
            }

            if (!zoomingIn && Math.abs(screenWidth - totalWidth) < 2) {
                listener?.onTimeChanged(pixelPerMicrosecond, false)
                return
            }

            // Example: a tickStep of 20 with a scaleFactor of 1.3 gives +26 when zooming in, or
            // -(50*1.3) = -65 when zooming out with a positive totalWidth.
            val step = if (zoomingIn) {
                (tickStep * scaleFactor).toInt()
            } else {
                -(if (totalWidth > 0) (tickStep + 30) * scaleFactor else tickStep * scaleFactor).toInt()
            }

            pixelPerMicrosecond = rulerView?.applyScale(step, 0, true) ?: pixelPerMicrosecond
            // Recomputed so the next boundary checks use the new density.
            totalWidth = floor(videoDuration * pixelPerMicrosecond + 0.5).toInt()
            listener?.onTimeScaled(pixelPerMicrosecond)
        }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (videoDuration < (1000 * 3)) {
            return false
        }
        // Consumes every event for long enough videos, so the detector sees the whole gesture.
        scaleDetector?.onTouchEvent(event)
        return true
    }

    fun reloadTimeline() {
        videoDuration = TimelineData.instance().getVideoDuration()
        pixelPerMicrosecond = TimelineData.instance().getPixelPerMicrosecond()
        totalWidth = floor(videoDuration * pixelPerMicrosecond + 0.5).toInt()
        // Uses the screenWidth cached by attach, so attach must have run before this.
        minStepWidth = (screenWidth * videoDuration / (1000 * 3)).toInt()
        updateTickStep()
    }

    fun setListener(mListener: OnVideoTimeChangeListener) {
        listener = mListener
    }

    private fun updateTickStep() {
        // The step is 20 up to 120000, 40 up to 300000, and above that the long-divided duration
        // over 100 times 0.05; for example, 1,000,000 gives 10000*0.05 = 500.
        tickStep = if (videoDuration <= 1000 * 120) {
            20
        } else if (videoDuration <= 1000 * 300) {
            40
        } else {
            max(40, ((videoDuration / 100) * 0.05).toInt())
        }
    }

    // lower the detector's minimum span via reflection
    private fun forceMinSpan() {
        try {
            val detector = scaleDetector
            if (detector != null) {
                // getDeclaredField only searches the detector's exact runtime class. Any failure
                // is printed, and the detector keeps its own minimum span.
                val field: Field = detector.javaClass.getDeclaredField("mMinSpan")
                field.isAccessible = true
                field[scaleDetector] = 120
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onTimeScaled fires for each zoom step during a pinch. onTimeChanged fires with refresh true
     * at gesture end and with refresh false when a zoom limit is hit.
     */
    interface OnVideoTimeChangeListener {
        fun onTimeScaled(time: Double)
        fun onTimeChanged(time: Double, mIsNeedRefresh: Boolean)
    }
}

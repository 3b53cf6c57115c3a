/*
 * Hosts a MaxAdView inside a card, scales it uniformly to fit, and tints the card with a gradient
 * taken from the ad's own colors. After bindAd, a capture is scheduled only while the card is the
 * primary page, attached, not released and still awaiting a color. Each attempt snapshots the ad
 * into a small bitmap, skips flat snapshots and retries, then hands the bitmap to a shared
 * background thread for Palette extraction. The result is posted back to the main thread and
 * applied only if the generation counter still matches the bind that captured it.
 */
package com.dallevex.nimo.ad.max

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.roundToInt

internal class MaxBannerCardView(
    context: Context,
    private val adView: MaxAdView,
) : FrameLayout(context) {
    private var adWidth = MaxAdFormat.BANNER.size.width
    private var adHeight = MaxAdFormat.BANNER.size.height
    private val defaultColor = ContextCompat.getColor(context, R.color.common_bg)
    /**
     * Incremented by bindAd and destroy; a color computed for an older generation is dropped in
     * applyColorIfCurrent.
     */
    private var generation = 0
    /**
     * Counts capture attempts since the last bind or primary-page entry; scheduleRetry stops once
     * it reaches 4.
     */
    private var retryCount = 0
    /**
     * Set by bindAd and cleared as soon as a usable snapshot is taken, so a failed Palette run
     * leaves the default background without further retries.
     */
    private var awaitingColor = false
    private var primaryPage = false
    private var released = false
    private val captureRunnable = Runnable { tryCapture() }

    init {
        setBackgroundColor(defaultColor)
        adView.gravity = Gravity.CENTER
        addView(
            adView,
            LayoutParams(
                dpToPx(adWidth),
                dpToPx(adHeight),
                Gravity.CENTER,
            ),
        )
    }

    companion object {
        /**
         * One daemon thread shared by every card, so extractions run one at a time and do not hold
         * the process open.
         */
        private val paletteExecutor: ExecutorService =
            Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "MaxBannerPalette").apply { isDaemon = true }
            }
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    fun bindAd(ad: MaxAd) {
        generation++
        removeCallbacks(captureRunnable)
        resetBackground()
        retryCount = 0
        awaitingColor = true
        adWidth = ad.size.width.takeIf { it > 0 } ?: MaxAdFormat.BANNER.size.width
        adHeight = ad.size.height.takeIf { it > 0 } ?: MaxAdFormat.BANNER.size.height
        // The layout size is the ad's dp size in pixels, and updateScale then scales that fixed
        // size to fit the card.
        adView.layoutParams = LayoutParams(dpToPx(adWidth), dpToPx(adHeight), Gravity.CENTER)
        updateScale()
        scheduleRetry()
    }

    fun setPrimaryPage(primary: Boolean) {
        if (!primary) {
            primaryPage = false
            removeCallbacks(captureRunnable)
        } else {
            if (!primaryPage) {
                // The counter resets only on a change from non-primary to primary, so repeated
                // true calls do not grant fresh attempts.
                retryCount = 0
            }
            primaryPage = true
            scheduleRetry()
        }
    }

    fun destroy() {
        // Once released, scheduleRetry, tryCapture and applyColorIfCurrent all do nothing.
        released = true
        generation++
        awaitingColor = false
        removeCallbacks(captureRunnable)
        resetBackground()
        removeView(adView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleRetry()
    }

    override fun onDetachedFromWindow() {
        // Drops a pending capture; onAttachedToWindow schedules it again.
        removeCallbacks(captureRunnable)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScale()
        scheduleRetry()
    }

    private fun updateScale() {
        if (width <= 0 || height <= 0) return
        // Fits the whole ad inside the card, e.g. a 1080x200 px card with a 960x150 px ad gives
        // min(1.125, 1.333) = 1.125.
        val scale = minOf(
            width / dpToPx(adWidth).toFloat(),
            height / dpToPx(adHeight).toFloat(),
        )
        adView.scaleX = scale
        adView.scaleY = scale
    }

    private fun scheduleRetry() {
        if (released || !awaitingColor || !primaryPage || !isAttachedToWindow) return
        if (retryCount >= 4) return
        removeCallbacks(captureRunnable)
        // The first attempt waits 150 ms and each retry 400 ms, giving at most four attempts.
        postDelayed(captureRunnable, if (retryCount == 0) 150L else 400L)
    }

    private fun tryCapture() {
        if (released || !awaitingColor || !primaryPage || !isAttachedToWindow) return
        retryCount++
        val bitmap = runCatching { captureAdBitmap() }.getOrNull() ?: run {
            scheduleRetry()
            return
        }
        awaitingColor = false
        // Captured before the thread hop so the posted result can be checked against any bind or
        // destroy made meanwhile.
        val captureGeneration = generation
        // Palette extraction runs off the main thread; the bitmap is recycled there.
        paletteExecutor.execute {
            val color = runCatching { paletteColor(bitmap) }
                .onFailure { LogUtil.info("MaxBannerCard", "background unavailable: ${it.message}") }
                .getOrNull()
            bitmap.recycle()
            if (color != null) {
                mainHandler.post { applyColorIfCurrent(captureGeneration, color) }
            }
        }
    }

    private fun applyColorIfCurrent(captureGeneration: Int, color: Int) {
        if (!released && generation == captureGeneration) {
            applyBackgroundGradient(color)
        }
    }

    private fun applyBackgroundGradient(color: Int) {
        // Each stop blends only 10%, 26% or 14% toward the ad color, e.g. channel values 0 and 200
        // give 20, 52 and 28.
        background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                ColorUtils.blendARGB(defaultColor, color, 0.10f),
                ColorUtils.blendARGB(defaultColor, color, 0.26f),
                ColorUtils.blendARGB(defaultColor, color, 0.14f),
            ),
        )
    }

    private fun resetBackground() {
        setBackgroundColor(defaultColor)
    }

    // Returns a downscaled snapshot of the ad, or null while it is still a single flat color.
    private fun captureAdBitmap(): Bitmap? {
        if (adView.width <= 0 || adView.height <= 0) return null
        // If the ad view is wider than the ad's own width, only the centered ad-width strip is
        // drawn.
        val targetWidth = minOf(adView.width, dpToPx(adWidth))
        // The longer side is capped at 160 px, e.g. 960x150 px becomes 160x25 px with scale
        // 0.1667.
        val scale = minOf(1f, 160f / maxOf(targetWidth, adView.height))
        val bitmap = Bitmap.createBitmap(
            (targetWidth * scale).roundToInt().coerceAtLeast(1),
            (adView.height * scale).roundToInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        return try {
            Canvas(bitmap).apply {
                scale(scale, scale)
                // The translate follows the scale, so the offset is in unscaled ad-view pixels.
                translate(-(adView.width - targetWidth) / 2f, 0f)
                adView.draw(this)
            }
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            var firstVisible: Int? = null
            for (pixel in pixels) {
                // Pixels under half alpha are ignored, and an all-transparent snapshot counts as
                // flat.
                if (Color.alpha(pixel) < 128) continue
                if (firstVisible == null) {
                    firstVisible = pixel
                } else if (abs(Color.red(pixel) - Color.red(firstVisible)) > 12 ||
                    abs(Color.green(pixel) - Color.green(firstVisible)) > 12 ||
                    abs(Color.blue(pixel) - Color.blue(firstVisible)) > 12
                ) {
                    // A channel differing by more than 12 from the first opaque pixel marks the ad
                    // as drawn; the caller then owns the bitmap.
                    return bitmap
                }
            }
            bitmap.recycle()
            null
        } catch (throwable: Throwable) {
            // The bitmap is recycled before rethrowing so no snapshot leaks on failure.
            bitmap.recycle()
            throw throwable
        }
    }

    private fun paletteColor(source: Bitmap): Int {
        val palette = Palette.from(source).maximumColorCount(16).generate()
        // Prefers the most populous swatch with saturation at least 0.16 and lightness 0.18 to
        // 0.88, then any swatch with lightness 0.25 to 0.85, then a fixed gray.
        return palette.swatches
            .filter { it.hsl[1] >= 0.16f && it.hsl[2] in 0.18f..0.88f }
            .maxByOrNull(Palette.Swatch::getPopulation)?.rgb
            ?: palette.swatches
                .filter { it.hsl[2] in 0.25f..0.85f }
                .maxByOrNull(Palette.Swatch::getPopulation)?.rgb
            ?: Color.rgb(205, 210, 218)
    }

    private fun dpToPx(dp: Int): Int {
        // Never returns below 1, so updateScale never divides by zero.
        return (dp * resources.displayMetrics.density).roundToInt().coerceAtLeast(1)
    }
}

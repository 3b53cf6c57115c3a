/*
 * Draws a user level badge: an icon and a background bar, both picked by level band, with the
 * level number in white bold text over the bar. Setting level reads the two drawables' intrinsic
 * sizes into aspect ratios and height fractions. onMeasure turns those fractions into pixel sizes
 * from the view height, and onDraw places and paints the drawables and text from those sizes.
 * Level therefore has to be set before measuring for the sizes to fit the drawables. The companion
 * builds a detached instance, measures and lays it out at a given height, and renders it into a
 * Bitmap.
 */
package com.dallevex.nimo.commons.views.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.dallevex.nimo.component.commons.views.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class NiMoUserLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewTreeObserver.OnPreDrawListener {

    /**
     * Stays -1 until the first onLayout. Once it is positive, onMeasure uses it instead of the
     * height from the measure spec.
     */
    private var layoutHeight = -1

    /**
     * Icon width divided by height, refreshed by the level setter and used in onMeasure to derive
     * badgeWidth.
     */
    private var iconAspectRatio = 1f
    /**
     * Share of the view height taken by the icon. Whichever drawable is taller gets 1.
     */
    private var iconScale: Float = 1f

    /**
     * Left edge of the icon in onDraw. Nothing shown changes it from 0.
     */
    private var iconLeft = 0f
    /**
     * Share of the view height taken by the bar. For example, icon 48 tall and bar 36 tall give
     * iconScale 1 and bgScale 0.75.
     */
    private var bgScale: Float = 1f
    /**
     * Pixel sizes written by onMeasure and read by onDraw.
     */
    private var bgWidth: Int = 0
    private var bgHeight: Int = 0
    private var badgeWidth: Int = 0
    private var badgeHeight: Int = 0

    /**
     * Taller of the two intrinsic heights. It is the fallback measured height when no layout
     * height is stored yet.
     */
    private var maxIconHeight = 0

    /**
     * Reused on every draw so onDraw allocates no new rects.
     */
    private var iconBounds = Rect()
    private var textBounds = Rect()
    private var bgBounds = Rect()
    /**
     * Starting ratio, replaced once the level setter loads a bar drawable.
     */
    private var bgAspectRatio = 30f / 36f

    private val lazyTextPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            color = Color.WHITE
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            style = Paint.Style.FILL
        }
    }

    private fun loadDrawable(context: Context, resId: Int): Drawable? {
        return UserLevelDrawableCache.getCachedDrawable(context, resId)
    }

    /**
     * Maps level to an (icon, bar) pair. Bands are 5 wide up to 9, 10 wide up to 59, then 15 wide
     * up to 239; for example, 72 falls in 60..74 and gives set 8. Anything outside the listed
     * ranges, negatives included, falls to set 20.
     */
    private fun getResource(): Pair<Drawable?, Drawable?> {
        return when {
            level in 0..4 -> Pair(loadDrawable(context, R.drawable.ic_user_level_1), loadDrawable(context, R.drawable.bg_user_level_1))
            level in 5..9 -> Pair(loadDrawable(context, R.drawable.ic_user_level_2), loadDrawable(context, R.drawable.bg_user_level_2))
            level in 10..19 -> Pair(loadDrawable(context, R.drawable.ic_user_level_3), loadDrawable(context, R.drawable.bg_user_level_3))
            level in 20..29 -> Pair(loadDrawable(context, R.drawable.ic_user_level_4), loadDrawable(context, R.drawable.bg_user_level_4))
            level in 30..39 -> Pair(loadDrawable(context, R.drawable.ic_user_level_5), loadDrawable(context, R.drawable.bg_user_level_5))
            level in 40..49 -> Pair(loadDrawable(context, R.drawable.ic_user_level_6), loadDrawable(context, R.drawable.bg_user_level_6))
            level in 50..59 -> Pair(loadDrawable(context, R.drawable.ic_user_level_7), loadDrawable(context, R.drawable.bg_user_level_7))
            level in 60..74 -> Pair(loadDrawable(context, R.drawable.ic_user_level_8), loadDrawable(context, R.drawable.bg_user_level_8))
            level in 75..89 -> Pair(loadDrawable(context, R.drawable.ic_user_level_9), loadDrawable(context, R.drawable.bg_user_level_9))
            level in 90..104 -> Pair(loadDrawable(context, R.drawable.ic_user_level_10), loadDrawable(context, R.drawable.bg_user_level_10))
            level in 105..119 -> Pair(loadDrawable(context, R.drawable.ic_user_level_11), loadDrawable(context, R.drawable.bg_user_level_11))
            level in 120..134 -> Pair(loadDrawable(context, R.drawable.ic_user_level_12), loadDrawable(context, R.drawable.bg_user_level_12))
            level in 135..149 -> Pair(loadDrawable(context, R.drawable.ic_user_level_13), loadDrawable(context, R.drawable.bg_user_level_13))
            level in 150..164 -> Pair(loadDrawable(context, R.drawable.ic_user_level_14), loadDrawable(context, R.drawable.bg_user_level_14))
            level in 165..179 -> Pair(loadDrawable(context, R.drawable.ic_user_level_15), loadDrawable(context, R.drawable.bg_user_level_15))
            level in 180..194 -> Pair(loadDrawable(context, R.drawable.ic_user_level_16), loadDrawable(context, R.drawable.bg_user_level_16))
            level in 195..209 -> Pair(loadDrawable(context, R.drawable.ic_user_level_17), loadDrawable(context, R.drawable.bg_user_level_17))
            level in 210..224 -> Pair(loadDrawable(context, R.drawable.ic_user_level_18), loadDrawable(context, R.drawable.bg_user_level_18))
            level in 225..239 -> Pair(loadDrawable(context, R.drawable.ic_user_level_19), loadDrawable(context, R.drawable.bg_user_level_19))
            else -> Pair(loadDrawable(context, R.drawable.ic_user_level_20), loadDrawable(context, R.drawable.bg_user_level_20))
        }
    }

    /**
     * A negative level hides the view and leaves level as it was. Any other value shows the view
     * and is capped at 250, so 300 becomes 250.
     */
    fun setUserLevel(userLevel: Int) {
        if (userLevel >= 0) {
            visibility = View.VISIBLE
            level = min(userLevel, 250)
        } else {
            visibility = View.GONE
        }
    }

    var level = 0
        set(value) {
            // This is computed before the field changes. Only a change in digit count or drawable
            // shape requests layout; otherwise the view just redraws.
            val levelDigitsChanged = value.toString().length != field.toString().length
            // Snapshot taken before the update, compared afterwards to detect a change in shape.
            val oldShape = listOf(iconAspectRatio, bgAspectRatio, iconScale, bgScale)
            field = value

            // 根据内容尺寸重新计算 icon/bar 的缩放比例
            val iconLetDrawable = getResource().first
            // Holds the icon's intrinsic height, or 0 without a drawable. A missing drawable also
            // leaves the previous aspect ratio in place.
            val iconDrawable = iconLetDrawable?.let {
                iconAspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight.toFloat()
                it.intrinsicHeight
            } ?: 0

            val barDrawable = getResource().second
            val barDrawableHeight = barDrawable?.let {
                bgAspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight.toFloat()
                it.intrinsicHeight
            } ?: 0

            // Both scales are relative to the taller drawable. With heights 48 and 36 they become
            // 1 and 0.75.
            maxIconHeight = max(iconDrawable, barDrawableHeight)
            iconScale = iconDrawable.toFloat() / maxIconHeight
            bgScale = barDrawableHeight.toFloat() / maxIconHeight

            // Lists of Floats compare element by element, so any changed ratio or scale triggers a
            // new measure.
            if (levelDigitsChanged || oldShape != listOf(iconAspectRatio, bgAspectRatio, iconScale, bgScale)) {
                requestLayout()
                invalidate()
            } else {
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (level < 0) return

        val iconLetDrawable = getResource().first
        // The icon is centred vertically and spans iconLeft to badgeWidth.
        iconBounds.set(iconLeft.toInt(), (height - badgeHeight) / 2,
                badgeWidth, (height + badgeHeight) / 2)
        iconLetDrawable?.bounds = iconBounds

        val barDrawable = getResource().second
        // The bar starts at half the icon width, so the icon covers its left end. The measured
        // width badgeWidth/2 + bgWidth puts the bar's right edge at the view's right edge.
        bgBounds.set(iconBounds.width() / 2, (height - bgHeight) / 2,
                bgWidth + iconBounds.width() / 2, (height + bgHeight) / 2)
        barDrawable?.bounds = bgBounds

        // The bar is drawn first so the icon paints over it.
        barDrawable?.draw(canvas)
        iconLetDrawable?.draw(canvas)

        val text = level.toString()
        // The text is sized to 60% of the bar height.
        lazyTextPaint.textSize = bgHeight * 0.6f
        lazyTextPaint.getTextBounds(text, 0, text.length, textBounds)
        // Ascent is negative. Half the absolute sum of ascent and descent moves the baseline down
        // so the glyphs sit centred on the view's middle.
        val y = measuredHeight / 2f + abs(lazyTextPaint.ascent() + lazyTextPaint.descent()) / 2
        // Centres the text in the width right of the icon, then shifts it left by a sixteenth of
        // the height, all in integer math. Example: width 100, icon 40, text 20, height 40 gives
        // 40 + 20 - 2 = 58.
        val x = iconBounds.right + (measuredWidth - iconBounds.width() - textBounds.width()) / 2 - measuredHeight / 16
        canvas.drawText(level.toString(), x.toFloat(), y, lazyTextPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Stored before super so later measures reuse this height.
        layoutHeight = bottom - top
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is ignored. getDefaultSize gives maxIconHeight for an UNSPECIFIED spec
        // and the spec size otherwise.
        val height = if (layoutHeight > 0) layoutHeight else View.getDefaultSize(maxIconHeight, heightMeasureSpec)
        badgeHeight = (height * iconScale).toInt()
        badgeWidth = (badgeHeight * iconAspectRatio).toInt()
        bgHeight = (height * bgScale).toInt()
        bgWidth = (bgHeight * bgAspectRatio).toInt()
        // Width is half the icon plus the full bar, matching the overlap used in onDraw.
        setMeasuredDimension(badgeWidth / 2 + bgWidth, height)
    }

    /**
     * Returns true, letting the draw go ahead, while no layout has happened. After that it
     * requests a new layout and cancels the current draw.
     */
    override fun onPreDraw(): Boolean {
        return if (layoutHeight == -1) {
            true
        } else {
            requestLayout()
            false
        }
    }

    companion object {
        /**
         * Renders the view into a new ARGB_8888 bitmap of the given size.
         */
        private fun drawViewToBitmap(levelView: NiMoUserLevelView, width: Int, height: Int): Bitmap {
            val levelBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(levelBitmap)
            levelView.draw(canvas)
            return levelBitmap
        }

        fun getLevelBitmap(context: Context, targetViewHeight: Int, showLevel: Int, userNewBitmap: Boolean): Bitmap? =
            createLevelBitmap(context, targetViewHeight, showLevel, userNewBitmap)

        /**
         * Returns null for a negative level or a height of 0 or less. Level is set before measure
         * so the scales already reflect the chosen drawables.
         */
        fun createLevelBitmap(context: Context, targetViewHeight: Int, showLevel: Int, userNewBitmap: Boolean): Bitmap? {
            if (showLevel < 0) return null
            if (targetViewHeight <= 0) return null
            val levelView = NiMoUserLevelView(context)
            levelView.isDrawingCacheEnabled = true
            levelView.level = min(showLevel, 250)
            // On a fresh view layoutHeight is -1, so the EXACTLY height spec decides the measured
            // height.
            levelView.measure(View.MeasureSpec.AT_MOST,
                    View.MeasureSpec.makeMeasureSpec(targetViewHeight, View.MeasureSpec.EXACTLY))
            levelView.layout(0, 0, levelView.measuredWidth, levelView.measuredHeight)
            // When userNewBitmap is true the view is drawn straight into a bitmap. Otherwise the
            // drawing cache is read, and null is returned if that cache is null or recycled.
            if (userNewBitmap) {
                return drawViewToBitmap(levelView, levelView.measuredWidth, levelView.measuredHeight)
            }
            var levelBitmap: Bitmap? = null
            val drawingCache = levelView.drawingCache
            if (drawingCache != null && !drawingCache.isRecycled) {
                levelBitmap = Bitmap.createBitmap(levelView.drawingCache)
                // The cache is turned off only after a usable cache was read.
                levelView.isDrawingCacheEnabled = false
            }
            return levelBitmap
        }
    }
}

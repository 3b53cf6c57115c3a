/*
 * Hosts child views in a frame whose background is a card with a soft shadow, configured from XML
 * attributes. Each constructor reads the attributes into a ShadowWrapper.Builder, whose build()
 * adds shadow padding on every side that is not hidden. onMeasure grows exact, non-MATCH_PARENT
 * sizes by the same amount per side, so the padded content keeps its requested size. For example,
 * an exact height of 100 with blur 8 and dy 4 becomes 124, and 12 of padding at the top and bottom
 * leaves 100. onSizeChanged and onLayout call apply(), which repaints the background after the
 * next layout pass.
 */
package com.dallevex.nimo.commons.views.widget.shadowlayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dallevex.nimo.component.commons.views.R

	open class ShadowFrameLayout : FrameLayout {

        /**
         * These public fields hold the values read from XML. The builder copies them once in init,
         * so assigning them later does not change the drawn shadow or the padding.
         */
        var mShadowEffectBlur = 0f
        var mCornerRadius = 0f
        var mTopLeftRadius = 0f
        var mTopRightRadius = 0f
        var mBottomLeftRadius = 0f
        var mBottomRightRadius = 0f
        var mDx = 0f
        var mDy = 0f
        var mBackgroundColor = 0
        var mHideLeftShadow = false
        var mHideRightShadow = false
        var mHideTopShadow = false
        var mHideBottomShadow = false
        var mShadowColor = 0
        private var shadowWidth = 0
        private var shadowHeight = 0
        /**
         * When this is true, which is the default, every resize to a positive size rebuilds the
         * shadow even if a background is already set.
         */
        private var invalidateShadowOnSizeChanged = true
        /**
         * This flag marks a pending rebuild. onLayout and onSizeChanged clear it before calling
         * apply, so one request gives one rebuild.
         */
        private var shadowDirty = false
        lateinit var mShadowBuilder: ShadowWrapper.Builder
            private set

        fun getShadowBuilder(): ShadowWrapper.Builder = mShadowBuilder

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun obtainAttributes(
        context: Context,
        attributeSet: AttributeSet?,
        attr: IntArray
    ): TypedArray? {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }


    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styleable = R.styleable.ShadowLayout
        val typedArray = obtainAttributes(context, attrs, styleable) ?: return
        try {
            // Dimensions come back in pixels. Every missing attribute falls back to 0 or false, so
            // an unstyled view has no blur, no offset and no rounding.
            mCornerRadius = typedArray.getDimension(R.styleable.ShadowLayout_shadow_radius, 0f)
            mShadowEffectBlur =
                typedArray.getDimension(R.styleable.ShadowLayout_shadow_effect_blur, 0f)
            mDx = typedArray.getDimension(R.styleable.ShadowLayout_shadow_offsetX, 0f)
            mDy = typedArray.getDimension(R.styleable.ShadowLayout_shadow_offsetY, 0f)
            mShadowColor = typedArray.getColor(
                R.styleable.ShadowLayout_shadow_color,
                Color.parseColor("#29000000")
            )
            // Int.MIN_VALUE is the fallback when no background color is given. It is passed on
            // unchanged as the paint color of the card.
            mBackgroundColor = typedArray.getColor(
                R.styleable.ShadowLayout_shadow_background_color,
                Int.MIN_VALUE
            )

            mHideBottomShadow = typedArray.getBoolean(R.styleable.ShadowLayout_hide_bottom_shadow, false);
            mHideTopShadow = typedArray.getBoolean(R.styleable.ShadowLayout_hide_top_shadow, false);
            mHideLeftShadow = typedArray.getBoolean(R.styleable.ShadowLayout_hide_left_shadow, false);
            mHideRightShadow = typedArray.getBoolean(R.styleable.ShadowLayout_hide_right_shadow, false);

            // These per-corner radii take over from shadow_radius in ShadowWrapper as soon as any
            // one of them is non-zero.
            mTopLeftRadius = typedArray.getDimension(R.styleable.ShadowLayout_radius_top_left, 0f);
            mTopRightRadius = typedArray.getDimension(R.styleable.ShadowLayout_radius_top_right, 0f);
            mBottomLeftRadius = typedArray.getDimension(R.styleable.ShadowLayout_radius_bottom_left, 0f);
            mBottomRightRadius = typedArray.getDimension(R.styleable.ShadowLayout_radius_bottom_right, 0f);
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Grows an exact height by the shadow size on each side whose shadow is shown.
     */
    private fun adjustHeightMeasureSpec(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var height: Int = MeasureSpec.getSize(measureSpec)
        // The growth per side is the blur plus the magnitude of the vertical offset, truncated by
        // toInt: blur 8.5 and dy -4 give 12.
        val shadowHeight = mShadowEffectBlur + Math.abs(mDy)
        if (mode == MeasureSpec.EXACTLY) {
            if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                if (!(mHideTopShadow && mHideBottomShadow)) {
                    val rightHeight = shadowHeight.toInt()
                    if (!mHideTopShadow) {
                        height += rightHeight
                    }
                    if (!mHideBottomShadow) {
                        height += rightHeight
                    }
                    this.shadowHeight = height
                }
            }
        }
        val shadowVerticalSpec: Int = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        return shadowVerticalSpec
    }

    /**
     * Grows an exact width by the shadow size on each side whose shadow is shown.
     */
    private fun adjustWidthMeasureSpec(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var width: Int = MeasureSpec.getSize(measureSpec)
        // Width follows the same rule using dx. Blur 8 and dx 3 add 11 per shown side, so an exact
        // width of 200 becomes 222 when both sides are shown.
        val shadowWidth = mShadowEffectBlur + Math.abs(mDx)
        if (mode == MeasureSpec.EXACTLY) {
            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                if (!(mHideLeftShadow && mHideRightShadow)) {
                    val rightWidth = shadowWidth.toInt()
                    if (!mHideLeftShadow) {
                        width += rightWidth
                    }
                    if (!mHideRightShadow) {
                        width += rightWidth
                    }
                    this.shadowWidth = width
                }
            }
        }
        val shadowVerticalSpec: Int = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        return shadowVerticalSpec
    }

    /**
     * This method is public. Calling it again re-reads the attributes and builds a new wrapper,
     * whose build() adds shadow padding on top of the padding already present.
     */
    fun init(context: Context, attributeSet: AttributeSet?) {
        readAttributes(context, attributeSet)
        // The builder copies every value at this point. build() applies the padding immediately,
        // but no bitmap is drawn until apply() is called.
        mShadowBuilder = ShadowWrapper.Builder(this)
            .shadowColor(mShadowColor)
            .setShadow(mShadowEffectBlur, mDx, mDy)
            .backgroundColor(mBackgroundColor)
            .cornerRadius(mCornerRadius)
            .radii(mTopLeftRadius, mTopRightRadius, mBottomLeftRadius, mBottomRightRadius)
            .hideLeftShadow(mHideLeftShadow)
            .hideRightShadow(mHideRightShadow)
            .hideTopShadow(mHideTopShadow)
            .hideBottomShadow(mHideBottomShadow)
            .build()
    }

    fun setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged: Boolean) {
        this.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (shadowDirty) {
            shadowDirty = false
            mShadowBuilder.apply()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped because the shadow bitmap needs a positive width and height. A
        // new size is applied when there is no background yet, when invalidation on resize is
        // enabled, or when a rebuild is pending.
        if (w > 0 && h > 0 && (background == null || invalidateShadowOnSizeChanged || shadowDirty)) {
            shadowDirty = false
            shadowWidth = w
            shadowHeight = h
            mShadowBuilder.apply()
        }
    }

	override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Both specs are adjusted before FrameLayout measures, so children are measured within the
        // grown size minus the shadow padding.
        super.onMeasure(
            adjustWidthMeasureSpec(widthMeasureSpec),
            adjustHeightMeasureSpec(heightMeasureSpec)
        )
    }
}

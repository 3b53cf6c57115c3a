/*
 * Sizes the image view from its drawable's height-to-width ratio, capping the height at 70% of the
 * screen height read once at construction. onMeasure multiplies the incoming width spec size by
 * that ratio. If the result reaches the cap, the height becomes the cap and the width follows the
 * drawable's ratio. Otherwise the width is 90% of the screen width and the height is the computed
 * value. Both are passed to super as EXACTLY specs. With no drawable or no positive minimum size,
 * the incoming specs are used unchanged.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

class AutoImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val screenWidth: Int = DensityUtil.getScreenWidth(context)

    private val screenHeight: Int = DensityUtil.getScreenHeight(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec
        val drawable = drawable
        if (drawable != null) {
            // get values
            val width = drawable.minimumWidth
            val insWidth = drawable.intrinsicWidth
            val height = drawable.minimumHeight
            val insHeight = drawable.intrinsicHeight

            // scale = height/width
            val scale = if (width > 0 && height > 0) height * 1.0f / width else 0f
            LogUtil.info(TAG, "AutoImageView : onMeasure width: $width, insWidth: $insWidth, " +
                    "height: $height, insHeight: $insHeight, scale: $scale")

            if (scale > 0) {
                var newHeight: Float
                var newWidth: Float
                newHeight = screenHeight * 0.7f // windowHeight * 0.7
                newWidth = screenWidth * 0.9f // windowWidth * 0.9
                // Example: a width spec of 1080 with scale 0.5 gives 540.
                val winHeight = MeasureSpec.getSize(widthMeasureSpec) * scale

                LogUtil.info(TAG, "AutoImageView : onMeasure newHeight: $winHeight, newWidth: $newWidth")
                if (newHeight > 0 && newWidth > 0) {
                    // set width
                    if (winHeight >= newHeight) {
                        newWidth = width * newHeight * 1.0f / height
                        LogUtil.info(TAG, "AutoImageView : onMeasure 1 newHeight: $newHeight, newWidth: $newWidth")
                    } else {
                        newHeight = winHeight
                        LogUtil.info(TAG, "AutoImageView : onMeasure 2 newHeight: $newHeight, newWidth: $newWidth")
                    }
                }

                // set spec
                if (newHeight > 0 && newWidth > 0) {
                    newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth.toInt(),
                            MeasureSpec.EXACTLY)
                    newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight.toInt(),
                            MeasureSpec.EXACTLY)
                    LogUtil.info(TAG, "AutoImageView : onMeasure 0 newWidthMeasureSpec: $newWidthMeasureSpec, " +
                            "newHeightMeasureSpec: $newHeightMeasureSpec")
                }
            }
        }

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    companion object {
        private const val TAG = "AutoImageView"
    }
}

/*
 * A dimmed overlay layout that clears a rounded rectangle from its own drawing so the content
 * below shows through. The hole is worked out on the first draw from the real screen size and the
 * status bar height, and the same rectangle is reused on every later draw.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.commons.base.viewcache.viewToActivity
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil

import huya.com.libcommon.utils.SystemUI

open class TranslationHoleOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 挖孔区域
    private var holeRect: RectF? = null
    private var cornerRadius: Float = DensityUtil.dip2px(context, 16f).toFloat()
    private val holePaint = Paint().apply {
        isAntiAlias = true
        // CLEAR mode wipes the pixels under the shape rather than painting a color over them.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        background = context.getDrawable(R.drawable.bg_translation_overlay_80_alpha)
    }

    /**
     * 根据屏幕尺寸计算挖孔区域位置
     */
    private fun updateHoleRect() {
        val screenWidth = SystemUI.getScreenRealWidth(viewToActivity())
        val topHeight = if(DensityUtil.isStatusBarVisible(context)) SystemUI.getStatusBarHeight() else 0
        DensityUtil.dip2px(context, 2f)
        val bottomBarHeight = SystemUI.getScreenRealHeight(viewToActivity()) - topHeight
        val width = screenWidth.toFloat()
        val height = bottomBarHeight.toFloat()
        val viewHeight = height
        val viewWidth = width
        // The top edge is the status bar height plus 10dp, moved up by 32% of topHeight.
        val top = CommonUtil.getStatusBarHeight(context) + DensityUtil.dip2px(context, 10f) - topHeight * 0.32f
        // The hole height is 32% of the screen height without the status bar, and the width keeps
        // the screen's aspect ratio. Example: 1080x2400 gives a height of 768, a width of 345.6
        // and a left edge of 367.2, so the hole is centered.
        val bottom = viewHeight * 0.32f
        val newWidth = viewWidth / viewHeight * bottom
        val left = (viewWidth - newWidth) / 2

        // The bottom edge is also raised by 32% of topHeight, so the hole ends up shorter than
        // bottom.
        holeRect = RectF(left, top, left + newWidth, top + bottom - topHeight * 0.32f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (holeRect == null) {
            updateHoleRect()
        }
        // onDraw runs after the background and before the child views, so the hole cuts through
        // the background while children stay visible.
        canvas.drawRoundRect(holeRect!!, cornerRadius, cornerRadius, holePaint)
    }

}

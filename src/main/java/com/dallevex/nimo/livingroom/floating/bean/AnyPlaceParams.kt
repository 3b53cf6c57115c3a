/*
 * Window-manager layout parameters for a floating view placed anywhere on screen, exposed through
 * IFloatParams. Position, size and gravity read and write the inherited public fields, and
 * copyFrom carries those five values over from any other IFloatParams.
 */
package com.dallevex.nimo.livingroom.floating.bean

import android.graphics.PixelFormat
import android.view.WindowManager

import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams

/**
 * 类名称 : AnyPlaceParams
 * 功能描述 : 悬浮窗参数实现 任意位置
 */
class AnyPlaceParams : WindowManager.LayoutParams(), IFloatParams {

    /**
     * These flags keep the window from taking key focus and let touches outside it pass to windows
     * below. They also let it extend past the screen edges and report outside touches to it.
     */
    init {
        format = PixelFormat.RGBA_8888
        type = LivingFloatingWindowManager.getWindowType()
        flags = FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL or FLAG_LAYOUT_IN_SCREEN or FLAG_LAYOUT_NO_LIMITS or
            FLAG_LAYOUT_INSET_DECOR or FLAG_WATCH_OUTSIDE_TOUCH or FLAG_HARDWARE_ACCELERATED
    }

    override fun setX(x: Int) {
        super.x = x
    }

    override fun setY(y: Int) {
        super.y = y
    }

    override fun setHeight(height: Int) {
        super.height = height
    }

    override fun setWidth(width: Int) {
        super.width = width
    }

    override fun getX(): Int {
        return super.x
    }

    override fun getY(): Int {
        return super.y
    }

    override fun getHeight(): Int {
        return super.height
    }

    override fun getWidth(): Int {
        return super.width
    }

    override fun getGravity(): Int {
        return super.gravity
    }

    override fun setGravity(gravity: Int) {
        super.gravity = gravity
    }

    /**
     * Only the five shared values are copied, so format, type and flags stay as set in init.
     */
    override fun copyFrom(beforeParams: IFloatParams) {
        x = beforeParams.getX()
        y = beforeParams.getY()
        height = beforeParams.getHeight()
        width = beforeParams.getWidth()
        gravity = beforeParams.getGravity()
    }
}

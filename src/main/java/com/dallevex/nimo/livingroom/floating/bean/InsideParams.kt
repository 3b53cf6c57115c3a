/*
 * Layout parameters for a floating view added inside an activity's content frame, starting at
 * wrap-content size. Size and gravity use the FrameLayout fields. The x and y values are kept in
 * private fields that FrameLayout ignores, and InsideWindowManager.updateView applies them to the
 * view.
 */
package com.dallevex.nimo.livingroom.floating.bean

import android.widget.FrameLayout

import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams

/**
 * 类名称 : InsideParams
 * 功能描述 : 悬浮窗参数实现 activity内
 */
class InsideParams : FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT), IFloatParams {
    /**
     * These offsets affect the screen only when read back through getX/getY and applied to the
     * view.
     */
    private var X = 0
    private var Y = 0
    override fun setX(x: Int) {
        X = x
    }

    override fun setY(y: Int) {
        Y = y
    }

    override fun getX(): Int {
        return X
    }

    override fun getY(): Int {
        return Y
    }

    override fun setHeight(height: Int) {
        super.height = height
    }

    override fun setWidth(width: Int) {
        super.width = width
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
     * This copies the same five values as AnyPlaceParams.copyFrom, so position, size and gravity
     * survive a switch between the two kinds.
     */
    override fun copyFrom(beforeParams: IFloatParams) {
        X = beforeParams.getX()
        Y = beforeParams.getY()
        height = beforeParams.getHeight()
        width = beforeParams.getWidth()
        gravity = beforeParams.getGravity()
    }
}

/*
 * Declares the placement of a floating view: a gravity value plus x, y, width and height, each
 * with a getter and setter. Setting x leaves y unchanged and vice versa. copyFrom receives another
 * IFloatParams.
 */
package com.dallevex.nimo.livingroom.floating.view.base

/**
 * Description：悬浮控件配置信息描述类
 */
interface IFloatParams {

    fun setGravity(gravity: Int)

    /**
     * 获得显示位置
     *
     */
    fun getGravity(): Int

    /**
     * 设置显示位置的x坐标,y坐标不变
     */
    fun setX(x: Int)

    /**
     * 获得显示位置的x坐标
     *
     */
    fun getX(): Int

    /**
     * 设置显示位置的y坐标,x坐标不变
     */
    fun setY(y: Int)

    /**
     * 获得显示位置的y坐标
     *
     */
    fun getY(): Int

    /**
     * 获得显示位置的宽度
     *
     */
    fun getWidth(): Int

    /**
     * 设置显示位置的宽度
     */

    fun setWidth(width: Int)

    /**
     * 获得显示位置的高度
     *
     */
    fun getHeight(): Int

    /**
     * 设置显示位置的高度
     */

    fun setHeight(height: Int)


    fun copyFrom(beforeParams: IFloatParams)


}

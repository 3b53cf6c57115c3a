/*
 * Supplies the prev, center and next page views for a horizontal slide layout, and says whether
 * sliding each way is allowed, whether pages loop and whether overscroll is on. The view factories
 * may return null.
 */
package com.dallevex.nimo.commons.views.widget.slideLayout

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 *  用于左右滑动的适配器
 */
interface SlideAdapter {

    /**
     * createPreView
     */
    fun createPrevView(context: Context, parent: ViewGroup): View?

    /**
     * canSlidePrev
     */
    fun canSlidePrev(): Boolean

    /**
     * createNextView
     */
    fun createNextView(context: Context, parent: ViewGroup): View?

    /**
     * canSlideNext
     */
    fun canSlideNext(): Boolean

    /**
     * createCenterView
     */
    fun createCenterView(context: Context, parent: ViewGroup): View?


    fun isPageLoopable():Boolean
    fun isOverScrollEnabled():Boolean


}

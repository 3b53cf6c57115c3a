/*
 * Adds, moves and removes a floating view as its own window through the system WindowManager. Each
 * call casts the params to WindowManager.LayoutParams, so it fits AnyPlaceParams. Any exception,
 * including a failed cast or a null argument, is logged with its stack trace and not rethrown, so
 * callers never see a failure.
 */
package com.dallevex.nimo.livingroom.floating.manager

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager

import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams
import com.dallevex.nimo.livingroom.floating.view.base.IFloatingManager
import com.dallevex.nimo.utils.LogUtil

/**
 * 类名称 : AnyPlaceWindowManager
 * 功能描述 : 实现 任意位置添加view 的控制
 */
class AnyPlaceWindowManager(context: Context) : IFloatingManager {

    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * The system throws when the view is already attached to a window, and that error ends up only
     * in the log.
     */
    override fun addView(layout: ViewGroup?, params: IFloatParams?) {
        runCatching {
            windowManager.addView(
                layout, params as WindowManager.LayoutParams
            )
        }.exceptionOrNull()
            ?.let { LogUtil.error(AnyPlaceWindowManager::class.java.simpleName, "${it.stackTraceToString()} from . dev.addView") }
    }

    override fun updateView(layout: ViewGroup?, params: IFloatParams?) {
        runCatching {
            windowManager.updateViewLayout(layout, params as WindowManager.LayoutParams)
        }.exceptionOrNull()
            ?.let { LogUtil.error(AnyPlaceWindowManager::class.java.simpleName, "${it.stackTraceToString()} from . dev.updateViewLayout") }
    }

    /**
     * The view is removed at once rather than on a later pass, so it can be added again right
     * after this returns.
     */
    override fun removeView2(layout: ViewGroup?) {
        runCatching {
            windowManager.removeViewImmediate(layout)
        }.exceptionOrNull()
            ?.let { LogUtil.error(AnyPlaceWindowManager::class.java.simpleName, "${it.stackTraceToString()} from . dev.removeViewImmediate") }
    }
}

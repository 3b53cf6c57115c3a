/*
 * Places a floating view inside the resumed activity's content FrameLayout instead of a separate
 * window. addView detaches the view from any old parent and posts the attach, and attachToActivity
 * checks again before adding it. Updates move the view itself, and removal detaches it from
 * whatever parent it has.
 */
package com.dallevex.nimo.livingroom.floating.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.homepage.ui.activity.BackstageSplashActivity
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams
import com.dallevex.nimo.livingroom.floating.view.base.IFloatingManager
import com.dallevex.nimo.utils.CommonViewUtil

/**
 * 类名称 : InsideWindowManager
 * 功能描述 : 实现 activity内 view 的添加控制
 */
class InsideWindowManager(context: Context) :
    IFloatingManager {
    /**
     * This runs later from the posted message, so it repeats the checks. A parent means an earlier
     * posted attach already ran, and the resumed activity may have changed since addView.
     */
    private fun attachToActivity(group: ViewGroup?, params: IFloatParams?) {
        if (group?.parent != null) {// 上一条 addView 已执行
            return
        }
        val activity = BaseAppManager.getInstance().resumedActivity
        if (CommonViewUtil.isValidActivity(activity) && activity !is BackstageSplashActivity) {
            val group1 = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            // The params must be FrameLayout.LayoutParams, such as InsideParams, or the cast
            // throws.
            group?.layoutParams = params as FrameLayout.LayoutParams
            group1?.addView(group)
        }
    }

    override fun addView(layout: ViewGroup?, params: IFloatParams?) {
        val activity: Activity =
            BaseAppManager.getInstance().resumedActivity ?: return
        // 启动页中不添加
        if (activity is BackstageSplashActivity) return
        val view: FrameLayout = activity.window.decorView.findViewById(android.R.id.content)
        if (layout?.parent == view) {
            return  // 已 attach
        }

        if (layout?.parent != null) {
            (layout.parent as ViewGroup).removeView(layout)
        }

        // The attach waits until the content view's message queue runs.
        view.post { attachToActivity(layout, params) }
    }

    override fun updateView(layout: ViewGroup?, params: IFloatParams?) {
        if (params != null) {
            // Setting View.x and View.y moves the view through its translation, relative to where
            // the frame laid it out.
            layout?.x = params.getX().toFloat()
            layout?.y = params.getY().toFloat()
        }
    }

    override fun removeView2(layout: ViewGroup?) {
        try {
            if (layout?.parent != null) {
                (layout.parent as ViewGroup).removeView(layout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

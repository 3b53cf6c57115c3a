/*
 * Keeps the status bar and navigation bar in step with the app's night mode after an activity
 * resumes. It reads the mode once, then applies one matching color to both bars.
 */
package com.dallevex.nimo.flutter.utils

import android.app.Activity
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.utils.StatusBarUtil
import huya.com.libcommon.R

/** 透出的一些 */
abstract class FlutterUtil {

    companion object {

        // 夜间模式修改状态栏
        fun handlePostResume(activity: Activity) {
            val isNightShift = NightShiftManager.getInstance().isNightMode
            // false,表示关闭深色模式
            StatusBarUtil.setStatusBarDarkMode(activity, !isNightShift)
            // In night mode a resource color is used; otherwise -0x1, the ARGB int 0xFFFFFFFF,
            // which is opaque white.
            val color = if (isNightShift) activity.resources.getColor(R.color.color_ff1e1e1e) else -0x1
            StatusBarUtil.setStatusBarColorWithAlpha(activity, color, 0)
            if (null != activity.window) {
                // Flutter公用的底部背景色
                activity.window.navigationBarColor = color
            }
        }
    }
}

/*
 * Holds the latest home top-background resources set by the skin view model, and notifies Flutter
 * on every change.
 */
package com.dallevex.nimo.homepage.homestyle

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.flutter.FlutterHelper
import com.dallevex.nimo.switch_config.bean.DynamicResUrl

/**
 * 首页动态换肤(包含夜间模式)帮助类
 */
object HomeDynamicStyleHelper {

    private var dynamicResUrl: DynamicResUrl ?= null

    fun setDynamicResUrl(followDynamicResUrl: DynamicResUrl?) {
        dynamicResUrl = followDynamicResUrl
        FlutterHelper.syncFollowTopBgChange2()
    }

    /**
     * 获取夜间态资源
     */
    fun getNightDistUrl(): String? {
        // Returns null until resources are set. After that, the current night-mode flag picks the
        // resource.
        return dynamicResUrl?.getResDistNight_2(NightShiftManager.getInstance().isNightMode)
    }
}

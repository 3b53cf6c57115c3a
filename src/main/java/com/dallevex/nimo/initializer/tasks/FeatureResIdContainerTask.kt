/*
 * Startup task that acts only when the view pre-inflater A/B switch is on. It enables PreViewCache
 * with the given context, then finds every IFeatureResIdContainer registered through ServiceLoader
 * and registers each one with FeatureLayoutManager. Finally it asks FeatureLayoutManager to
 * pre-inflate three containers by name. The steps must run in this order: the cache is enabled and
 * given its context before pre-inflation starts, and containers are registered before they are
 * asked for by name.
 */
package com.dallevex.nimo.initializer.tasks

import android.content.Context
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.viewcache.FeatureLayoutManager
import com.dallevex.nimo.commons.base.viewcache.IFeatureResIdContainer
import com.dallevex.nimo.commons.base.viewcache.PreViewCache
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.utils.LogUtil
import java.util.ServiceLoader

class FeatureResIdContainerTask(context: Context) : InitializerTask(context, "FeatureResIdContainerTask") {
    private val logTag = "FeatureResIdContainerTask"

    /**
     * context is declared nullable but is forced non-null below, so a null argument throws
     * NullPointerException once the switch is on.
     */
    override fun performInit(context: Context?) {
        if (!ABTestManager.getInstance().isViewPreInflaterEnabled) {
            LogUtil.info(logTag, "preInflaterSwitch is unable.")
            return
        }
        LogUtil.info(logTag, "preInflaterSwitch is open. context=$context")
        // 开启预加载开关
        PreViewCache.setEnabled(true)
        // 赋值上下文
        PreViewCache.updateBaseContext(context!!)

        // 获取 SPI 注册的模块实例列表
        val featureResContainerList = ServiceLoader.load(
            IFeatureResIdContainer::class.java,
            FeatureResIdContainerTask::class.java.classLoader
        ).toList()
        LogUtil.info(logTag, "featureResContainerList size=${featureResContainerList.size}")

        // 注册到 FeatureLayoutManager
        featureResContainerList.forEach { FeatureLayoutManager.registerContainer(it) }

        // 触发预加载
        FeatureLayoutManager.preInflateContainer("LivingRoomFeatureResIdContainer")
        FeatureLayoutManager.preInflateContainer("GameRoomFeatureResIdContainer")
        FeatureLayoutManager.preInflateContainer("AudioRoomFeatureResIdContainer")
    }

}

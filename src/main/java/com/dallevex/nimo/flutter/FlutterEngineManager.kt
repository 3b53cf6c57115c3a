/*
 * Creates, looks up and destroys Flutter engines keyed by an engine ID, with FlutterEngineCache as
 * the registry. On a cache miss, createEngine makes sure the Flutter loader is initialised and
 * starts a new engine from the shared engine group at the given Dart entrypoint. It then attaches
 * a fresh FlutterPigeonPlugin and caches the engine. pluginList tracks the pigeon plugin of each
 * engine created here, and removeEngine drops that plugin from the list before destroying the
 * engine and evicting it from the cache.
 */
package com.dallevex.nimo.flutter

import android.content.Context
import com.dallevex.nimo.flutter.pigeon.FlutterPigeonPlugin
import com.dallevex.nimo.initializer.FlutterInitializer
import com.dallevex.nimo.utils.LogUtil
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * 创建一个flutter引擎缓存管理类
 */
object FlutterEngineManager {
    @JvmField val pluginList = mutableListOf<FlutterPigeonPlugin>()

    /**
     * 创建一个flutter engine
     *
     * @param entryPoint 入口
     */
    fun createEngine(context: Context, engineId: String, entryPoint: String): FlutterEngine {
        // A cached engine is returned as is, even if it was started with a different entry point.
        var engine = FlutterEngineCache.getInstance().get(engineId)

        if (engine == null) {
            LogUtil.info(TAG, "init flutter engine $engineId")
            val loader = FlutterInjector.instance().flutterLoader()
            // loader 未初始化时先强制初始化
            if(!loader.initialized()){
                LogUtil.info(TAG, "$engineId flutter loader not initialized")
                // findAppBundlePath below needs an initialised loader.
                FlutterInitializer.initEngine(context)
            }
            val dartEntrypoint = DartExecutor.DartEntrypoint(loader.findAppBundlePath(), entryPoint)
            engine = FlutterInitializer.getEngineGroup().createAndRunEngine(context, dartEntrypoint)
            val pigeonPlugin = FlutterPigeonPlugin()
            pluginList.add(pigeonPlugin)
            engine.plugins.add(pigeonPlugin)
            // Caching under engineId is what lets getEngine, removeEngine and fragments using
            // cachedEngineId find this engine.
            FlutterEngineCache.getInstance().put(engineId, engine)
            FlutterInitializer.syncAppInfo(); //初始化后重新同步下信息
        }
        return engine
    }

    /**
     * 根据查找Flutter Engine
     */
    fun getEngine(engineId: String): FlutterEngine? {
        return FlutterEngineCache.getInstance().get(engineId)
    }

    fun getPluginList(): MutableList<FlutterPigeonPlugin> {
        return pluginList
    }

    /**
     * 移除对应的engine
     */
    fun removeEngine(engineId: String) {
        val engine = getEngine(engineId)
        LogUtil.info(TAG, "removeEngine: $engineId engine=$engine")
        if (engine != null) {
            val pigeonPlugin = engine.plugins[FlutterPigeonPlugin::class.java]
            if (pigeonPlugin != null && pluginList.contains(pigeonPlugin)) {
                pluginList.remove(pigeonPlugin)
            }
            runCatching {
                // A failed destroy is only logged, so the engine is still evicted from the cache
                // below.
                engine.destroy()
            }.onFailure {
                LogUtil.error(TAG, "engine.destroy() error: $it")
            }
            if (FlutterEngineCache.getInstance().contains(engineId) == true) {
                FlutterEngineCache.getInstance().remove(engineId)
            }
        }
    }

    private const val TAG = "FlutterEngineManager"
}

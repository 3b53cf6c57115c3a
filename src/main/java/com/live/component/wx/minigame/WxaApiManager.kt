/*
 * Loads the mini-game plugin implementation once and caches it for later calls. loadPlugin returns
 * null when the split manager reports wxminigame as not installed, or when a required native
 * library fails to load. Otherwise it loads the libraries in a fixed order and, in the main
 * process, has the critical-data proxy build its inner provider. It then creates the plugin by
 * reflection through a static create(Context) method. The install check runs before the cache
 * lookup, so a cached instance is withheld if the module is later reported missing.
 */
package com.live.component.wx.minigame

import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.dallevex.nimo.utils.LogUtil
import com.live.component.wx.minigame.bridge.ProcessUtils

// 微信小游戏管理类，负责加载和管理微信小游戏插件接口
object WxaApiManager {

    /**
     * Created on the first loadPlugin call from that call's context and reused afterwards.
     */
    private var sInstallManager: SplitInstallManager? = null

    // 是否已创建
    private var providerCreated = false

    /**
     * Set only after reflective creation succeeds. While it is null, each loadPlugin call retries
     * the library loads and the creation.
     */
    private var pluginInstance: MiniGamePluginInterface? = null

    // 创建独立ContentProvider实例
    private fun createProviderOnce(context: Context) {
        // providerCreated turns true only when the local provider is the proxy. If the client is
        // null or the provider has another type, later calls try again.
        if (providerCreated) {
            return
        }
        LogUtil.info("WxaApiManager", "createProviderOnce")
        // The authority is the package name followed by .wxa_critical_content.
        // localContentProvider is non-null only when that provider runs in this process.
        val acquireContentProviderClient = context.contentResolver.acquireContentProviderClient(context.packageName + ".wxa_critical_content")
        if (acquireContentProviderClient != null) {
            try {
                val localContentProvider = acquireContentProviderClient.localContentProvider
                if (localContentProvider is StandaloneCriticalDataProviderProxy) {
                    localContentProvider.createProvider()
                    providerCreated = true
                    LogUtil.info("WxaApiManager", "createProviderOnce createProvider true")
                } else {
                    LogUtil.error("WxaApiManager", "createProviderOnce createProvider failed")
                }
            } finally {
                // The client is released even if createProvider throws.
                acquireContentProviderClient.release()
            }
        }
    }

    // 加载微信插件实现
    fun loadPlugin(context: Context, firstLoad: Boolean): MiniGamePluginInterface? {
        if (sInstallManager == null) {
            sInstallManager = SplitInstallManagerFactory.create(context)
        }
        val sim = sInstallManager
        if (sim != null) {
            // A null module list is not treated as missing, so loading continues.
            val installedModules = sim.installedModules
            // 检查 wxminigame 模块是否已安装
            if (installedModules != null && !installedModules.contains("wxminigame")) {
                LogUtil.debugWithTag("WxaApiManager", "wxminigame未安装")
                return null
            }
        }
        val instance = pluginInstance
        if (instance != null) {
            return instance
        }
        // Because || short-circuits, the libraries load in the listed order and loading stops at
        // the first failure. mmkv loads only when firstLoad is true.
        LogUtil.info("WxaApiManager", "create")
        // 加载微信SO库
        if (!ProcessUtils.loadSplitLibrary(context, "c++_shared") ||
                !ProcessUtils.loadSplitLibrary(context, "wechatxlog") ||
                !ProcessUtils.loadSplitLibrary(context, "crypto") ||
                !ProcessUtils.loadSplitLibrary(context, "ssl") ||
                !ProcessUtils.loadSplitLibrary(context, "owl") ||
                !ProcessUtils.loadSplitLibrary(context, "zidl2") ||
                (firstLoad && !ProcessUtils.loadSplitLibrary(context, "mmkv"))) {
            // Any failed load ends here; a warning is logged and no plugin is created.
            LogUtil.warn("WxaApiManager", "设备处于兼容模式，无法加载微信小游戏")
            return null
        }
        ProcessUtils.logPaths(context)

        // 创建独立ContentProvider实例
        if (ProcessUtils.getProcessName(context) == context.packageName) {
            // Only the process whose name equals the package name creates the provider, and other
            // processes skip it.
            LogUtil.info("WxaApiManager", "main process createProviderOnce")
            createProviderOnce(context)
        }

        try {
            val wxMiniGameApiImpl = Class.forName("com.dallevex.nimo.wxminigame.WxMiniGameApiImpl")
            val createMethod = wxMiniGameApiImpl.getMethod("create", Context::class.java)
            // invoke with a null receiver needs create to be static. On failure the error is
            // logged, pluginInstance stays null, and null is returned.
            pluginInstance = createMethod.invoke(null, context) as MiniGamePluginInterface
        } catch (e: Exception) {
            LogUtil.errorFormat("WxaApiManager", "loadWmpfPlugin Error", e)
        }
        return pluginInstance
    }
}

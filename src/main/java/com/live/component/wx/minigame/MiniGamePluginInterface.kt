/*
 * Contract for a mini-game plugin that WxaApiManager creates by reflection. It covers environment
 * setup, launching, closing and reloading apps, pre-downloading, authorization, cache cleanup, ads
 * and display area. Most results come back through listener interfaces. launchWxaApp returns a
 * Long and initAd a Boolean.
 */
package com.live.component.wx.minigame

import android.app.Application
import android.content.Context

interface MiniGamePluginInterface {
    /**
     * 设置测试环境
     */
    public fun setTestEnv(isTestEnv: Boolean)


    /**
     * 向小游戏提供 View 的创建接口
     */
    public fun setViewProvider()

    /**
     * 加载小程序游戏
     * @param wxaAppID 小程序appId
     * @param versionType 指定小游戏加载的版本
     */
    public fun launchWxaApp(
        context: Context,
        wxaAppID: String,
        versionType: Int,
        enterPath: String?,
        listener : LaunchWxaAppResultListener
    ) : Long

    public fun closeWxaApp(wxaAppID: String, allowBackgroundRunning: Boolean)

    public fun reloadWxaApp(wxaAppID: String)

    /**
     * 预下载base包
     * @param appIds 小游戏id列表
     */
    public fun preDownloadBaseInfo(appIds:List<String>?, listener: CommonResultListener?)

    /**
     * 预下载代码
     * @param appid 小游戏id
     */
    public fun preDownloadCode(appid: String?, listener: CommonResultListener?)


    /**
     * 通过授权码授权
     */
    public fun sendCustomAuth(authCode: String, listener: AuthListener)

    /**
     * 检查登录态是否有效
     */
    public fun checkAuthState(listener: AuthCheckStateListener)

    public fun clearAuth()

    /**
    删除所有小游戏的缓存
     */
    public fun clearAllWxaAppTempCache()

    /**
     * maxCacheSize: 缓存总大小阈值
     * targetCacheSizeRatio: 清理后保留的缓存总大小占阈值的比例
     */
    public fun setWxaAppCacheAutoCleanConfig(maxCacheSize: Long, targetCacheSizeRatio :Float);


    /*
    清理未使用的小游戏缓存
     */
    public fun clearUnusedWxaAppCache(outDatedTime :Int);

    public fun initAd(application: Application, appId: String, appKey : String): Boolean;

    public fun setWxaContainerDisplayArea(percent: Float);

    /**
     * Registered listeners get a timestamp and a nullable app id through WxaAppCloseListener.
     */
    public fun addWxaAppCloseEventListener(listener: WxaAppCloseListener)
}

package com.live.component.wx.minigame

/**
 * Passed to launchWxaApp, which separately returns a Long to its caller.
 */
interface LaunchWxaAppResultListener {
    /**
     * 打开结果回调
     * @param wxaAppID 小游戏id
     * @param versionType 小游戏版本类型
     * @param timestamp 时间戳
     * @param resultCode 启动结果码
     */
    fun onLaunchResult(wxaAppID: String?, versionType: Int, timestamp : Long, resultCode: Int)
}

/*
 * Reads share-text A/B test values from DynamicConfigManager through one lazily created helper.
 * isEnabled treats a key as switched on only when its integer value is exactly 1, and it passes 0
 * as the default. Each getter reads one string key and passes "fail" as the default argument, so
 * callers can compare the result against "fail".
 */
package com.dallevex.nimo.common.SwitchConfig.business

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager

/**
 * The constructor is private, so instance is the only way to get a helper.
 */
class ABShareContentHelper private constructor() {
    companion object {
        //分享的A/B Test相关参数
        const val CLIP_SHARE_CONTENT ="clip_share_content"
        const val VIDEO_SHARE_CONTENT ="video_share_content"
        const val ROOM_SHARE_CONTENT ="room_share_content"
        const val PERSONALPAGE_REPLAY_CONTENT ="personalpage_replay_content"
        const val PERSONALPAGE_USERCLIP_CONTENT ="personalpage_userclip_content"
        const val LIVEROOM_DEFAULT_CONTENT ="liveroom_default_content"
        const val LIVEROOM_CLIP_CONTENT ="liveroom_clip_content"

        /**
         * SYNCHRONIZED mode makes concurrent first callers share a single instance.
         */
        val instance: ABShareContentHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ABShareContentHelper()
        }
    }

    fun isEnabled(config: String):Boolean {
        return DynamicConfigManager.getInstance().getInt(config, 0) ==1
    }


    /**
     * 获取AB测试的直播间集锦分享的分享话术
     */
    fun getClipContent():String{
        return DynamicConfigManager.getInstance().getString(LIVEROOM_CLIP_CONTENT, "fail")
    }

    /**
     * 获取AB测试的直播间分享的分享话术
     */
    fun getRoomContent():String{
        return DynamicConfigManager.getInstance().getString(LIVEROOM_DEFAULT_CONTENT, "fail")
    }

    /**
     * 获取AB测试的个人主页回放分享的分享话术
     */
    fun getReplayContent():String{
        return DynamicConfigManager.getInstance().getString(PERSONALPAGE_REPLAY_CONTENT, "fail")
    }

    /**
     * 获取AB测试的个人主页集锦分享的分享话术
     */
    fun getUserClipContent():String{
        return DynamicConfigManager.getInstance().getString(PERSONALPAGE_USERCLIP_CONTENT, "fail")
    }

}

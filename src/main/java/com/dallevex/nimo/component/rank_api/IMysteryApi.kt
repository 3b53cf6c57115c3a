package com.dallevex.nimo.component.rank_api

import androidx.lifecycle.MutableLiveData

/**
 * The switch observer carries a Boolean; the result observer does not fix its value type, so
 * callers must know what it carries before reading it.
 */
interface IMysteryApi {

    /**
     * 观察神秘人开关
     */
    fun observeMysteryOpen():MutableLiveData<Boolean>

    /**
     * 观察神秘人结果回调
     */
    fun observeMysteryResult():MutableLiveData<*>

    /**
     * 切换神秘人
     */
    fun switchMysteryStatus(isOpen:Boolean)

    /**
     * 确认神秘人过期
     */
    fun confirmExpiring()

    /**
     * 获取神秘人名称
     */
    fun mysteryName():String?

    /**
     * 获取神秘人背包图标地址
     */
    fun mysteryBackpackIconUrl():String?
    /**
     * 获取神秘人头像地址
     */
    fun mysteryAvatarUrl(needBox:Boolean):String?

    /**
     * 请求神秘人信息
     */
    fun fetchMysteryInfo()

    /**
     * 神秘人开关
     */
    fun isMysteryOpen():Boolean

    /**
     * 是否是神秘人
     */
    fun isMystery():Boolean
}

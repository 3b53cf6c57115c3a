/*
 * Caches the live room's chat settings (a chat mode plus one area value per mode) in a lazily
 * created singleton and keeps them in step with the preference store. The constructor reads every
 * value once through loadSettings. After that, getters and the is* checks answer from the cached
 * fields, while each setter updates its field and writes it back straight away. The is* checks
 * compare against the stored mode, but ensureAreaForMode uses the mode it is given. Call
 * loadSettings again to pick up values written elsewhere.
 */
package com.dallevex.nimo.livingroom.manager.status

import com.dallevex.nimo.utils.SharedPreferenceManager

class LandBarrageChatStatusHelper private constructor() {
    private var barrageStatus: Boolean = false

    // 1: 弹幕, 2: 气泡, 3: 聊天室
    @Volatile
    private var chatMode: Int = 0

    @Volatile
    private var barrageArea: Int = 0

    @Volatile
    private var chatBubbleArea: Int = 0

    @Volatile
    private var chatRoomArea: Int = 0

    init {
        loadSettings()
    }

    private fun readBarrageStatus(): Boolean {
        return SharedPreferenceManager.containsKey2("living_preference", "barrage_status")
    }

    private fun isBarrageChatMode(): Boolean {
        return SharedPreferenceManager.containsKey2("preference_setting", "barrage_chat_mode")
    }

    /**
     * Returns 3 when containsKey2 is false for barrage_chat_mode. Otherwise it reads the stored
     * mode, which loadChatMode also caches in chatMode as a side effect.
     */
    private fun resolveChatMode(): Int {
        return if (!isBarrageChatMode()) {
            3
        } else {
            loadChatMode()
        }
    }

    /**
     * Each load* helper both caches the value in its field and returns it. The defaults are 1 for
     * barrage, 2 for bubble and 1 for chat room, the same values ensureAreaForMode writes.
     */
    private fun loadBarrageArea(): Int {
        barrageArea = SharedPreferenceManager.getInt(
            "preference_setting",
            "barrage_area",
            1
        )
        return barrageArea
    }

    private fun loadChatBubbleArea(): Int {
        chatBubbleArea = SharedPreferenceManager.getInt(
            "preference_setting",
            "chat_bubble_area",
            2
        )
        return chatBubbleArea
    }

    private fun loadChatRoomArea(): Int {
        chatRoomArea = SharedPreferenceManager.getInt(
            "preference_setting",
            "chat_room_area",
            1
        )
        return chatRoomArea
    }

    fun loadChatMode(): Int {
        chatMode = SharedPreferenceManager.getInt(
            "preference_setting",
            "barrage_chat_mode",
            3
        )
        return chatMode
    }

    fun loadSettings() {
        //从本地配置文件中获取弹幕状态
        barrageStatus = readBarrageStatus()
        //从本地配置文件中获取聊天模式的配置，如果不存在就默认返回聊天室
        chatMode = resolveChatMode()
        //从本地配置文件中获取弹幕区域的配置
        barrageArea = loadBarrageArea()
        //从本地配置文件中获取气泡区域的配置
        chatBubbleArea = loadChatBubbleArea()
        //从本地配置文件中获取聊天室区域的配置
        chatRoomArea = loadChatRoomArea()
    }

    fun isChatModeOne(): Boolean {
        return chatMode == 1
    }

    fun isChatModeTwo(): Boolean {
        return chatMode == 2
    }

    fun isChatModeThree(): Boolean {
        return chatMode == 3
    }

    /**
     * Zero counts as unset. Only the branch for the given mode runs, and it writes that mode's
     * default area. For example, mode 2 with chatBubbleArea 0 calls setChatBubbleArea(2), which
     * caches and persists 2. Any other mode value, or a non-zero area, changes nothing.
     */
    fun ensureAreaForMode(currentChatMode: Int) {
        if (currentChatMode == 1 && barrageArea == 0) {
            setBarrageArea(1)
        } else if (currentChatMode == 2 && chatBubbleArea == 0) {
            setChatBubbleArea(2)
        } else if (currentChatMode == 3 && chatRoomArea == 0) {
            setChatRoomArea(1)
        }
    }

    fun setBarrageArea(currentBarrageArea: Int) {
        barrageArea = currentBarrageArea
        SharedPreferenceManager.putInt(
            "preference_setting",
            "barrage_area",
            barrageArea
        )
    }

    fun setChatBubbleArea(currentChatArea: Int) {
        chatBubbleArea = currentChatArea
        SharedPreferenceManager.putInt(
            "preference_setting",
            "chat_bubble_area",
            currentChatArea
        )
    }

    fun setChatMode(currentChatMode: Int) {
        chatMode = currentChatMode
        SharedPreferenceManager.putInt(
            "preference_setting",
            "barrage_chat_mode",
            currentChatMode
        )
    }

    fun setChatRoomArea(currentChatRoomArea: Int) {
        chatRoomArea = currentChatRoomArea
        SharedPreferenceManager.putInt(
            "preference_setting",
            "chat_room_area",
            currentChatRoomArea
        )
    }

    fun isChatBubbleAreaOne(): Boolean {
        return chatMode == 2 && chatBubbleArea == 1
    }

    /**
     * True only in mode 2 with bubble area 1 or 2, so a stored 0 or any other area number reads as
     * not set.
     */
    fun isChatBubbleAreaSet(): Boolean {
        return chatMode == 2 && (chatBubbleArea == 1 || chatBubbleArea == 2)
    }

    fun isChatRoomAreaOne(): Boolean {
        return chatMode == 3 && chatRoomArea == 1
    }

    fun getBarrageArea() : Int {
        return barrageArea
    }

    fun getChatBubbleArea(): Int {
        return chatBubbleArea
    }

    fun getChatMode(): Int {
        return chatMode
    }

    fun getChatRoomArea() : Int {
        return chatRoomArea
    }

    /**
     * Read from preferences on every call rather than cached. Once markChatRoomGuideAnimShown has
     * run it stays true, because nothing here writes false.
     */
    fun isChatRoomGuideAnimShown(): Boolean {
        return SharedPreferenceManager.getBoolean("preference_setting", "chat_room_guide_anim_show", false)
    }

    fun markChatRoomGuideAnimShown() {
        SharedPreferenceManager.putBoolean("preference_setting", "chat_room_guide_anim_show", true)
    }

    fun isBarrageAreaUnset(): Boolean {
        return barrageArea == 0
    }

    companion object {
        @JvmStatic
        fun getInstance(): LandBarrageChatStatusHelper = SingletonHolder.holder.getHelper()
    }

    /**
     * The holder's companion property is built the first time getInstance touches it. So the
     * helper, and the preference reads in its constructor, happen on first use and only once.
     */
    private class SingletonHolder private constructor() {
        private val helper: LandBarrageChatStatusHelper =
            LandBarrageChatStatusHelper()

        fun getHelper(): LandBarrageChatStatusHelper {
            return helper
        }

        companion object {
            val holder: SingletonHolder =
                SingletonHolder()
        }
    }
}

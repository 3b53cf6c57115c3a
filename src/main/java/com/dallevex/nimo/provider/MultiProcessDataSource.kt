/*
 * Keeps the current anchor id, room id, background flag and last user-active time in one named
 * preference file, using SharedPreferenceManager's id-based calls, all with id 2. Each getter
 * reads only when ProcessUtil.isMainProcessByList reports the main process. In any other process
 * the getters return fixed values without reading. The setters write from any process.
 */
package com.dallevex.nimo.provider

import com.dallevex.nimo.utils.ProcessUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

object MultiProcessDataSource {
    private const val PREFERENCE_NAME = "preference_name_multi_process_datasource"
    private const val PREFERENCE_KEY_CURRENT_ANCHOR_ID = "preference_key_current_anchor_id"
    private const val PREFERENCE_KEY_CURRENT_ROOM_ID = "preference_key_current_room_id"
    private const val PREFERENCE_KEY_IS_BACKGROUND = "preference_key_is_background"
    /**
     * Only updateUserActiveTime writes this key; no getter here reads it.
     */
    private const val PREFERENCE_KEY_USER_ACTIV_TIME = "sp_user_active_time"

    @JvmStatic
    fun getCurrentAnchorId(): Long {
        // Outside the main process this is 0, the same as the unset default, so callers cannot
        // tell the two cases apart.
        return if (ProcessUtil.isMainProcessByList(AppProvider.getContext())) {
            SharedPreferenceManager.getLongFromId(2,
                PREFERENCE_NAME, PREFERENCE_KEY_CURRENT_ANCHOR_ID, 0)
        } else 0
    }

    @JvmStatic
    fun getCurrentRoomId(): Long {
        return if (ProcessUtil.isMainProcessByList(AppProvider.getContext())) {
            SharedPreferenceManager.getLongFromId(2,
                PREFERENCE_NAME,
                PREFERENCE_KEY_CURRENT_ROOM_ID,
                0)
        } else 0
    }

    @JvmStatic
    fun isBackground(): Boolean {
        return if (ProcessUtil.isMainProcessByList(AppProvider.getContext())) {
            // Defaults to true when unset, so the app counts as background until setBackground is
            // first called.
            SharedPreferenceManager.getBooleanFromId(2,
                PREFERENCE_NAME,
                PREFERENCE_KEY_IS_BACKGROUND,
                true)
        } else true
    }

    @JvmStatic
    fun setCurrentAnchorId(anchorId: Long) {
        SharedPreferenceManager.putLongToId(2,
            PREFERENCE_NAME,
            PREFERENCE_KEY_CURRENT_ANCHOR_ID,
            anchorId)
    }

    @JvmStatic
    fun setCurrentRoomId(roomId: Long) {
        SharedPreferenceManager.putLongToId(2,
            PREFERENCE_NAME,
            PREFERENCE_KEY_CURRENT_ROOM_ID,
            roomId)
    }

    @JvmStatic
    fun setBackground(isBackground: Boolean) {
        SharedPreferenceManager.putBooleanToId(2,
            PREFERENCE_NAME,
            PREFERENCE_KEY_IS_BACKGROUND, isBackground)
    }

    @JvmStatic
    fun updateUserActiveTime() {
        // Stores wall-clock milliseconds, so changes to the device clock shift the value.
        SharedPreferenceManager
            .putLongToId(2,
                PREFERENCE_NAME,
                PREFERENCE_KEY_USER_ACTIV_TIME,
                System.currentTimeMillis())

    }
}

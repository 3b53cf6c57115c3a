/*
 * Keeps the live room language choice, a text and a numeric lcid, per user id in the
 * "language_file_preference" store. Both values are loaded once into broadcastLcidData when the
 * object is first used. Each save updates that object and writes both values back to storage.
 */
package com.dallevex.nimo

import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

import java.util.Locale

/**
 *
 * 直播间的语言设置统一处理
 *
 * */
object LiveBroadcastProvider {
    /**
     * Filled once in init, with empty text and lcid -1 when nothing was saved for that uid.
     * saveBroadcastLcidData changes this same instance in place, so anyone holding the reference
     * sees updates.
     */
    val broadcastLcidData: BroadcastLcidData

    init {
        val uid = AppProvider.getUserId()
        val transText = SharedPreferenceManager.ReadStringPreferences(
            "language_file_preference",
            formatPreferenceKey(
                "broadcast_lcidText_%d",
                uid
            ),
            ""
        )
        val userLcid = SharedPreferenceManager.getLong(
            "language_file_preference",
            formatPreferenceKey(
                "broadcast_lcid_%d",
                uid
            ),
            -1
        )
        broadcastLcidData = BroadcastLcidData(transText, userLcid)
    }

    /**
     * Locale.US keeps the uid in ASCII digits whatever the device locale, so keys stay stable;
     * e.g. ("broadcast_lcid_%d", 42) gives "broadcast_lcid_42".
     */
    private fun formatPreferenceKey(key: String, uid: Long): String {
        return java.lang.String.format(
                Locale.US, key, uid
        )
    }

    /**
     * Memory is updated before storage, and the keys use the uid read at call time, which can
     * differ from the uid read in init.
     */
    fun saveBroadcastLcidData(lcidText: String, lcid: Long) {
        LogUtil.info("LiveBroadcastProvider", "setBroadcastLcidData $lcid")
        broadcastLcidData.lcidText = lcidText
        broadcastLcidData.lcid = lcid
        val uid = AppProvider.getUserId()
        SharedPreferenceManager.putString(
            "language_file_preference",
            formatPreferenceKey("broadcast_lcidText_%d", uid),
            lcidText
        )
        SharedPreferenceManager.putLong(
            "language_file_preference",
            formatPreferenceKey("broadcast_lcid_%d", uid),
            lcid
        )
    }

    class BroadcastLcidData(var lcidText: String, var lcid: Long)
}

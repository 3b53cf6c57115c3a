/*
 * Helpers for the push layer: mapping a channel to an SDK code, lenient int parsing, Gson parsing
 * of push JSON, and per-channel storage of the registered token, OS version and app version.
 * Stored values go into the SharedPreferences file named by LOCAL_OFFICIAL_STATUS_RECORD, keyed by
 * channel number with an extra "debug_" segment on the debug channel, so debug-channel installs
 * keep separate entries.
 */
package com.dallevex.nimo.push.utils

import com.google.gson.GsonBuilder
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.PushContent
import com.dallevex.nimo.utils.SharedPreferenceManager

private const val LOCAL_OFFICIAL_STATUS_RECORD = "local_Official_status_record"




// 2: Huawei channel, 4: OPPO channel
fun getPushSdk(pushType: Int) : Int{
    // The Huawei code comes from the flavor config, OPPO's is fixed at 7, and every other type
    // maps to 1; for example, getPushSdk(4) returns 7.
    return when(pushType){
        2 -> {
            FlavorManager.getFlavorConfig().getHuaweiSdkPushType()
        }
        4 ->{
            return 7
        }
        else ->{
            1
        }
    }
}

/**
 * Returns 0 for null and for unparsable text such as "1.5", printing the stack trace; "42" gives
 * 42.
 */
fun String?.parseIntOrZero(): Int {
    return try {
        this?.toInt() ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
}

/**
 * A new Gson is built on every call; a null string yields null, while malformed JSON makes
 * fromJson throw instead of returning null.
 */
fun parsePushContent(jsonString: String?): PushContent? {
    return GsonBuilder().create().fromJson(
        jsonString,
        PushContent::class.java
    )
}



fun saveToken(pushType: Int, token: String) {
    val registeredToken: String = if (AppProvider.isDebugChannel()) {
       "registered_token_key_debug_$pushType"
    } else {
        "registered_token_key_$pushType"
    }
    SharedPreferenceManager.putString(LOCAL_OFFICIAL_STATUS_RECORD, registeredToken, token)
}

/**
 * Falls back to an empty string when no token has been saved for this channel.
 */
fun getSavedToken(pushType: Int): String {
    val registeredToken: String = if (AppProvider.isDebugChannel()) {
        "registered_token_key_debug_$pushType"
    } else {
        "registered_token_key_$pushType"
    }
    return SharedPreferenceManager.getString(LOCAL_OFFICIAL_STATUS_RECORD, registeredToken, "")
}


fun saveOsVersion(pushType: Int, versionCode: Int) {
    val key: String = if (AppProvider.isDebugChannel()) {
        "registered_os_version_key_debug_$pushType"
    } else {
        "registered_os_version_key_$pushType"
    }
    SharedPreferenceManager.putInt(LOCAL_OFFICIAL_STATUS_RECORD, key, versionCode)
}


/**
 * Both version getters return 0 when nothing has been stored for the channel.
 */
fun getSavedOsVersion(pushType: Int): Int {
    val key: String = if (AppProvider.isDebugChannel()) {
        "registered_os_version_key_debug_$pushType"
    } else {
        "registered_os_version_key_$pushType"
    }
    return SharedPreferenceManager.getInt(LOCAL_OFFICIAL_STATUS_RECORD, key, 0)
}


fun saveAppVersion(pushType: Int, versionCode: Int) {
    val key: String = if (AppProvider.isDebugChannel()) {
        "registered_app_version_key_debug_$pushType"
    } else {
        "registered_app_version_key_$pushType"
    }
    SharedPreferenceManager.putInt(LOCAL_OFFICIAL_STATUS_RECORD, key, versionCode)
}


fun getSavedAppVersion(pushType: Int): Int {
    val key: String = if (AppProvider.isDebugChannel()) {
        "registered_app_version_key_debug_$pushType"
    } else {
        "registered_app_version_key_$pushType"
    }
    return SharedPreferenceManager.getInt(LOCAL_OFFICIAL_STATUS_RECORD, key, 0)
}

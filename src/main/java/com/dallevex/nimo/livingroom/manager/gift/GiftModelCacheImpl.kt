/*
 * Fetches the gift effect resource list, passing a stored ETag to the download call and keeping
 * the last full list as JSON in shared preferences. fetchGiftList reads the ETag, calls
 * GiftModelImpl and hands each response to handleResponse. A 200 stores the new list and its ETag,
 * while a 304 rebuilds the list from the stored JSON. When an A/B switch is on, that JSON is also
 * written to a file in the log directory.
 */
package com.dallevex.nimo.livingroom.manager.gift

import android.text.TextUtils
import com.google.gson.Gson
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceResponse
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import huya.com.libcommon.log.utils.NiMoLogUtils
import io.reactivex.Observable
import java.io.File

class GiftModelCacheImpl {
    private val model = GiftModelImpl()
    private val cacheFilePath = NiMoLogUtils.getNiMoLogPath() + File.separatorChar + "nimo.json"

    private fun writeCacheFile(json: String?, forceWrite: Boolean) {
        if (false == ABTestManager.getInstance().isGiftEffectNimoJsonCacheMonitorEnabled) {
            return
        }
        // A 304 passes forceWrite false, so an existing file is kept, while a 200 always
        // overwrites it.
        if (!forceWrite && File(cacheFilePath).exists()) {
            return
        }
        FileUtil.writeStringToFile(cacheFilePath, json)
    }

    private fun handleResponse(response: GiftEffectResourceResponse): GiftEffectResourceMd5List? {
        // Any status other than 200 or 304, or a 304 with no stored JSON, leaves the result null.
        var result: GiftEffectResourceMd5List? = null
        when (response.httpCode) {
            200 -> {
                result = response.giftList
                val json = Gson().toJson(response.giftList)
                writeCachedJson(json)
                // The ETag is saved with the list it came with, so a later 304 can be answered
                // from the matching stored JSON.
                writeETag(response.eTag)
                writeCacheFile(json, true)
            }
            304 -> {
                val json = readCachedJson()
                if (!TextUtils.isEmpty(json)) {
                    writeCacheFile(json, false)
                    result = Gson().fromJson(json, GiftEffectResourceMd5List::class.java)
                }
            }
        }
        return result
    }

    private fun readETag(): String {
        // Defaults to an empty string when nothing is stored, and only a non-empty value is
        // logged.
        val eTag = SharedPreferenceManager.getString("preference_name_gift_effect_resource", "local_nimo_json_etag_key", "")
        if (!TextUtils.isEmpty(eTag)) {
            LogUtil.info("GiftResource", "readETag eTag: $eTag")
        }
        return eTag
    }

    private fun readCachedJson(): String? {
        return SharedPreferenceManager.getString("preference_name_gift_effect_resource", "local_nimo_json_key", "")
    }

    private fun writeETag(eTag: String?) {
        SharedPreferenceManager.putString("preference_name_gift_effect_resource", "local_nimo_json_etag_key", eTag)

        if (!TextUtils.isEmpty(eTag)) {
            LogUtil.info("GiftResource", "writeETag eTag: $eTag")
        }
    }

    private fun writeCachedJson(json: String?) {
        SharedPreferenceManager.putString("preference_name_gift_effect_resource", "local_nimo_json_key", json)
    }

    fun fetchGiftList(): Observable<GiftEffectResourceMd5List> {
        val eTag = readETag()
        // A null from handleResponse becomes Observable.empty, so subscribers get completion with
        // no item instead of an error.
        return model.downloadGiftEffectResource(eTag).flatMap { response ->
            handleResponse(response)?.let { Observable.just(it) } ?: Observable.empty<GiftEffectResourceMd5List>()
        }
    }

}

/*
 * Turns ad lifecycle events (request begin, return success or fail, show, not-show and click) into
 * flat string maps and sends each to DataTrackerManager under its own event path. Null strings
 * become empty values. Extra data is added last, so its keys overwrite the standard ones of the
 * same name.
 */
package com.dallevex.nimo.homepage.splash.model

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager

object AdHyReport {

    /**
     * Click and show build the same fields except url, and both add adstart_type only for the
     * splash source.
     */
    fun reportClick(
        traceId: String?, source: String, position: String, platform: String,
        url: String?, udbId: String?, categoryId: String?,
        extDatas: HashMap<String, String>?
    ) {
        val params = HashMap<String, String>()
        params["platform"] = platform
        params["traceid"] = traceId ?: ""
        params["source"] = source
        params["position"] = position
        params["url"] = url ?: ""
        params["udbid"] = udbId ?: ""
        params["category_id"] = categoryId ?: ""
        // The checks run in order: an enabled splash gives "0", otherwise show type 2 gives "2"
        // and anything else gives "1". For example, a disabled splash with show type 3 yields "1".
        if ("splash" == source) {
            //只有splash有此字段
            val splashShowManager = SplashShowManager
            val adStartType =
                if (splashShowManager.isSplashEnabled())
                    "0"
                else if (splashShowManager.getShowType() == 2)
                    "2"
                else
                    "1"
            params["adstart_type"] = adStartType
        }
        if (extDatas != null) {
            // putAll replaces existing keys, so extDatas can override traceid or source.
            params.putAll(extDatas)
        }
        DataTrackerManager.getInstance().track("usr/click/ads", params)
    }

    /**
     * Fail reports carry the code and float type, and traceid is always sent empty.
     */
    fun reportReturnFail(value: String, position: String, platform: String, floatType: String, extDatas: HashMap<String, String>?) {
        val params = HashMap<String, String>()
        params["code"] = value
        params["position"] = position
        params["float_type"] = floatType
        params["platform"] = platform
        params["traceid"] = ""
        if (extDatas != null) {
            params.putAll(extDatas)
        }
        DataTrackerManager.getInstance().track("sys/return/fail_ads", params)
    }

    /**
     * This is the only report without extra data, and it sends just position, float type and
     * platform.
     */
    fun reportRequestBegin(position: String, floatType: String, platform: String) {
        val params = HashMap<String, String>()
        params["position"] = position
        params["float_type"] = floatType
        params["platform"] = platform
        DataTrackerManager.getInstance().track("sys/request/begin_ad", params)
    }

    /**
     * Builds the same map as reportClick minus url, including the splash-only adstart_type rule.
     */
    fun reportShow(
        traceId: String?, source: String, position: String,
        platform: String, udbId: String?, categoryId: String?,
        extDatas: HashMap<String, String>?
    ) {
        val params = HashMap<String, String>()
        params["platform"] = platform
        params["traceid"] = traceId ?: ""
        params["source"] = source
        params["position"] = position
        params["udbid"] = udbId ?: ""
        params["category_id"] = categoryId ?: ""
        if ("splash" == source) {
            //只有splash有此字段
            val splashShowManager = SplashShowManager
            val adStartType =
                if (splashShowManager.isSplashEnabled())
                    "0"
                else if (splashShowManager.getShowType() == 2)
                    "2"
                else
                    "1"
            params["adstart_type"] = adStartType
        }
        if (extDatas != null) {
            params.putAll(extDatas)
        }
        DataTrackerManager.getInstance().track("sys/show/ads", params)
    }

    /**
     * The nullable traceId and reason fall back to empty strings, so both keys are always present.
     */
    fun reportNotShow(
        value: String, position: String, platform: String,
        floatType: String, traceId: String?, reason: String?, extDatas: HashMap<String, String>?
    ) {
        val params = HashMap<String, String>()
        params["code"] = value
        params["position"] = position
        params["platform"] = platform
        params["float_type"] = floatType
        params["traceid"] = traceId ?: ""
        params["reason"] = reason ?: ""
        if (extDatas != null) {
            params.putAll(extDatas)
        }

        DataTrackerManager.getInstance().track("sys/notshow/ads", params)
    }

    /**
     * Here traceid is non-null and sent as given.
     */
    fun reportReturnSuccess(position: String, platform: String, floatType: String, traceid: String, extDatas: HashMap<String, String>?) {
        val params = HashMap<String, String>()
        params["position"] = position
        params["platform"] = platform
        params["float_type"] = floatType
        params["traceid"] = traceid
        if (extDatas != null) {
            params.putAll(extDatas)
        }
        DataTrackerManager.getInstance().track("sys/return/success_ads", params)
    }

}

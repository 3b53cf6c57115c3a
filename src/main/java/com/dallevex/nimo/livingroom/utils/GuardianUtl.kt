/*
 * Builds the guard purchase and guard ranking page URLs. Each starts from a Constant base passed
 * through UrlUtil.appendAppParams, then appends the guarded anchor id and the optional page
 * source, in-room and fill-mode parameters.
 */
package com.dallevex.nimo.livingroom.utils

import com.dallevex.nimo.common.utils.UrlUtil

import huya.com.libcommon.utils.Constant

/**
 * 守护相关 URL 拼接
 */
object GuardianUtl {

    /**
     * 获取守护购买的 url, @param[anchorUdbId] 为主播的 udbId，
     * 带页面来源 @param[pageFrom]
     * 是否为直播间页面 @param[inRoom]
     * 是否为填充模式 @param[isFillMode]
     */
    fun buildGuardBuyUrl(anchorUdbId: Long, pageFrom: String?, inRoom: Boolean, isFillMode: Boolean): String {
        // Parameters are appended with & in a fixed order. For example, id 42 with pageFrom null,
        // inRoom true and isFillMode false adds &_guardedUid=42&_pageType=app-live-room. pageFrom
        // is inserted without encoding.
        var url = UrlUtil.appendAppParams(Constant.LIVING_GUARD_BUY_URL)
        url += "&_guardedUid=$anchorUdbId"
        if (pageFrom != null) {
            url += "&_pageFrom=$pageFrom"
        }
        if (inRoom) {
            url += "&_pageType=app-live-room"
        }
        if (isFillMode) {
            url += "&_fillMode=1"
        }
        return url
    }

    /**
     * 获取守护排行榜的 url, @param[anchorUdbId] 为主播的 udbId，
     * 带页面来源 @param[pageFrom]
     * 是否为直播间页面 @param[inRoom]
     * 是否为填充模式 @param[isFillMode]
     */
    fun buildGuardRankUrl(anchorUdbId: Long, pageFrom: String?, inRoom: Boolean, isFillMode: Boolean): String {
        // This uses the same parameter order and rules as buildGuardBuyUrl; only the base URL
        // differs.
        var url = UrlUtil.appendAppParams(Constant.LIVING_GUARD_RANK_URL)
        url += "&_guardedUid=$anchorUdbId"
        if (pageFrom != null) {
            url += "&_pageFrom=$pageFrom"
        }
        if (inRoom) {
            url += "&_pageType=app-live-room"
        }
        if (isFillMode) {
            url += "&_fillMode=1"
        }
        return url
    }
}

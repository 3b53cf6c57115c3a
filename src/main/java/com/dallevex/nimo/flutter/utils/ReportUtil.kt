/*
 * Sends post-card analytics for an InformationFeedVo, turning its feed fields into the argument
 * lists that PersonalDataReport expects. Only posts that carry a videoContentVo are reported. The
 * like event goes through reportPostLikeStatus, and every other event id goes through
 * reportPostLive. Any Exception is printed rather than thrown.
 */
package com.dallevex.nimo.flutter.utils

import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.provider.AppProvider
import com.calnorel.wup.nimo_buss.InformationFeedVo

/** 透出的一些上报 */
abstract class ReportUtil {

    companion object {

        fun reportPostEvent(eventId: String, data: InformationFeedVo?, postType: Int, syncType: String?, source: String?) {
            // The apply block uses videoContentVo as its receiver, so resourceId below is that
            // object's field. A null data or a null video skips the report.
            data?.videoContentVo?.apply {
                try {
                    // postType 100 maps to "1", 101 maps to "2", and anything else maps to "3".
                    val postTypeCode = when (postType) {
                        100 -> "1"
                        101 -> "2"
                        else -> "3"
                    }
                    // A resource id longer than two characters that starts with v- or V- loses
                    // that prefix, so "v-123" becomes "123". A bare "v-" is kept as is.
                    var resource = resourceId
                    if (resource != null
                            && resource.length > 2 && (resource.startsWith("v-") || resource.startsWith("V-"))
                    ) {
                        resource = resource.substring(2)
                    }
                    val hashtagId = data.hashTagVo.let { if (it != null) it.hashTagId else "" }
                    // A null authorId is reported as 0.
                    val authorId = data.authorId?.toLong() ?: 0L
                    if ("usr/click/like/post_card" == eventId) {
                        // source!! throws when source is null. The catch below turns that into a
                        // printed stack trace, and no report is sent.
                        PersonalDataReport.reportPostLikeStatus(eventId, authorId, data.contentId,
                                postTypeCode, AppProvider.getAppInfo().getLanguageId(),
                                resource, source!!, data.postSource, syncType, hashtagId,
                                data.tagIdList, "", 0, mutableMapOf(Pair("traceid", data.traceId ?: "")))
                    } else {
                        PersonalDataReport.reportPostLive(eventId,
                                authorId, data.contentId, postTypeCode, AppProvider.getAppInfo().getLanguageId(),
                                resource, source!!, data.postSource, hashtagId,
                                data.tagIdList, "", 0, null,
                                mutableMapOf(
                                        Pair("traceid", data.traceId ?: ""),
                                        Pair("is_live_preview", if ((data.postLiveNoticeTimestamp?.nextLiveNoticeTimestamp
                                                        ?: 0) > 0
                                        ) "1" else "0")
                                )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}

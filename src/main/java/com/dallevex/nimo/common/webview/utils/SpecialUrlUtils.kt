/*
 * Builds Bundles for the post detail page, either from a link's page_type and nested url query
 * parameters or from values passed in, and sends tracking events with post ids. Both builders
 * return an empty Bundle rather than null when the input does not match.
 */
package com.dallevex.nimo.common.webview.utils

import android.net.Uri
import android.os.Bundle

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.LogUtil

/**
 * 专门解析特殊url 工具类 pageType=postDetail
 */
abstract class SpecialUrlUtils {

    companion object {

        /**
         * 根据uri参数解析出帖子详情的 Bundle
         */
        fun parseBundleFromUri(uri: Uri?): Bundle {
            val bundle = Bundle()
            if (uri == null) return bundle
            try {
                val url = uri.getQueryParameter("url")
                val pageType = uri.getQueryParameter("page_type")
                LogUtil.info(
                    "SpecialUrlUtils",
                    "SpecialUrlUtils : getBundleForWebBrowserActivity pageType: $pageType, url: $url"
                )

                // The nested url is parsed again so that traceid and postid are read from its own
                // query.
                if (url.isNullOrEmpty()) return bundle

                when (pageType) {
                    "postDetail" -> {
                        bundle.putString("page_type", pageType)
                        val parse = Uri.parse(url)
                        val traceId = parse.getQueryParameter("traceid")
                        val postId = parse.getQueryParameter("postid")
                        // Without a postid, only page_type is set. A missing traceid is stored as
                        // the text null.
                        if (!postId.isNullOrEmpty()) {
                            bundle.putString("traceid", traceId ?: "null")
                            bundle.putString("postid", postId)
                        }
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bundle
        }

        /**
         * 直接根据参数构建 Bundle
         */
        fun buildPostDetailBundle(pageType: String?, traceId: String?, postId: String?): Bundle {
            val bundle = Bundle()
            // This check runs before anything is put, so a missing postId gives an empty Bundle,
            // whereas parseBundleFromUri still sets page_type.
            if (pageType.isNullOrEmpty() || postId.isNullOrEmpty()) return bundle

            try {
                when (pageType) {
                    "postDetail" -> {
                        bundle.putString("page_type", pageType)
                        bundle.putString("traceid", traceId ?: "null")
                        bundle.putString("postid", postId)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bundle
        }

        fun trackEvent(eventId: String, traceId: String?, postId: String?, from: String, startTime: String, endTime: String){
            // Null ids are sent as empty strings, unlike the Bundle builders, which store the text
            // null for traceid.
            val hashMap = HashMap<String, String>()
            hashMap["traceid"] = traceId ?: ""
            hashMap["postid"] = postId ?: ""
            hashMap["from"] = from
            hashMap["start_time"] = startTime
            hashMap["end_time"] = endTime
            DataTrackerManager.getInstance().track(eventId, hashMap)
        }
    }
}

/*
 * Tracks category banner clicks and impressions. Both events share one parameter map built from
 * the banner's id, source, one-based position, type-specific fields and the current user id.
 * trackBannerClick uses the given position directly. trackBannerShow first maps the position onto
 * the list with computeBannerIndex, drops out-of-range or non-BannerBean entries, and adds how the
 * banner was shown.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean

abstract class HomeTabReporter {
    companion object {
        private fun buildBannerParams(
            bannerBean: BannerBean,
            from: String,
            position: Int
        ): HashMap<String, String?> {
            val params = HashMap<String, String?>()
            params["id"] = bannerBean.id.toString()
            params["from"] = from
            // Positions arrive zero-based and are sent one-based, so index 0 becomes 1.
            params["position"] = (position + 1).toString()

            // Types 1, 2 and 3 set type, and 2 and 3 also send the article field as url. Any other
            // type leaves both keys out.
            when (bannerBean.type) {
                1 -> {
                    params["type"] = "streamer"
                }
                2 -> {
                    params["type"] = "article"
                    params["url"] = bannerBean.article
                }
                3 -> {
                    params["type"] = "activity"
                    params["url"] = bannerBean.article
                }
                else -> {}
            }

            val userInfo = UserMgr.getInstance().userInfo
            // With no user info the ?. call yields null, and toString on it sends the text null
            // rather than omitting the key.
            params["user_id"] = userInfo?.userId.toString()

            return params
        }

        /**
         * Shifts the position back by one and wraps at both ends. With five banners, position 0
         * gives 4, position 3 gives 2 and position 6 gives 0. Lists of zero or one item give 0.
         */
        private fun computeBannerIndex(bannerList: List<BaseBannerBean?>, position: Int): Int {
            return if (bannerList.size <= 1) {
                0
            } else {
                val actualPosition = position - 1
                if (position <= 0) bannerList.size - 1
                else if (actualPosition < bannerList.size) actualPosition
                else 0
            }
        }

        @JvmStatic
        fun trackBannerClick(position: Int, bannerBean: BannerBean, from: String) {
            val params = buildBannerParams(bannerBean, from, position)
            DataTrackerManager.getInstance().track("usr/click/category_banner", params)
        }

        @JvmStatic
        fun trackBannerShow(
            position: Int,
            bannerList: List<BaseBannerBean?>?,
            autoChange: Boolean,
            from: String
        ) {
            bannerList ?: return
            val realPosition = computeBannerIndex(bannerList, position)

            // Needed for an empty list, where computeBannerIndex still returns 0.
            if (realPosition < 0 || realPosition >= bannerList.size) return

            val bean = bannerList[realPosition]
            // Null entries and other BaseBannerBean subtypes are skipped without an event.
            if (bean is BannerBean) {
                // Receives the mapped index, so the sent position is that index plus one.
                val params = buildBannerParams(bean, from, realPosition)
                params["show_way"] = if (autoChange) "automatic" else "manual"
                DataTrackerManager.getInstance().track("sys/pageshow/category_banner", params)
            }
        }
    }
}

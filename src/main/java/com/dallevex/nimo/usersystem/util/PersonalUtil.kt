/*
 * Opens a user's personal page activity and maps tab names to tab indexes. Every launch method
 * follows the same path. It returns at once on a null context, logs the id, and shows a short
 * toast and stops when udbUserId is zero or negative. Otherwise it looks up the activity class
 * registered for "PERSONAL_PAGE", builds a bundle holding a PersonalUserInfoBean under "user_info"
 * and the "from" int, and starts the page through PageFly. The launch methods differ only in which
 * bean fields or extra keys they fill, and the openPersonalPage overloads just forward to them.
 */
package com.dallevex.nimo.usersystem.util

import android.content.Context
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.ktx.BundleParamsBuilder
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

abstract class PersonalUtil {

    companion object {

        /** The personal page of udbUserId, opened from a room or on a tab. */
        fun openPersonalPage(context: Context?, udbUserId: Long, roomId: Long, from: Int?) = launchWithRoom(context, udbUserId, roomId, from)

        /**
         * Tab overload; it forwards to launchWithTab, so the tab name ends up in the bean's
         * currentTabPosition.
         */
        fun openPersonalPage(context: Context?, udbUserId: Long, tab: String, from: Int?) = launchWithTab(context, udbUserId, tab, from)

        /**
         * Plain overload; it forwards to launchByUserId, which sets only udbUserId on the bean.
         */
        fun openPersonalPage(context: Context?, udbUserId: Long, from: Int?) = launchByUserId(context, udbUserId, from)

        /**
         * 个人主页
         * Type = udbUserId
         * @param context
         * @param udbUserId 大于0是才正常
         */
        fun launchWithRoom(context: Context?, udbUserId: Long = 0, roomId: Long = 0, from: Int? = 0) {
            if (context == null) {
                return
            }

            // runCatching catches any exception thrown by the lookup or by starting the page, and
            // its result is dropped, so a failed launch is silent; the return inside this inline
            // block leaves the whole method, not just the block.
            runCatching {
                LogUtil.info(TAG, "PersonalUtil : launch 3 udbUserId is ：$udbUserId")


                // Zero is the default for udbUserId here, so a call that leaves out the id always
                // ends with the toast and no navigation.
                if (udbUserId <= 0) {
                    ToastUtil.showShortText("UserInfo is null")
                    return
                }

                val activityClass = PersonalSdk.getActivityClassForTag("PERSONAL_PAGE")
                val bundle = BundleParamsBuilder().apply {
                    putSerializable("user_info", PersonalUserInfoBean().apply {
                        this.udbUserId = udbUserId
                        this.roomId = roomId
                    })
                    putInt("from", from ?: 0)
                }.bundle

                PageFly.startPageWithExtras(context, activityClass, bundle)
            }
        }

        /**
         * 个人主页
         * Type = udbUserId
         * @param context
         */
        fun launchByUserId(context: Context?, udbUserId: Long, from: Int?) {
            if (context == null) {
                return
            }

            runCatching {
                LogUtil.info(TAG, "PersonalUtil : launch 1 udbUserId is ：$udbUserId")


                if (udbUserId <= 0) {
                    ToastUtil.showShortText("UserInfo is null")
                    return
                }

                val activityClass = PersonalSdk.getActivityClassForTag("PERSONAL_PAGE")
                val bundle = BundleParamsBuilder().apply {
                    putSerializable("user_info", PersonalUserInfoBean().apply {
                        this.udbUserId = udbUserId
                    })
                    putInt("from", from ?: 0)
                }.bundle

                PageFly.startPageWithExtras(context, activityClass, bundle)
            }
        }

        /**
         * 个人主页
         * @param context
         * @param udbUserId 大于0是才正常
         * @param tab 默认 AboutPage
         */
        fun launchWithTab(context: Context?, udbUserId: Long = 0, tab: String = "AboutPage", from: Int? = 0) {
            if (context == null) {
                return
            }

            runCatching {
                LogUtil.info(TAG, "PersonalUtil : launch 4 udbUserId is ：$udbUserId")


                if (udbUserId <= 0) {
                    ToastUtil.showShortText("UserInfo is null")
                    return
                }

                val activityClass = PersonalSdk.getActivityClassForTag("PERSONAL_PAGE")
                val bundle = BundleParamsBuilder().apply {
                    putSerializable("user_info", PersonalUserInfoBean().apply {
                        this.udbUserId = udbUserId
                        // The tab name is stored as given, not as an index; getTabIndex turns such
                        // a name into a position, and the default "AboutPage" maps to 0.
                        this.currentTabPosition = tab
                    })
                    putInt("from", from?:0)
                }.bundle

                PageFly.startPageWithExtras(context, activityClass, bundle)
            }

        }


        /**
         * 个人主页
         * @param context
         * @param udbUserId 大于0是才正常
         * @param tab
         */
        fun launchWithTabAndStreamer(context: Context?, udbUserId: Long, tab: String, from: Int?, fromStreamer: Boolean) {
            if (context == null) {
                return
            }

            runCatching {
                LogUtil.info(TAG, "PersonalUtil : launch 4 udbUserId is ：$udbUserId")


                if (udbUserId <= 0) {
                    ToastUtil.showShortText("UserInfo is null")
                    return
                }

                val activityClass = PersonalSdk.getActivityClassForTag("PERSONAL_PAGE")
                val bundle = BundleParamsBuilder().apply {
                    putSerializable("user_info", PersonalUserInfoBean().apply {
                        this.udbUserId = udbUserId
                        this.currentTabPosition = tab
                    })
                    putInt("from", from?:0)
                    // fromStreamer is the only value put outside the bean; the Boolean goes in
                    // through putSerializable under "from_streamer".
                    putSerializable("from_streamer", fromStreamer)
                }.bundle

                PageFly.startPageWithExtras(context, activityClass, bundle)
            }

        }


        private const val TAG = "PersonalUtil"

        /**
         * Maps a tab name to its position: "AboutPage" 0, "DynamicPage" 1, "VideoPage" 2,
         * "SchedulePage" 3. Matching is exact and case-sensitive, so any other name, such as
         * "videopage", falls back to 0, the same result as "AboutPage".
         */
        fun getTabIndex(tab: String): Int {
            return when (tab) {
                "AboutPage" -> 0
                "DynamicPage" -> 1
                "VideoPage" -> 2
                "SchedulePage" -> 3
                else -> 0
            }
        }
    }

    enum class FromEnum {
        FROM_OTHER, FROM_LIVE, FROM_MINE, FROM_REPLAY, FROM_PUSH, FROM_VOICE_SEAT_ME, FROM_SEARCH, FROM_FOLLOW_OFFLIVE, FROM_MESSAGE_CENTER, FROM_H5, FROM_FOLLOW_TAB, FROM_VIDEO_ITEM, FROM_COMMUNITY, FROM_PERSONAL, FROM_COMMUNITY_POST, FROM_FLUTTER_COMMENT, FROM_IM, FROM_IM_GROUP, FROM_MY_FAN
    }

}

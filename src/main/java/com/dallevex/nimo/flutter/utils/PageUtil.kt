/*
 * Opens app pages for Flutter callers, resolving the current activity from NiMoApplication on each
 * call. Most methods build a Bundle of extras from their arguments and start a screen by class
 * name or through a PersonalSdk tag. Methods that take a JSON string parse it with GsonUtil into a
 * LiveRoomView and map its fields into extras, and they do nothing when the string is empty. The
 * methods share no state. Some wrap their work in try/catch, so a parse or navigation failure is
 * either swallowed or, for login, falls back to a plain login screen.
 */
package com.dallevex.nimo.flutter.utils

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.CommunityTabEvent
import com.dallevex.nimo.event.HomeTabEvent
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.LiveCardReporter
import com.dallevex.nimo.utils.GsonUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.RoomScreenshotsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 透出的一些页面跳转 */
abstract class PageUtil {

    companion object {

        /**
         * 跳转直播间列表
         */
        fun openCategoryList(json: String) {
            // On an empty string nothing happens. If parsing yields null, that case is skipped
            // below too, so no page opens and no click is reported.
            if (TextUtils.isEmpty(json)) {
                return
            }
            val roomView = GsonUtil.fromJson2(json, LiveRoomView::class.java)
            if (roomView != null) {
                var roomTheme = roomView.roomTheme
                val bundle = Bundle().apply {
                    // The Long room type is turned into a String by concatenation, so roomType 12
                    // is stored as "12" under categoryId.
                    putString("categoryId", "" + roomView.roomType)//游戏ID
                    putInt("from", 8)
                    putString("gameName", roomTheme)
                    putString("toLivingFrom", "live_card_tag")
                    putInt("templateType", roomView.templateType)
                }
                val entertainmentLabelList = roomView.entertainmentLabelList
                // Only the first entertainment label is used. It becomes plain labelId and
                // labelType extras and also a serializable AnchorLabelBean carrying the same id,
                // name and type.
                if (entertainmentLabelList != null && entertainmentLabelList.size > 0 && entertainmentLabelList[0] != null) {
                    bundle.putInt("labelId", entertainmentLabelList[0].id)
                    bundle.putInt("labelType", entertainmentLabelList[0].type)

                    val anchorLabel = AnchorLabelBean()
                    anchorLabel.labelId = entertainmentLabelList[0].id
                    anchorLabel.labelName = entertainmentLabelList[0].lableName
                    anchorLabel.anchorLabelType = entertainmentLabelList[0].type
                    bundle.putSerializable("anchorLabel", anchorLabel)
                }
                PageFly.startPageWithExtras(NiMoApplication.getInstance().getCurrentActivity(),
                    "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)

                // The tag click is reported only after the page has been started, and only when
                // parsing succeeded.
                LiveCardReporter.getReporter().reportTagClick(roomView.anchorId, roomView.roomType, "new_follow")
            }
        }

        /**
         * 跳转社区页面
         * 仅在 page 为 1 时跳转
         */
        fun openCommunityTab(page: Long, ids: List<String>) {
            // Only page 1 does anything. The Long is truncated to Int before the comparison.
            if (page.toInt() == 1) {
                // A HomeTabEvent first selects tab index 1 of the discovery fragment. It carries a
                // copy of ids, so later changes to the caller's list do not reach the event.
                EventBusManager.postIfHasSubscriber(HomeTabEvent("com.dallevex.nimo.room_list.ui.DiscoveryFragment").apply {
                    items = ArrayList(ids)
                    tabIndex = 1
                })
                // The CommunityTabEvent is posted on a Default-dispatcher coroutine after a 200 ms
                // delay, which puts it after the tab-switch event. The method returns before it is
                // sent.
                CoroutineScope(Dispatchers.Default).launch {
                    delay(200)
                    EventBusManager.postIfHasSubscriber(CommunityTabEvent(""))
                }
            }
        }

        /**
         * 跳转主页
         */
        fun openHomePage() {
            // The current activity must be a FragmentActivity for this cast to succeed.
            AppMainPageHelper.showBroadcastMenuDialog(
                NiMoApplication.getInstance().getCurrentActivity() as FragmentActivity
            )
        }

        /**
         * 跳转 hashTag 详情页
         */
        fun openHashTagActivity(udbId: Long, from: Long) {
            val bundle = Bundle().apply {
                putLong("udbUserId", udbId)
                // from arrives as a Long but is stored as an Int, keeping only its low 32 bits.
                putInt("from", from.toInt())
            }
            PageFly.startPageWithExtras(
                NiMoApplication.getInstance().getCurrentActivity(),
                PersonalSdk.getActivityClassForTag("PERSONAL_HASH_TAG_ACTIVITY"), bundle
            )
        }

        /**
         * 跳直播间
         */
        fun openLivingRoom(json: String, position: Int, from: String?) {
            // The parse happens outside the try, but every use of its result is inside it. A null
            // result, a missing activity or a navigation error is therefore caught and dropped,
            // and the user stays on the current page.
            if (!TextUtils.isEmpty(json)) {
                val roomView = GsonUtil.fromJson2(json, LiveRoomView::class.java)
                try {
                    val intent = Intent()
                    intent.setClassName(NiMoApplication.getInstance().getCurrentActivity(),
                        "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                    val bundle = Bundle().apply {
                        putLong("roomId", roomView.id)
                        putLong("anchorId", roomView.anchorId)
                        putLong("room_type_list", roomView.roomType)
                        putInt("templateType", roomView.templateType)
                        putInt("businessType", roomView.businessType)
                        putInt("living_room_position", position)
                        putString("from", from)
                        putString("room_stream_pkg", roomView.mStreamPkg)
                    }
                    var labelId = ""
                    val entertainmentLabelList = roomView.entertainmentLabelList
                    if (entertainmentLabelList != null && entertainmentLabelList.size > 0 && entertainmentLabelList[0] != null) {
                        labelId = entertainmentLabelList[0].id.toString()
                    }
                    // Finds the first screenshot whose screenshotKey is 2 and passes its URL as
                    // loading_pic_url. If no entry matches, the extra is simply left out.
                    var loadingPicUrl: RoomScreenshotsView? = null
                    val roomScreenshots = roomView.roomScreenshots
                    if (roomScreenshots != null) {
                        for (i in roomScreenshots) {
                            if (i?.screenshotKey == 2) {
                                loadingPicUrl = i
                                break
                            }
                        }
                        if (loadingPicUrl != null) {
                            bundle.putString("loading_pic_url", loadingPicUrl.url)
                        }
                    }
                    intent.putExtras(bundle)
                    // The extras travel on the Intent. The same view is also converted to a room
                    // bean, which gotoLivingRoomWithRoom receives alongside the Intent.
                    val room = GameRoomUtils.liveRoomViewToRoomBean(roomView)
                    LivingFloatingVideoUtil.gotoLivingRoomWithRoom(
                        NiMoApplication.getInstance().getCurrentActivity(), intent, room)
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * 跳登录页面
         */
        fun openLogin(type: String?, from: String?) {
            // A null type opens nothing. Otherwise type goes into the extras and also into the
            // tracking map under the key method.
            if (type == null) {
                return
            }
            try {
                val eventMap = mutableMapOf<String, String>()
                val bundle = Bundle().apply {
                    putString("loginView_third", type)
                    eventMap["method"] = type
                    // Only the from values follow and mine set loginView_from (2 and 1
                    // respectively) and send their tracking event. Any other from opens login with
                    // no source and no tracking.
                    if (from == "follow") {
                        putInt("loginView_from", 2)
                        DataTrackerManager.getInstance().trackEvent("usr/click/follow_page/top_login_entrance", eventMap)
                    } else if (from == "mine") {
                        putInt("loginView_from", 1)
                        DataTrackerManager.getInstance().trackEvent("usr/click/me_page/top_login_entrance", eventMap)
                    }
                }
                LoginUtil.openLogin(NiMoApplication.getInstance().getCurrentActivity(),
                    1001, bundle)
            } catch (e: Throwable) {
                // If building the extras, tracking or opening the screen throws, login is retried
                // through the context-based entry point with empty extras.
                LoginUtil.openLoginFromContext(NiMoApplication.getInstance().getCurrentActivity(), Bundle())
            }
        }

        /**
         * 跳登录页面，只带来源
         */
        fun openLoginPageNew(from: String) {
            // Unlike openLogin, this passes only the from string, always uses the context-based
            // entry point and sends no tracking.
            val bundle = Bundle()
            bundle.putString("from", from)
            LoginUtil.openLoginFromContext(NiMoApplication.getInstance().getCurrentActivity(), bundle)
        }

        /**
         * 跳转关注列表页面
         */
        fun openFollowList() {
            val bundle = Bundle()
            // Reads the logged-in user's udbUserId (converted with toLong) and nickName into the
            // extras, along with a fixed position of 1.
            val userMgr = UserMgr.getInstance()
            val userData = userMgr.userInfo
            bundle.putInt("position", 1)
            bundle.putLong("udbId", userData.udbUserId.toLong())
            bundle.putString("nickName", userData.nickName)
            PageFly.startPageWithExtras(NiMoApplication.getInstance().getCurrentActivity(),
                PersonalSdk.getActivityClassForTag("PERSONAL_FOLLOW_LIST"), bundle)
        }

        /**
         * 跳转发布页面
         */
        fun openDynamicPost(from: String) {
            val mgr = UserMgr.getInstance()
            val isLogin = mgr.hasUserInfo()
            // Without user info nothing happens at all: no report and no login prompt.
            if (!isLogin) {
                return
            }
            val bundle = Bundle()
            PersonalDataReport.reportPostEntranceClick(from)
            // The entrance click is reported with from before the post screen starts. That screen
            // is started for a result with request code 2035 and an empty Bundle.
            PageFly.startPageForResultWithExtras(NiMoApplication.getInstance().getCurrentActivity(),
                PersonalSdk.getActivityClassForTag("DYNAMIC_POST_ACTIVITY"), bundle,
                2035)
        }

        /**
         * 跳转推送设置页面
         */
        fun openPushSettings() {
            PageFly.startPage(NiMoApplication.getInstance().getCurrentActivity(), "com.dallevex.nimo.features.push.ui.PushSettingActivity")
        }

        /**
         * 跳转搜索页面
         */
        fun openSearch(word: String) {
            val bundle = Bundle()
            bundle.putString("hot_word_to_search", word)
            PageFly.startPageWithExtras(NiMoApplication.getInstance().getCurrentActivity(), "com.dallevex.nimo.search.SearchActivity", bundle)
        }

        /**
         * 从关注列表跳转直播间
         */
        fun openFollowTab(json: String) {
            if (!TextUtils.isEmpty(json)) {
                val roomView = GsonUtil.fromJson2(json, LiveRoomView::class.java)
                try {
                    // Delegates to AppMainPageHelper.enterLivingRoom with the source follow_lists.
                    // Any failure, including the FragmentActivity cast, is swallowed.
                    AppMainPageHelper.enterLivingRoom(
                        NiMoApplication.getInstance().getCurrentActivity() as FragmentActivity, roomView,
                        "follow_lists")
                } catch (e: Throwable) {

                }
            }
        }

        /**
         * 跳转观看历史页面
         */
        fun openWatchHistory() {
            PageFly.startPage(NiMoApplication.getInstance().getCurrentActivity(), "com.dallevex.nimo.mine.ui.WatchHistoryActivity")
        }


    }
}

/*
 * Converts room data between the server's LiveRoomView and AnchorRecommendItem shapes and the
 * app's RoomBean, and opens a live room either as a new activity or by switching the room in
 * place. Both converters copy field by field and rebuild each nested list (screenshots, cover
 * labels, anchor labels) as a fresh ArrayList, empty when the source has none. openLivingRoom,
 * openRecommendedRoom and openGameLiveRoomWithTracking build an Intent and hand it to
 * LivingFloatingVideoUtil after leaving all media channels. openGameRoom and openNewGameLiveRoom
 * instead switch the current activity's NiMoLivingRoomInfoViewModel and restart the media session.
 * Shared state lives in the LivingRoomManager, LivingMediaSessionManager and
 * LivingDataSessionManager singletons.
 */
package com.dallevex.nimo.livingroom.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.entity.common.LivingRoomBean
import com.dallevex.nimo.event.LivingStatusEvent
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean
import com.dallevex.nimo.repository.home.bean.CoverLabelBean
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wupbean.nimo_buss.AnchorLabelView
import com.calnorel.wup.nimo_buss.AnchorRecommendItem
import com.calnorel.wupbean.nimo_buss.CoverLabelView
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.RoomScreenshotsView

object GameRoomUtils {

    private const val TAG = "GameRoomUtils"

    /**
     * Builds a partial RoomBean from a recommendation item and returns null for null input. Fields
     * the item does not carry keep RoomBean's defaults, and uid fills both anchorId and userId.
     */
    @JvmStatic
    fun recommendItemToRoomBean(anchorRecommendItem: AnchorRecommendItem?): RoomBean? {
        if (anchorRecommendItem == null) {
            return null
        }

        val room = RoomBean()
        room.id = anchorRecommendItem.roomId
        room.anchorAvatarUrl = anchorRecommendItem.anchorAvatarUrl
        room.anchorId = anchorRecommendItem.uid
        room.anchorName = anchorRecommendItem.anchorName
        // lcid is numeric on the item but a string on RoomBean; roomBeanToLiveRoomView parses it
        // back with toInt.
        room.lcid = anchorRecommendItem.lcid.toString()
        room.lcidText = anchorRecommendItem.lcidText

        // This list is always assigned, so roomScreenshots is an empty list rather than null when
        // the item has no screenshots.
        val screenShotBeans = ArrayList<HomeRoomScreenShotBean>()
        val roomScreenshotsView = anchorRecommendItem.roomScreenshots
        if (roomScreenshotsView != null && roomScreenshotsView.isNotEmpty()) {
            for (screenshotsView in roomScreenshotsView) {
                val homeRoomScreenShotBean = HomeRoomScreenShotBean()
                homeRoomScreenShotBean.key = screenshotsView.screenshotKey
                homeRoomScreenShotBean.url = screenshotsView.url
                screenShotBeans.add(homeRoomScreenShotBean)
            }
        }
        room.roomScreenshots = screenShotBeans
        room.userId = anchorRecommendItem.uid
        room.templateType = anchorRecommendItem.templateType
        room.businessType = anchorRecommendItem.businessType
        room.setmStreamPkg(anchorRecommendItem.mStreamPkg)
        return room
    }

    /**
     * 获取封面大图, 即key=2的图片, 没有图片则返回头像
     */
    @JvmStatic
    fun getCoverUrl(liveRoomView: LiveRoomView?): String? {

        var coverUrl: String? = null
        val roomScreenshots = liveRoomView?.roomScreenshots
        if (roomScreenshots != null && roomScreenshots.size > 0) {
            // Every entry is scanned without breaking, so the last screenshot with key 2 wins: for
            // keys [1, 2, 2] the third entry's url is returned. If that last match has a null or
            // empty url, the result falls back to the avatar even when an earlier key-2 entry had
            // a url.
            for (roomScreenshotsView in roomScreenshots) {
                if (roomScreenshotsView != null) {
                    if (roomScreenshotsView.screenshotKey == 2) {
                        coverUrl = roomScreenshotsView.url
                    }
                }
            }
        }

        // A null liveRoomView yields null here, because both the screenshot list and the avatar
        // are read through safe calls.
        return if (coverUrl != null && coverUrl.isNotEmpty()) {
            coverUrl
        } else liveRoomView?.anchorAvatarUrl
    }

    /**
     * Full field-by-field conversion used by openNewGameLiveRoom; it returns null only for null
     * input. The boolean flags go through setLottery and setPK, and lcid is stored as its decimal
     * string, so the result can be converted back by roomBeanToLiveRoomView.
     */
    @JvmStatic
    fun liveRoomViewToRoomBean(roomView: LiveRoomView?): RoomBean? {
        if (roomView == null) {
            return null
        }

        val roomBean = RoomBean()
        roomBean.labelView = roomView.activityLabelView
        roomBean.id = roomView.id
        roomBean.anchorAnnouncement = roomView.anchorAnnouncement
        roomBean.anchorAvatarUrl = roomView.anchorAvatarUrl
        roomBean.anchorCountryCode = roomView.anchorCountryCode
        roomBean.anchorId = roomView.anchorId
        roomBean.anchorName = roomView.anchorName

        roomBean.fanCount = roomView.fanCount
        roomBean.isFollow = roomView.isFollow
        roomBean.lcid = roomView.lcid.toString()
        roomBean.lcidText = roomView.lcidText
        roomBean.liveStreamStatus = roomView.liveStreamStatus

        roomBean.setLottery(roomView.isLottery)
        roomBean.coverStyle = roomView.coverStyle
        // The screenshot, cover label and anchor label lists are each rebuilt as new ArrayLists of
        // new beans. Each list is empty, never null, when the source is null or empty.
        val homeRoomScreenShotBeanList = ArrayList<HomeRoomScreenShotBean>()
        val roomScreenshotsViewList = roomView.roomScreenshots
        if (roomScreenshotsViewList != null && roomScreenshotsViewList.isNotEmpty()) {
            for (roomScreenshotsView in roomScreenshotsViewList) {
                val homeRoomScreenShotBean = HomeRoomScreenShotBean()
                homeRoomScreenShotBean.key = roomScreenshotsView.screenshotKey
                homeRoomScreenShotBean.url = roomScreenshotsView.url
                homeRoomScreenShotBeanList.add(homeRoomScreenShotBean)
            }

        }
        roomBean.roomScreenshots = homeRoomScreenShotBeanList
        roomBean.roomSort = roomView.roomSort
        roomBean.roomTheme = roomView.roomTheme
        roomBean.roomType = roomView.roomType
        roomBean.roomTypeName = roomView.roomTypeName

        roomBean.userId = roomView.userId
        roomBean.viewerNum = roomView.viewerNum
        roomBean.templateType = roomView.templateType
        roomBean.businessType = roomView.businessType
        roomBean.endLiveTime = roomView.endLiveTime
        roomBean.aiRecommend = roomView.aiRecommend
        roomBean.setPK(roomView.microPKStatus)
        val coverLabelBeanList = ArrayList<CoverLabelBean>()
        if (roomView.coverLabels != null && roomView.coverLabels.isNotEmpty()) {
            for (coverLabelView in roomView.coverLabels) {
                val coverLabelBean = CoverLabelBean()
                coverLabelBean.id = coverLabelView.id
                coverLabelBean.colorType = coverLabelView.colorType
                coverLabelBean.labelType = coverLabelView.labelType
                coverLabelBean.sort = coverLabelView.sort
                coverLabelBean.title = coverLabelView.title
                coverLabelBean.number = coverLabelView.number
                coverLabelBeanList.add(coverLabelBean)
            }
        }
        roomBean.coverLabels = coverLabelBeanList
        roomBean.setmStreamPkg(roomView.mStreamPkg)

        val anchorLabelBeanList = ArrayList<AnchorLabelBean>()
        if (roomView.anchorLabels != null && roomView.anchorLabels.isNotEmpty()) {
            for (anchorLabelView in roomView.anchorLabels) {
                val anchorLabelBean = AnchorLabelBean()
                anchorLabelBean.labelId = anchorLabelView.labelId
                anchorLabelBean.sort = anchorLabelView.sort
                anchorLabelBean.labelName = anchorLabelView.labelName
                anchorLabelBean.anchorLabelType = anchorLabelView.anchorLabelType
                anchorLabelBeanList.add(anchorLabelBean)
            }
        }
        roomBean.strategy = roomView.strategy
        roomBean.source = roomView.source
        roomBean.anchorLabels = anchorLabelBeanList
        roomBean.isGuessing = roomView.isGuessing
        roomBean.superscriptText = roomView.superscriptText
        return roomBean
    }

    /**
     * Opens a room as LivingRoomActivity through an Intent, and context must be non-null because
     * the !! below throws otherwise. The extras carry roomId, anchorId, templateType,
     * businessType, from and roomType, with roomType stored under the key room_type_list. A
     * minimal RoomBean holding only the id, anchorId, both types and the stream package is passed
     * alongside.
     */
    @JvmStatic
    fun openLivingRoom(context: Context?, newRoomId: Long, anchorId: Long, templateType: Int, from: String?, streamPkg: String?, roomType: Long) {
        var businessType = templateType
        val map = Bundle()
        map.putLong("roomId", newRoomId)
        map.putLong("anchorId", anchorId)
        map.putInt("templateType", templateType)
        map.putLong("room_type_list", roomType)
        // businessType mirrors templateType only when it is 1, and any other template maps to 2.
        // For example, templateType 3 gives businessType 2, while templateType 1 gives 1. The same
        // value goes into both the extras and the RoomBean.
        if (templateType != 1) {
            businessType = 2
        }
        map.putInt("businessType", businessType)
        val roomBean = RoomBean()
        roomBean.id = newRoomId
        roomBean.anchorId = anchorId
        roomBean.templateType = templateType
        roomBean.businessType = businessType
        roomBean.setmStreamPkg(streamPkg)
        map.putString("from", from)

        val intent = Intent()
        // The activity is addressed by a class name string, so renaming or moving that class
        // breaks this launch without a compile error.
        intent.setClassName(context!!, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(map)
        LogUtil.info(TAG, "before leave channel")
        // All media channels are left before LivingFloatingVideoUtil receives the intent and bean,
        // the same order openNewGameLiveRoom uses before starting its session.
        LivingMediaSessionManager.getInstance().leaveAllChannel()
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, roomBean)
    }

    /**
     * Shortcut that switches rooms in place, with from set to game_recommend.
     */
    @JvmStatic
    fun openGameRoom(activity: FragmentActivity?, roomView: LiveRoomView?) {
        openNewGameLiveRoom(activity, roomView, "game_recommend")
    }

    /**
     * Switches the current activity to another room without starting a new activity. It does
     * nothing when roomView is null, when the activity fails CommonViewUtil.isActivityValid, or
     * when the room is already the current one.
     */
    @JvmStatic
    fun openNewGameLiveRoom(activity: FragmentActivity?, roomView: LiveRoomView?, from: String?) {
        if (roomView == null) {
            return
        }
        if (CommonViewUtil.isActivityValid(activity)) {
            // 在相同房间点击
            if (roomView.id == LivingRoomManager.getInstance().currentRoomId) {
                return
            }
            LogUtil.info(TAG, "openNewGameLiveRoomDirectly")
            // Records the caller's source on LivingRoomManager before any session work; the same
            // from is later passed to startMediaSession.
            LivingRoomManager.getInstance().setCurrentPageTag(from)
            val roomBean = liveRoomViewToRoomBean(roomView)
            // ViewModelProviders.of(activity) returns the ViewModel scoped to this activity, so
            // anything else that requests it from the same activity sees the switched room.
            // roomBean is non-null here because roomView was checked above.
            val model = ViewModelProviders.of(activity!!).get(NiMoLivingRoomInfoViewModel::class.java)
            model.switchRoom(roomBean)
            // The main player's UI begin time is stamped right after the ViewModel switch and
            // before any channel is left.
            LivingMediaSessionManager.getInstance().mainPlayer.setUiBeginTime(System.currentTimeMillis())
            EventBusManager.postIfHasSubscriber(LivingStatusEvent(1016, LivingRoomBean()))
            // The steps run in this order: the status event is posted, all channels are left and
            // the data session is marked inactive. Only then does startMediaSession build the new
            // session from roomBean.
            LivingMediaSessionManager.getInstance().leaveAllChannel()
            LivingDataSessionManager.getInstance().setSessionActive(false)
            LivingFloatingVideoUtil.startMediaSession(roomBean, true, from)
        }
    }

    /**
     * Opens a new room activity with from fixed to show_recommend.
     */
    @JvmStatic
    fun openRecommendedRoom(context: Context?, newRoomId: Long, anchorId: Long, templateType: Int, streamPkg: String?, roomType: Long) {
        openLivingRoom(context, newRoomId, anchorId, templateType, "show_recommend", streamPkg, roomType)
    }

    @JvmStatic
    fun openGameLiveRoomWithTracking(context: Context?, newRoomId: Long, anchorId: Long, templateType: Int, from: String?, streamPkg: String?, roomType: Long) {
        // The show is tracked under game_live before the room opens, so it is recorded even if
        // openLivingRoom then throws on a null context.
        LiveRoomRecommendDataTracker.trackLiveShow(anchorId, "game_live")
        openLivingRoom(context, newRoomId, anchorId, templateType, from, streamPkg, roomType)
    }

    /**
     * Inverse of liveRoomViewToRoomBean, returning null only for null input. Its lists are rebuilt
     * the same way and are always non-null on the result.
     */
    @JvmStatic
    fun roomBeanToLiveRoomView(roomBean: RoomBean?): LiveRoomView? {
        if (roomBean == null) {
            return null
        }

        val liveRoomView = LiveRoomView()
        liveRoomView.activityLabelView = roomBean.labelView
        liveRoomView.id = roomBean.id
        liveRoomView.anchorAnnouncement = roomBean.anchorAnnouncement
        liveRoomView.anchorAvatarUrl = roomBean.anchorAvatarUrl
        liveRoomView.anchorCountryCode = roomBean.anchorCountryCode
        liveRoomView.anchorId = roomBean.anchorId
        liveRoomView.anchorName = roomBean.anchorName
        liveRoomView.fanCount = roomBean.fanCount
        liveRoomView.isFollow = roomBean.isFollow
        // lcid is parsed with toInt, which throws NumberFormatException for any non-numeric
        // string. A value stored by liveRoomViewToRoomBean, such as "12", parses back to 12, and a
        // null lcid leaves LiveRoomView's own default in place.
        val lcid = roomBean.lcid
        if (lcid != null) {
            liveRoomView.lcid = lcid.toInt()
        }
        liveRoomView.lcidText = roomBean.lcidText
        liveRoomView.liveStreamStatus = roomBean.liveStreamStatus
        liveRoomView.isLottery = roomBean.isLottery
        val roomScreenshotsViewList = ArrayList<RoomScreenshotsView>()
        if (roomBean.roomScreenshots != null) {
            for (homeRoomScreenShotBean in roomBean.roomScreenshots) {
                val roomScreenshotsView = RoomScreenshotsView()
                roomScreenshotsView.screenshotKey = homeRoomScreenShotBean.key
                roomScreenshotsView.url = homeRoomScreenShotBean.url
                roomScreenshotsViewList.add(roomScreenshotsView)
            }
        }
        liveRoomView.roomScreenshots = roomScreenshotsViewList
        liveRoomView.roomSort = roomBean.roomSort
        liveRoomView.roomTheme = roomBean.roomTheme
        liveRoomView.roomType = roomBean.roomType
        liveRoomView.roomTypeName = roomBean.roomTypeName
        liveRoomView.userId = roomBean.userId
        liveRoomView.viewerNum = roomBean.viewerNum
        liveRoomView.templateType = roomBean.templateType
        liveRoomView.businessType = roomBean.businessType
        liveRoomView.endLiveTime = roomBean.endLiveTime
        liveRoomView.aiRecommend = roomBean.aiRecommend
        liveRoomView.microPKStatus = roomBean.microPKStatus
        val coverLabelViewList = ArrayList<CoverLabelView>()
        // Unlike the screenshot and anchor label loops, cover labels are copied only when the list
        // is non-empty; the result is an empty list either way.
        if (roomBean.coverLabels != null && roomBean.coverLabels!!.isNotEmpty()) {
            for (coverLabelBean in roomBean.coverLabels) {
                val coverLabelView = CoverLabelView()
                coverLabelView.id = coverLabelBean.id
                coverLabelView.colorType = coverLabelBean.colorType
                coverLabelView.labelType = coverLabelBean.labelType
                coverLabelView.sort = coverLabelBean.sort
                coverLabelView.title = coverLabelBean.title
                coverLabelView.number = coverLabelBean.number
                coverLabelViewList.add(coverLabelView)
            }
        }
        liveRoomView.coverLabels = coverLabelViewList
        liveRoomView.mStreamPkg = roomBean.getmStreamPkg()

        val anchorLabelViewList = ArrayList<AnchorLabelView>()
        if (roomBean.anchorLabels != null) {
            for (anchorLabelBean in roomBean.anchorLabels) {
                val anchorLabelView = AnchorLabelView()
                anchorLabelView.labelId = anchorLabelBean.labelId
                anchorLabelView.sort = anchorLabelBean.sort
                anchorLabelView.labelName = anchorLabelBean.labelName
                anchorLabelView.anchorLabelType = anchorLabelBean.anchorLabelType
                anchorLabelViewList.add(anchorLabelView)
            }
        }
        liveRoomView.strategy = roomBean.strategy
        liveRoomView.source = roomBean.source
        liveRoomView.anchorLabels = anchorLabelViewList
        liveRoomView.isGuessing = roomBean.isGuessing
        liveRoomView.superscriptText = roomBean.superscriptText
        return liveRoomView
    }

}

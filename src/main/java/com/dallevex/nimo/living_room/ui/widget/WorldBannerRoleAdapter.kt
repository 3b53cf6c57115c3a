/*
 * Implements the world banner callbacks for a viewer's living room: it turns rich text into spans,
 * routes clicks on gift and operation banners to another room, a web page or in-app events, and
 * reports banner impressions and clicks to DataTrackerManager. Gift-banner clicks go through
 * onBannerClicked, which picks a path from isPlay, jumpType and a room comparison and usually ends
 * in jumpToRoom. The fullScreen flag is set from outside through setFullScreen and is read by
 * getBannerWidth and the type-3 operation click, so it must be updated before those run. roomId
 * and templateType are fixed at construction and describe the room that shows the banner.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.worldbanner.IWorldBannerRoleAdapter
import com.dallevex.nimo.worldbanner.OperationBannerEvent
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent
import com.duowan.Nimo.RichText

import huya.com.libcommon.CommonApplication

class WorldBannerRoleAdapter(private val roomId: Long, private val templateType: Int, private val context: Context): IWorldBannerRoleAdapter {

    /**
     * Sends "giftbanner_receive_click" with the banner's target room; templateType 1 is tagged
     * "game", 2 is tagged "show", and any other value leaves "from" out of the map.
     */
    private fun trackGiftBannerClick(event: WorldGiftBannerEvent) {
        val param = mutableMapOf<String, String>()
        when (templateType) {
            1 -> param["from"] = "game"
            2 -> param["from"] = "show"
        }
        param["room"] = event.roomId.toString()
        DataTrackerManager.getInstance().track("giftbanner_receive_click", param)
    }

    /**
     * Returns 0 instead of throwing when the string is not a valid Long, so "abc" or "" give 0;
     * because callers treat 0 as invalid, a literal "0" is rejected as well.
     */
    private fun parseLongOrZero(strNum: String): Long {
        return try {
            strNum.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Opens LivingRoomActivity by class name for the event's room, passing roomId, anchorId,
     * source "giftbanner" and the whole event as a Serializable extra; nothing happens when the
     * host room property already reports that room id.
     */
    private fun jumpToRoom(event: WorldGiftBannerEvent) {
        val bundle = Bundle()
        var roomId: Long = event.roomId.toLong()
        var anchorId: Long = event.anchorId.toLong()
        val roomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
        bundle.putLong("roomId", roomId)
        bundle.putLong("anchorId", anchorId)
        // The ids were already put into the bundle, but on this return the bundle is simply
        // dropped and nothing is launched.
        if (roomBean != null && roomBean.id == roomId) {
            LogUtil.info("RoomGiftBannerItemView", "same Room")
            return
        }
        bundle.putString("from", "giftbanner")
        bundle.putSerializable("gift", event)
        val intent = Intent()
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(bundle)
        // Channels are left only after the target is known to be a different room, so the current
        // room's media keeps playing on a same-room click.
        LivingMediaSessionManager.getInstance().leaveAllChannel()
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        // Gift-id tracking runs after navigation has started and is skipped when propsItem is
        // null.
        if (event.propsItem != null) {
            val map: MutableMap<String, String> = HashMap()
            map["giftid_"] = event.propsItem.iGiftId.toString()
            DataTrackerManager.getInstance().track("usr/click/giftbanner/giftid", map)
        }
        if (event.isPlay == 8) {
            DataTrackerManager.getInstance().track("user/click/giftbannar", null)
        }
    }

    override fun toSpannable(richText: RichText): SpannableStringBuilder {
        return PushRichTextUtil.getInstance().parseRichText(richText)
    }

    override fun onBannerClicked(event: WorldGiftBannerEvent) {
        val type = event.jumpType
        // A playing banner for another room bypasses jumpType: it is tracked and opened here, and
        // only other banners reach the switch below.
        if (event.isPlay() && event.roomId != roomId) {
            trackGiftBannerClick(event)
            jumpToRoom(event)
            return
        }
        when (type) {
            // jumpType 0 does nothing on click, and any type outside 0 to 3 also falls through
            // without action.
            0 -> {
                return
            }
            1 -> {
                if (event.roomId == roomId) {
                    return
                }
                jumpToRoom(event)
            }
            2 -> {
                if(TextUtils.isEmpty(event.jumpUrl)) {
                    return
                }
                val jumpLink: String = event.jumpUrl
                // format "roomId:anchorId"
                val ids = jumpLink.split(":".toRegex())
                // The link must split into at least two colon-separated parts, e.g. "123:456"
                // gives ["123","456"], and both must parse to non-zero values; the parsed numbers
                // only gate the jump, while jumpToRoom still uses event.roomId and event.anchorId.
                if (ids.size >= 2) {
                    val roomId = parseLongOrZero(ids[0])
                    val anchorId = parseLongOrZero(ids[1])
                    if (roomId != 0L && anchorId != 0L) {
                        jumpToRoom(event)
                    }
                }
            }
            3 -> {
                if(TextUtils.isEmpty(event.jumpUrl)) {
                    return
                }
                // Type 3 opens the raw jumpUrl in WebBrowserActivity with an empty title.
                WebBrowserActivity.launch(context, event.jumpUrl, "")
            }
        }
    }

    /**
     * Performs the same room switch as jumpToRoom, except the event itself is not attached and no
     * isPlay tracking is sent; here the same-room check runs before the bundle is filled.
     */
    override fun onBannerDismissed(event: WorldGiftBannerEvent) {
        val bundle = Bundle()
        var roomId: Long = event.roomId.toLong()
        var anchorId: Long = event.anchorId.toLong()
        val roomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
        if (roomBean != null && roomBean.id == roomId) {
            LogUtil.info("RoomGiftBannerItemView", "same Room")
            return
        }
        bundle.putLong("roomId", roomId)
        bundle.putLong("anchorId", anchorId)
        bundle.putString("from", "giftbanner")
        val intent = Intent()
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(bundle)
        LivingMediaSessionManager.getInstance().leaveAllChannel()
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        if (event.propsItem != null) {
            val map: MutableMap<String, String> = HashMap()
            map["giftid_"] = event.propsItem.iGiftId.toString()
            DataTrackerManager.getInstance().track("usr/click/giftbanner/giftid", map)
        }
    }

    /**
     * Every operation banner impression is tracked, and bannerType 3 additionally logs its own
     * shown event.
     */
    override fun onOperationBannerShown(event: OperationBannerEvent) {
        DataTrackerManager.getInstance().track("liveroom_banner_shown", null)
        if (event.bannerType == 3) {
            DataTrackerManager.getInstance().track("sys/shown/banner_opening", null)
        }
    }

    /**
     * Dispatches by bannerType: 2 opens jumpUrl in the web browser when it is non-empty, 1 enters
     * the banner's room unless it is the current one, 3 posts 0 on the "lucky_gifit_web" bus
     * channel, and 4 posts an EventCenter with code 48 carrying jumpUrl. The click is tracked at
     * the end in every case except the type-1 same-room return.
     */
    override fun onOperationBannerClicked(event: OperationBannerEvent) {
        val mPageDispatcher = PageDispatcher.Builder()
            .setContext(context)
        var statisticsMap: MutableMap<String, String>? = null
        if (event.bannerType == 2 && !TextUtils.isEmpty(event.jumpUrl)) {
            mPageDispatcher.withString("url", event.jumpUrl)
            mPageDispatcher.withString("title", "")
            mPageDispatcher.build().openPage(WebBrowserActivity::class.java)
        } else if (event.bannerType == 1) {
            LogUtil.info("OperationBannerViewHelper", "extractPushMessage--call")
            if (LivingRoomManager.getInstance().currentRoomId == event.roomId) {
                return
            }
            mPageDispatcher.withLong("roomId", event.roomId)
            mPageDispatcher.withLong("anchorId", event.presenterId)
            mPageDispatcher.withString("from", "roombanner")
            if (event.jumpType == 4) {
                // Week-star extras apply only when jumpType is 4 and bannerWeekStarBanner is set;
                // then the click tracking carries type "4", and otherwise statisticsMap stays
                // null.
                event.bannerWeekStarBanner?.let {
                    mPageDispatcher.withInt("weekStarActionType", it.iActionType)
                    statisticsMap = HashMap()
                    statisticsMap!!["type"] = "4"
                }
            }
            // This FullScreenEvent is posted unconditionally before the room page opens, whereas
            // the type-3 branch posts the same event only while fullScreen is true.
            EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, FullScreenBean(false, true, false)))
            mPageDispatcher.build().openPageByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        } else if (event.bannerType == 3) {
            DataTrackerManager.getInstance().track("usr/click/banner_opening", null)
            if (fullScreen) {
                EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, FullScreenBean(false, true, false)))
            }
            NiMoMessageBus.getInstance().getOrCreateObservable("lucky_gifit_web", Int::class.java).post(0)
        }else if (event.bannerType == 4) {
            EventBusManager.postIfHasSubscriber(EventCenter<Any>(48, event.jumpUrl))
        }
        DataTrackerManager.getInstance().track("liveroom_banner_click", statisticsMap)
    }

    /**
     * Returns a width in pixels: the full screen width, or 70% of it for a game template (type 1)
     * in full screen with isChatRoomAreaOne true; for example, 1080 becomes (1080 * 0.7f).toInt()
     * = 756.
     */
    override fun getBannerWidth(): Int {
        //满屏的游戏直播间
        if (templateType == 1 && fullScreen && LandBarrageChatStatusHelper.getInstance().isChatRoomAreaOne()) {
            return (CommonUtil.getScreenWidth(CommonApplication.getContext()) * 0.7f).toInt()
        }
        return CommonUtil.getScreenWidth(CommonApplication.getContext())
    }

    override fun feedbackSourceFileNotFound(
        giftId: Int,
        giftName: String?,
        giftPath: String?,
        senderUid: Long?,
        recipientUid: Long?,
        roomId: Long?
    ) {
        // Forwards the missing world-gift effect details to GiftFeedbackHelper unchanged,
        // including the nullable ones.
        GiftFeedbackHelper.getInstance().sendWorldGiftEffectNotFound(giftId, giftName, giftPath, senderUid, recipientUid, roomId)
    }

    override fun giftFilePathBySourceName(sourceName: String?): GiftAnimationEffectPath? {
        return GiftEffectResourceMgr.getInstance().getAnimationEffectPath(sourceName)
    }

    override fun isStreamerApp(): Boolean {
        return false
    }

    /**
     * Stays false until setFullScreen is called; it is read by getBannerWidth and by the
     * bannerType 3 click.
     */
    private var fullScreen = false
    fun setFullScreen(fullScreen: Boolean){
        this.fullScreen = fullScreen
    }

}

/*
 * Exposes live-room state to the public chat screen and turns its user actions into messages for
 * other parts of the app. Reads go straight to the LivingRoomManager and AudienceLinkManager
 * singletons on every call, with nothing cached here. Actions travel one of three ways: named
 * NiMoMessageBus observables, EventBusManager.postIfHasSubscriber events, or direct launches of
 * web pages and dialogs. The only shared state it writes is the room manager's message-notice
 * property and LivingRoomUtil.isReady.
 */
package com.dallevex.nimo.featureapi.impl

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.api.IPublicScreenApi
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.event.LivingH5DialogEvent
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.impl.event.UserCardParams
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.share.event.LivingShareEvent
import com.dallevex.nimo.share.utils.ShareUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.JsUrlBuilder
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify
import com.calnorel.wup.nimobase.LotteryEventData
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.UidNickName

import java.util.HashMap

class PublicApiScreenImpl : BaseFeatureApi(), IPublicScreenApi {
    /**
     * isShowRoom picks the route: when it is true, the card is set on the
     * "show_public_screen_user_info_dialog" observable; otherwise it is posted as an EventCenter
     * with code 10. Both routes carry the same UserCardParams(userUid, isMystery).
     */
    override fun openUserInfoDialog(isShowRoom: Boolean, userUid: Long, isMystery: Boolean) {
        if (isShowRoom) {
            NiMoMessageBus.getInstance().getOrCreateObservable("show_public_screen_user_info_dialog", UserCardParams::class.java).value = UserCardParams(userUid, isMystery)
        } else {
            EventBusManager.postIfHasSubscriber(EventCenter<UserCardParams>(10, UserCardParams(userUid, isMystery)))
        }
    }

    override fun showAtDialog(lSenderUid: Long, nickName: String?) {
        // Nothing is posted when the nickname is null or empty, so an @ mention is never built
        // without a name.
        if (!TextUtils.isEmpty(nickName)) {
            val atUser = UidNickName()
            atUser.lUid = lSenderUid
            atUser.sNickName = nickName
            EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(atUser))
        }
    }

    /**
     * Callers that read the host room bean can check this first.
     */
    override fun roomBeanNotNull(): Boolean {
        return LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue != null
    }

    override fun isManager(): Boolean {
        return LivingRoomManager.getInstance().isLivePlaying()
    }

    override val isFull: Boolean get() {
        val liveState = LivingRoomManager.getInstance().getLivePlayingProperty().propertiesValue
        return liveState
    }

    override val isStreamerApp: Boolean get() {
        return false
    }

    /**
     * The cast throws if the auto-play property holds null or a non-Boolean value.
     */
    override fun isFollow(): Boolean {
        return LivingRoomManager.getInstance().getAutoPlayState().propertiesValue as Boolean
    }

    /**
     * Any link mode other than 0 gives true, and mode 0 gives false.
     */
    override val isAudienceNoLinkMode: Boolean get() {
        return AudienceLinkManager.getInstance().getAudienceLinkMode() != 0
    }

    /**
     * Replaces any message previously saved in the shared room property.
     */
    override fun saveLastMeSendMsg(msg: MessageNotice) {
        LivingRoomManager.getInstance().getMessageNoticeProperty().propertiesValue = msg
    }

    override fun showGiftDialog(iGiftID: Int) {
        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Int::class.java).value = iGiftID
    }

    /**
     * Builds the share payload and posts it as a LivingShareEvent with code 1013. shareSuccess is
     * filled from isLand and position from roomType.
     */
    override fun shareComboClick(isLand: Boolean, roomType: Int) {
        val shareData = LivingShareEvent.ShareEventData()
        shareData.shareSuccess = isLand
        shareData.shareType = 12
        var lotteryEventData: LotteryEventData? = null
        // The room-info property is read as lottery data only while the quick-chat flag is true.
        // Otherwise null goes to ShareUtil.getLotteryShareText.
        if (LivingRoomManager.getInstance().getQuickChatEnabledProperty().propertiesValue as Boolean) {
            lotteryEventData = LivingRoomManager.getInstance().getRoomInfoProperty().propertiesValue as LotteryEventData?
        }
        shareData.platform = ShareUtil.getLotteryShareText(lotteryEventData)
        // The room id is appended directly after the base URL, with no separator added here.
        shareData.source = "" + AppConfig.baseRoomUrl.get() + LivingRoomManager.getInstance().getCurrentRoomId()
        shareData.position = roomType
        shareData.count = 5
        // This assumes the host room property is set; roomBeanNotNull reports whether it is.
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue
        val shotList = roomBean.roomScreenshots
        // content gets the first screenshot URL only when the list exists, is non-empty and that
        // URL is non-empty. Otherwise content keeps its default.
        if (shotList != null && shotList.size > 0 && !CommonUtil.isEmptyString(shotList[0].url)) {
            shareData.content = shotList[0].url
        }
        EventBusManager.postIfHasSubscriber(LivingShareEvent(1013, shareData))
    }

    override val roomType: Long get() {
        return LivingRoomManager.getInstance().getRoomTypeIndex().toLong()
    }

    override val roomId: Long get() {
        return LivingRoomManager.getInstance().getCurrentRoomId()
    }

    override val anchorId: Long get() {
        return LivingRoomManager.getInstance().getCurrentAnchorId()
    }

    override val anchorName: String? get() {
        val bean = LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue as RoomBean?
        return bean?.anchorName
    }

    /**
     * A full-screen request posts the raw URL with code 48. Otherwise the URL is wrapped in a
     * LivingH5DialogEvent with code 84, and a null tag becomes "".
     */
    override fun openH5(isFull: Boolean, jumpUrl: String, tag: String?) {
        if (isFull) EventBusManager.postIfHasSubscriber(EventCenter<String>(48, jumpUrl)) else EventBusManager.postIfHasSubscriber(EventCenter<LivingH5DialogEvent>(84, LivingH5DialogEvent(jumpUrl, tag
                ?: "")))
    }

    override fun showGiftWallH5Dialog(context: Context, jumpUrl: String) {
        val mActivity = context.contextToActivity()
        // The event and the click report fire only when the context resolves to a live
        // BaseActivity; otherwise the call does nothing.
        if (mActivity is BaseActivity<*, *> && CommonViewUtil.isActivityAlive(mActivity)) {
            EventBusManager.postIfHasSubscriber(EventCenter<String>(82))
            DataReportManager.getInstance().reportEvent("click/public_gift_wall_info", null)
        }
    }

    override fun showAt(showAt: Boolean) {
        LivingRoomUtil.isReady = showAt
    }

    /**
     * Acts only when iAudiencesysMessageJump is 1. In that case the notify type selects the
     * action, and the click is tracked with scene "2" whichever branch ran, including types with
     * no branch.
     */
    override fun showWishDialog(context: Context?, itemTallyRecord: ItemTallyInfoNotify) {
        if (itemTallyRecord.iAudiencesysMessageJump == 1) {
            when (itemTallyRecord.iNotifyType) {
                // Types 6 and 4 push 0 on the "open_gift_dialog" observable, using getObservable
                // rather than getOrCreateObservable.
                6, 4 -> {
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog").value = 0
                }
                // Types 7 and 1 open the anchor wish page in a bottom web view, but only for a
                // FragmentActivity that is not destroyed.
                7, 1 -> {
                    val mActivity = context as? FragmentActivity
                    if (mActivity != null) {
                        if (!CommonViewUtil.isActivityDestroyed(mActivity)) {
                            // The current anchor id is appended as _anchorId. The cast requires
                            // the configured wish URL to be a String.
                            val builder = JsUrlBuilder().start(AppConfig.anchorWishUrl.get() as String).appendParam("_anchorId", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
                            LivingWebViewDialogManager.getInstance().showBottomWebView(mActivity.supportFragmentManager, builder.build(), "bottom_of_anchor_wish_tag")
                        }
                    }
                }
            }
            val params = HashMap<String, String>()
            params["scene"] = "2"
            DataTrackerManager.getInstance().track("click/anchor_livewish_entrance", params)
        }
    }

    override fun showWebPage(context: Context, url: String) {
        WebBrowserActivity.launch(context, url, "")
    }

    override fun reportSayHi(messageNotice: MessageNotice?) {
        // Only messages marked auto say-hi (iIsAutoSayHi == 1) are reported. A null message or
        // null business info reports nothing.
        messageNotice?.takeIf { it.tMessageBussInfo?.iIsAutoSayHi == 1 }?.let {
            val sendContent = it.sContent
            val data: MutableMap<String, String>? = it.mExtraData
            // Missing extra data or a missing key both give an empty message type.
            val messageType = data?.get("AUTO_SAY_HI_MESSAGE_TYPE") ?: ""
            val atNames = it.vAtSomeone
            // Counts the @-mentioned entries, or 0 when the list is null; three mentions give "3".
            val atNamesCount = atNames?.size ?: 0
            // Reads the same auto-play property as isFollow and encodes it as "1" or "0".
            val isFollow = LivingRoomManager.getInstance().autoPlayState.propertiesValue as Boolean

            val params3 = HashMap<String, String>()
            params3["stream_uid"] = LivingRoomManager.getInstance().getCurrentAnchorId().toString()
            params3["message"] = sendContent ?: ""
            params3["message_type"] = messageType
            params3["sayhi_num"] = atNamesCount.toString()
            params3["is_follow"] = if (isFollow) "1" else "0"
            DataTrackerManager.getInstance().track("show/sayhi_message", params3)
        }
    }
}

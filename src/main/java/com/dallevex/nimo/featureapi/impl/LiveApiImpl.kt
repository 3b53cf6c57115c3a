/*
 * Bridges the live feature's ILiveApi calls onto the app's living-room and audio singletons.
 * Callers can read room, anchor and mic state, and can start the login, gift and user-card flows,
 * without touching LivingRoomManager or LivingAudioManager directly. Construction registers
 * LivingHostUrl with the network SDK. init() must then be called once: it subscribes to two room
 * properties and registers the instance on the event bus. After that, room changes reach
 * LiveFeatureSdk live data on the main thread, and bus events of certain types make the class push
 * mic or attendee state to LiveFeatureSdk.
 */
package com.dallevex.nimo.featureapi.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent
import com.dallevex.nimo.impl.event.UserCardParams
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.live_api.info.RoomInfo
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.Commons.UserInfo
import com.dallevex.nimo.repository.LivingHostUrl
import com.dallevex.nimo.repository.follow.model.FollowMgr
import com.dallevex.nimo.usercard.AudioUserCardParams
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange

import huya.com.network.NimoNetworkSdk

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveApiImpl : BaseFeatureApi(), ILiveApi {

    private val TAG = "LiveApiImpl"

    init {
        // Runs at construction, so LivingHostUrl is added to NimoNetworkSdk whether or not init()
        // is ever called.
        NimoNetworkSdk.addAnalysisHostUrl(LivingHostUrl::class.java)
    }

    override fun getAnchorId(): Long {
        return LivingRoomManager.getInstance().currentAnchorId
    }

    override fun getCommonUserInfo(): UserInfo? {
        return AppProvider.getUserInfo()
    }

    override fun getFacebookAppId(): String {
        return ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.facebook_app_id)
    }

    override fun getMyVoiceMicStatus(): Int {
        return LivingAudioManager.getInstance().voiceState
    }

    override fun getRelationShipStatusAndCount(anchorId: Long): Observable<GetRelationShipAndFanCountRsp?>? {
        return FollowMgr.getRelationShipAndFanCount2(anchorId)
    }

    override fun getRoomFullScreen(): Boolean {
        return LivingRoomManager.getInstance().livePlayingProperty.value
    }

    override fun getRoomId(): Long {
        return LivingRoomManager.getInstance().getCurrentRoomId()
    }

    override fun getRoomStatus(): Int {
        return LivingRoomManager.getInstance().slideDirection
    }

    override fun getRoomType(): Long {
        return LivingRoomManager.getInstance().roomTypeIndex.toLong()
    }

    override fun getRoomViewerNum(): Int {
        return LivingRoomManager.getInstance().minRankLevel
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // Neither Disposable is kept, hence the CheckResult suppression. A second init() call adds
        // a second pair of subscriptions. An error is only logged, and under RxJava it ends that
        // subscription, so later room changes no longer reach the live data.
        LivingRoomManager.getInstance().hostRoomProperty
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ roomBean ->
                roomBean?.let {
                    // A fresh RoomInfo is built for each emission and filled from the bean one
                    // field at a time; roomType and viewerNum are widened with toLong().
                    val roomInfo = RoomInfo()
                    roomInfo.roomId = it.id
                    roomInfo.anchorId = roomBean.anchorId
                    roomInfo.title = roomBean.anchorName
                    roomInfo.avatarUrl = roomBean.anchorAvatarUrl
                    roomInfo.nickname = roomBean.anchorCountryCode
                    roomInfo.viewerCount = roomBean.businessType
                    roomInfo.liveStatus = roomBean.templateType
                    roomInfo.startTime = roomBean.roomType.toLong()
                    roomInfo.coverUrl = roomBean.roomTypeName
                    roomInfo.liveType = roomBean.roomSort
                    roomInfo.category = roomBean.roomTheme
                    roomInfo.endTime = roomBean.viewerNum.toLong()
                    roomInfo.description = roomBean.roomScreenshot
                    roomInfo.tag = roomBean.lcid
                    // This assignment happens on the main thread because of the observeOn above.
                    LiveFeatureSdk.getRoomInfoLiveData().value = roomInfo
                }
            }) { error ->
                KLog.warn(TAG, error.message)
            }

        // Publishes the id of roomBeanProperty's room, not hostRoomProperty's, as the anchor id
        // live data. Null beans are skipped.
        LivingRoomManager.getInstance().roomBeanProperty
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ roomBean ->
                roomBean?.let {
                    LiveFeatureSdk.getAnchorIdLiveData().value =
                        roomBean.id
                }

            }, {
                KLog.warn(TAG, it.message)

            })

        // Registration comes after both subscriptions, so the two @Subscribe handlers only start
        // receiving once room state is being forwarded.
        EventBusManager.registerSafely(this)
    }

    /**
     * Has no override, so it is not part of ILiveApi; CheckRoomUtil decides whether anchorId
     * differs from the current anchor.
     */
    fun invalidAnchorId(anchorId: Long): Boolean {
        return CheckRoomUtil.isNotCurrentAnchor(anchorId)
    }

    override fun isMultiNodeLottery(): Boolean {
        return LivingRoomManager.getInstance().micOnProperty.propertiesValue
    }

    /**
     * Does nothing unless anchorId equals the host room's anchorId. The sessionMap entry for that
     * anchor is written before the login check, so it is set even when the user is then sent to
     * log in.
     */
    override fun joinFans(context: Context, anchorId: Long, from: String) {
        val roomBean =
            LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
        if (roomBean != null && anchorId == roomBean.anchorId) {
            // A businessType of 1 is what ensureLoggedIn receives as the voice-live flag.
            val isVoiceLive =
                LivingRoomManager.getInstance().hostRoomProperty.propertiesValue.businessType == 1
            val sessionFrom = LivingRoomManager.getInstance().sessionMap
            sessionFrom[anchorId] = "usr/join/fan/fanlist"
            // Continues only when ensureLoggedIn returns true; from and the 4010 code are passed
            // to it unchanged.
            if (LivingRoomUtil.ensureLoggedIn(context, from, isVoiceLive, 4010)) {
                // The giftCountProperty value is used as a gift id and must be non-null, or the !!
                // throws. A gift known to GiftDataListManager has its id posted as a primitive Int
                // on the fans badge channel; an unknown id shows the network error toast instead.
                val giftId =
                    LivingRoomManager.getInstance().giftCountProperty.propertiesValue
                val giftItem =
                    GiftDataListManager.getInstance().getGiftItem(giftId!!)
                if (giftItem != null) {
                    NiMoMessageBus.getInstance()
                        .getOrCreateObservable(
                            "messagebus_fans_badge_status",
                            Int::class.javaPrimitiveType
                        )
                        .post(giftId)
                } else {
                    ToastUtil.showShortText(
                        ResourceUtils.getString(R.string.network_error)
                    )
                }
            }
        }
    }

    override fun launchLogin(activity: Activity, requestCode: Int, bundle: Bundle?) {
        LoginUtil.openLogin(activity, requestCode, bundle)
    }

    /**
     * A Fragment overload that is not part of ILiveApi; it passes the same request code and bundle
     * to the fragment entry point of LoginUtil.
     */
    fun launchLogin(
        fragment: Fragment,
        requestCode: Int,
        bundle: Bundle?
    ) {
        LoginUtil.openLoginFromFragment(
            fragment,
            requestCode,
            bundle
        )
    }

    /**
     * Only types 134 and 135 are handled; every other type is ignored. Both read the current value
     * from LivingAudioManager when the event is handled, not from the event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkNotice(event: LivingVoiceFragmentEvent<*>) {
        when (event.type) {
            // Forward the current mic status
            134 -> {
                val voiceState =
                    LivingAudioManager.getInstance().voiceState
                LiveFeatureSdk.notifyAudioMicStatus(voiceState)
            }

            // Forward whether voice is active
            135 -> {
                val isVoiceActive =
                    LivingAudioManager.getInstance().isVoiceActive
                LiveFeatureSdk.notifyAudioLinkStatus(isVoiceActive)
            }

            else -> {}
        }
    }

    /**
     * A null notice is ignored, and only type 4 is handled. Its data is cast with as, so a type-4
     * notice whose payload is not a WS_RoomAttendeeChange throws instead of being forwarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivingRoomMessage(noticeEntity: LivingRoomStreamNotice<*>?) {
        if (noticeEntity != null) {
            when (noticeEntity.type) {
                // Room attendee change notice
                4 -> {
                    val data = noticeEntity.data as WS_RoomAttendeeChange
                    LiveFeatureSdk.getLinkingLiveData().value = data
                }
            }
        }
    }

    /**
     * A logged-out user with an Activity context gets a toast and the login screen, with from and
     * templateType in the bundle, and no panel. With a non-Activity context the login check is
     * skipped.
     */
    override fun showGiftPanel(context: Context, businessType: Int) {
        if (context is Activity && !UserMgr.getInstance().hasUserInfo()) {
            ToastUtil.showShortResource(R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "live_gift")
            bundle.putInt("templateType", businessType)
            LoginUtil.openLogin(
                context as Activity,
                0,
                bundle
            )
            return
        }
        // businessType 1 sets the unread count to 1 when livePlayingProperty is true and to 0
        // otherwise. Any other value posts EventCenter type 14, only if it has a subscriber, and
        // then sets 0 on the open_gift_dialog channel.
        if (businessType == 1) {
            LivingRoomManager.getInstance().setUnreadCount(
                if (LivingRoomManager.getInstance().livePlayingProperty.propertiesValue) 1 else 0
            )
        } else {
            EventBusManager.postIfHasSubscriber(
                EventCenter<Any>(
                    14,
                    0
                )
            )
            NiMoMessageBus.getInstance()
                .getObservable("open_gift_dialog")
                .setValue(0)
        }
    }

    /**
     * Exactly one path is taken, checked in order. A host room with templateType 3 gets the audio
     * card via the message bus. Otherwise roomTypeIndex 1 posts EventCenter type 10. Otherwise a
     * FragmentActivity context gets a dialog. Any other context shows nothing.
     */
    override fun showUserCard(
        context: Context,
        udbUserId: Long,
        from: String,
        isMystery: Boolean
    ) {
        val curRoomBean =
            LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
        if (curRoomBean != null) {
            if (curRoomBean.templateType == 3) {
                NiMoMessageBus.getInstance()
                    .getOrCreateObservable("show_user_info_dialog", AudioUserCardParams::class.java)
                    .setValue(AudioUserCardParams(udbUserId, isMystery))
                return
            }
        }

        if (LivingRoomManager.getInstance().roomTypeIndex == 1) {
            EventBusManager.postIfHasSubscriber(
                EventCenter<Any>(
                    10,
                    UserCardParams(udbUserId, isMystery)
                )
            )
            return
        }

        if (context is FragmentActivity) {
            val dialog = UserCardDialog.AudienceUserCardBuilder(udbUserId)
                .setFrom(from)
                .setMysteryUser(isMystery)
                .build()
            // The dialog is built first and shown only if canShowDialog accepts the activity; its
            // class name serves as the fragment tag.
            if (dialog.canShowDialog(
                    context as Activity
                )
            ) {
                dialog.show(context.supportFragmentManager, UserCardDialog::class.java.name)
            }
        }
    }
}

/*
 * Connects the rank feature module to the live room. init registers the rank host URL with the
 * network SDK and subscribes this object to EventBus. Only after that call do the @Subscribe
 * handlers receive rank, fan-rank and VIP-rank updates, which they forward to RankFeatureSdk on
 * the main thread. The other methods answer the rank module's queries from room, royal and user
 * singletons, or open login-gated fan dialogs and H5 pages.
 */
package com.dallevex.nimo.featureapi.impl

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CornerWebDialog
import com.dallevex.nimo.component.rank.repository.RankHostUrl
import com.dallevex.nimo.component.rank_api.IRankApi
import com.dallevex.nimo.component.rank_api.RankFeatureSdk
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.entity.transdown.TransDownFansRankChangeRsp
import com.dallevex.nimo.entity.transdown.TransDownRankChangeRsp
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.VipRankChangeEvent
import com.dallevex.nimo.impl.event.FanRankChangeEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.RoyalManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimorank.CurrentLiveRankRsp

import huya.com.libcommon.utils.Constant
import huya.com.network.NimoNetworkSdk

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankApiImpl : BaseFeatureApi() ,IRankApi  {

    override fun init() {
        NimoNetworkSdk.addAnalysisHostUrl(RankHostUrl::class.java)
        EventBusManager.registerSafely(this)
    }

    /**
     * Continues only for a live FragmentActivity whose host room anchor equals anchorId. The
     * session map entry is written before the login check, so it is set even when login is still
     * pending.
     */
    override fun joinFans(context: Context, giftId: Int, anchorId: Long, from: String) {
        val mActivity = context as? FragmentActivity
        if (mActivity != null) {
            if (CommonViewUtil.isActivityDestroyed(mActivity)) {
                return
            }
            val roomBean = LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue as RoomBean?
            if (roomBean != null && anchorId == roomBean.anchorId) {
                val roomType = roomBean.businessType == 1
                val metaMap = LivingRoomManager.getInstance().getSessionMap()
                metaMap[anchorId] = "usr/join/fan/fanlist"
                if (LivingRoomUtil.ensureLoggedIn(context, "fan_rank", roomType, 4010)) {
                    // This value is used as a gift id. When the gift list has an item for it, the
                    // value is posted on "messagebus_fans_badge_status"; otherwise a network-error
                    // toast is shown. The !! throws if the property is null.
                    val hitGiftCount = LivingRoomManager.getInstance().getGiftCountProperty().propertiesValue

                    if (GiftDataListManager.getInstance().getGiftItem(hitGiftCount!!) != null) {
                        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_badge_status", Int::class.java).postValue(hitGiftCount)
                    } else {//无礼物则toast
                        ToastUtil.showShortText(ResourceUtils.getString(R.string.network_error))
                    }
                }
            }
        }
    }

    /**
     * Only the exact tag "WEEK_HOUR_STAR" maps to a URL; any other tag, including a differently
     * cased one, returns "".
     */
    override fun getUrl(tag:String):String{
        if(tag.equals("WEEK_HOUR_STAR")){
            return Constant.WEEK_HOUR_STAR
        }
        return ""
    }

    override fun hasRoyalDiscount():Boolean{
        return RoyalManager.getInstance().isNobleDiscount();
    }

    override fun getUserRoyalLevel():Int{
        return UserRoyalMgr.getInstance().royalLevel;
    }

    override fun isLand(): Boolean = LivingRoomManager.getInstance().isPlayerReady()

    /**
     * Code 13 carries a TransDownRankChangeRsp and code 1078 a CurrentLiveRankRsp; other codes are
     * ignored. Each cast throws if the payload type does not match its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventComing(eventCenter: EventCenter<*>) {
        when (eventCenter.code) {

            13 -> {
                val transDownRankChangeRsp = eventCenter.data as TransDownRankChangeRsp
                RankFeatureSdk.dispatchRankChange(transDownRankChangeRsp)
            }

            1078 -> {
                val currentLiveRankRsp = eventCenter.data as CurrentLiveRankRsp
                RankFeatureSdk.dispatchCurrentRankChange(currentLiveRankRsp)
            }
        }
    }

    /**
     * Null payloads are dropped before they reach RankFeatureSdk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFanRankChangeEvent(event: FanRankChangeEvent<TransDownFansRankChangeRsp>) {
        val data = event.getData() as TransDownFansRankChangeRsp?
        if (data != null) {
            RankFeatureSdk.dispatchFanRankChange(data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipRankChangeEvent(event: VipRankChangeEvent) {
        val data = event.vipBarList
        if (data != null) {
            RankFeatureSdk.dispatchVipRankChange(data)
        }
    }

    /**
     * Returns early when the fragment's activity is destroyed. The room bean is then read without
     * a null check, and businessType 1 is passed to the login check as the room-type flag.
     */
    override fun showEnterFanGroupDialog(fragment: Fragment, from: String) {
        if (CommonViewUtil.isActivityDestroyed(fragment.activity)) {
            return
        }
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty().propertiesValue
        val roomType = roomBean.businessType == 1
        if (LivingRoomUtil.ensureLoggedIn(fragment.context, "fan_rank", roomType, 4010)) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_fans_enter_group_dialog", Boolean::class.java).postValue(true)
        }
    }

    /**
     * Contexts that are not a FragmentActivity return at once. While live playing is true, a
     * FullScreenEvent with code 1001 and three false flags is posted before the royal dialog
     * opens.
     */
    override fun showRoyalH5(context: Context) {
        val mActivity = context as? FragmentActivity ?: return

        if (LivingRoomManager.getInstance().getLivePlayingProperty().propertiesValue) {
            val bean = FullScreenBean(
                false,
                false,
                false
            )
            EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, bean))
        }
        // Appends _source=4 to the royal URL and shows the result in a CornerWebDialog tagged
        // "CornerWebDialog".
        val builder = JsUrlBuilder().startUrl(Constant.ROYAL_URL)
                .append("_source", "4")
        CornerWebDialog.newInstance(
                builder.build()
        ).show(mActivity.supportFragmentManager, "CornerWebDialog")
    }

    /**
     * The path is the fans group tips URL, then the current language, then
     * "/fan-description.html"; for language "en" it ends in "en/fan-description.html".
     */
    override fun showFanGroupDescH5(context: Context) {
        WebBrowserActivity.launch(
                context,
                Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getCurrentLanguage() + "/fan-description.html", ""
        )
    }
}

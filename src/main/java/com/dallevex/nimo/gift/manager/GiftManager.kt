/*
 * Connects gift code with a host-supplied IGiftEvent. Outgoing calls (web pages, login, recharge,
 * data requests and lookups) are forwarded to giftEvent; while it is null they do nothing or
 * return defaults. Incoming notices from the host (balance, login success, activity position) go
 * to whichever single listener is set at that moment. The last activity position is also kept
 * weakly, so a listener set later still receives it.
 */
package com.dallevex.nimo.gift.manager

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dallevex.nimo.gift.api.IGiftEvent
import com.dallevex.nimo.gift.api.info.ActivityPositionUpdateListener
import com.dallevex.nimo.gift.api.info.BalanceType
import com.dallevex.nimo.gift.api.info.BalanceUpdateListener
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo
import com.dallevex.nimo.gift.api.info.LoginSuccessListener
import com.dallevex.nimo.gift.api.info.RoomInfo
import com.dallevex.nimo.gift.bean.GiftCategory
import com.calnorel.wup.nimobase.GiftContributeUserInfo
import com.calnorel.wup.nimobase.GiftItem
import java.lang.ref.WeakReference

class GiftManager {

    /**
     * lateinit and unset until the first setActivityPosition call, so readers must check
     * isInitialized first. The weak reference lets the position object be collected.
     */
    private lateinit var activityPositionRef : WeakReference<Any>

    var giftEvent: IGiftEvent? = null

    var balanceUpdateListener: BalanceUpdateListener? = null
        set(value) {
            field = value
        }

    var activityPositionUpdateListener: ActivityPositionUpdateListener? = null
        set(value) {
            field = value
            // Deliver the last known position to a newly registered listener
            if (::activityPositionRef.isInitialized){
                // get() returns null once the position object has been collected; in that case the
                // new listener is not called.
                activityPositionRef.get()?.let{
                    value?.onActivityPositionUpdated(it)
                }
            }
        }

    var loginSuccessListener : LoginSuccessListener? = null


    companion object {
        /**
         * Built once on first access under a lock; every caller shares the same GiftManager.
         */
        private val lazyInstance: Lazy<GiftManager> =
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance() = GiftManager()
        /**
         * Lets Java callers use GiftManager.instance.
         */
        @JvmStatic
        val instance by lazyInstance
    }

    fun showWebPage(giftWebPageInfo: GiftWebPageInfo){
        giftEvent?.showWebPage(giftWebPageInfo)
    }

    fun launchLoginFromActivity(activity: Activity, requestCode: Int, bundle: Bundle) {
        giftEvent?.launchLogin(activity, requestCode, bundle)
    }

    fun launchLoginFromFragment(fragment: Fragment, requestCode: Int, bundle: Bundle) {
        giftEvent?.launchLogin(fragment, requestCode, bundle)
    }

    fun jumpToRecharge(activity: Activity, payType: Int) {
        giftEvent?.jumpToRecharge(activity, payType)
    }

    fun setActivityPosition(activityPosition : Any){
        // Stored before notifying, so a listener registered later still gets this same position.
        activityPositionRef = WeakReference(activityPosition)
        activityPositionUpdateListener?.onActivityPositionUpdated(activityPosition)
    }

    fun notifyBalanceUpdated(balanceType : BalanceType, balance : Long){
        balanceUpdateListener?.onBalanceUpdated(balanceType,balance)
    }

    fun notifyLoginSuccess(){
        loginSuccessListener?.onLoginSuccess()
    }

    fun requestGiftData(){
        giftEvent?.requestGiftData()
    }

    fun getGiftItem(itemId: Int): GiftItem? {
        // The safe cast yields null both when giftEvent is null and when the result is not a
        // GiftItem.
        return giftEvent?.getGiftById(itemId) as? GiftItem
    }

    fun getRoomId(): Long {
        // With no giftEvent this returns 0, and so do getGameId, getAnchorId, getBalance and
        // getAnchorLinkStatus.
        return giftEvent?.roomId ?: 0
    }

    fun getGameId(): Long {
        return giftEvent?.gameId() ?: 0
    }

    fun getRoomInfo(): RoomInfo {
        // Each call without giftEvent returns a fresh default RoomInfo, never null.
        return giftEvent?.roomInfo ?: RoomInfo()
    }

    fun getAnchorId(): Long {
        return giftEvent?.anchorId ?: 0
    }

    fun getGiftCategory(gameId: Long): GiftCategory{
        // Falls back to an empty GiftCategory when giftEvent is null or returns some other type.
        return giftEvent?.getGiftCategory(gameId) as? GiftCategory ?: GiftCategory()
    }

    fun getBalance(balanceType: BalanceType): Long {
        return giftEvent?.getBalance(balanceType) ?: 0
    }

    fun getGiftAnimationEffectPath(giftName: String): GiftAnimationEffectPath {
        return giftEvent?.getGiftAnimationEffectPath(giftName) ?: GiftAnimationEffectPath()
    }

    fun getAnchorLinkStatus(): Int {
        return giftEvent?.anchorLinkStatus ?: 0
    }

    fun getGiftContributeUserInfo(giftId : Int): GiftContributeUserInfo? {
        return giftEvent?.getGiftContributeUserInfo(giftId) as? GiftContributeUserInfo
    }

}

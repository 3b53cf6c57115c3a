/*
 * Keeps the black card subscription state and the charge info as LiveData. Both are filled by
 * WalletBannerModel requests observed on the main thread, and failures reset them to null.
 * checkAndShowTip reads the subscription state and two SharedPreferences timestamps to post at
 * most one notice per call, an expiring one or an expired one. Each notice is throttled so it
 * repeats only after more than 30 whole days. A single instance is created eagerly in the
 * companion object.
 */
package com.dallevex.nimo.livingroom.manager

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.notice.BlackCardNotice
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.payments.model.WalletBannerModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp
import com.calnorel.wup.nimo_buss.ChargeReq
import com.calnorel.wup.nimo_buss.ChargeRsp

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Description：黑金会员管理类
 */
class BlackCardManager {

    private val walletBannerModel = WalletBannerModel()

    /**
     * 黑金会员信息
     */
    private val blackCardState = MutableLiveData<BlackCardSubscribeRelationRsp>()

    /**
     * 充值信息
     */
    private val chargeState = MutableLiveData<ChargeRsp>()

    /**
     * 是否正在请求中...
     */
    private var isRequesting = false

    /**
     * 是否过期
     */
    private fun isExpired(): Boolean {
        // Expired needs status 0 and a positive expireTime already past; a missing response or any
        // other status gives false.
        if (blackCardState.value != null && blackCardState.value?.subscribeStatus == 0) {
            if (blackCardState.value!!.expireTime > 0 && blackCardState.value!!.expireTime < System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    /**
     * 是否即将过期（72小时内）
     */
    private fun isExpiring(): Boolean {
        return if (blackCardState.value != null) {
            // Status is not checked here. Example: expireTime 48 hours ahead gives 48.0, inside
            // (0, 72], so true; a past expireTime gives a negative value, so false.
            val expireLeftHour = (blackCardState.value!!.expireTime - System.currentTimeMillis()) / 1000.0 / 60.0 / 60.0
            if (expireLeftHour > 0 && expireLeftHour <= 72) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * 距离上一次72小时过期提示是否超过30天
     */
    private fun overHourSinceStatusBarTip(): Boolean {
        val lastTipTime = SharedPreferenceManager.getLong(
                "living_preference",
                "pref_key_72_hour_tip_time",
                1514736000104L)
        // Integer division keeps only whole days, so 30.9 days counts as 30 and fails the check;
        // at least 31 full days must pass. When the key is absent, the fixed default is used as
        // the last tip time.
        val dist = (System.currentTimeMillis() - lastTipTime) / 1000 / 60 / 60 / 24
        return dist > 30L
    }

    /**
     * 距离上一次购买提示是否超过30天
     */
    private fun overHourSinceBuyTip(): Boolean {
        val lastTipTime = SharedPreferenceManager.getLong(
                "living_preference",
                "pref_key_buy_tip_time",
                1514736000104L)
        val dist = (System.currentTimeMillis() - lastTipTime) / 1000 / 60 / 60 / 24
        return dist > 30L
    }

    /**
     * 是否是首次充值
     */
    fun isFirstCharge(): Boolean {
        // True only when a charge response exists and its firstCharge is 1.
        return chargeState.value != null && chargeState.value?.firstCharge == 1
    }

    /**
     * Assigns through LiveData.setValue, so it must run on the main thread.
     */
    fun clearState() {
        blackCardState.value = null
        chargeState.value = null
    }

    /**
     * 如果到达条件，展示即将过期/已过期
     */
    fun checkAndShowTip() {
        if (UserMgr.getInstance().hasUserInfo().not()) {
            return
        }
        if (isExpiring() && overHourSinceStatusBarTip()) {
            // Notice type 1 is sent for the expiring case and type 2 for the expired case below.
            val anchorName = (LivingRoomManager.getInstance().getRoomBeanProperty().getValue() as RoomBean).anchorName ?: ""
            val nickName = UserMgr.getInstance().getUserInfo()?.nickName ?: ""
            EventBusManager.postIfHasSubscriber(LivingRoomMessageEvent(
                    45,
                    BlackCardNotice(anchorName, nickName, 1)
            ))
            // Stores the start of the 72-hour window (expireTime minus 72 hours) rather than now.
            // The next expiring tip is counted from that point.
            val time = if (blackCardState.value != null) {
                blackCardState.value!!.expireTime - 24 * 3 * 60 * 60 * 1000
            } else {
                System.currentTimeMillis()
            }
            SharedPreferenceManager.putLong(
                    "living_preference",
                    "pref_key_72_hour_tip_time",
                    time)
        } else if (isExpired() && overHourSinceBuyTip()) {
            val anchorName = (LivingRoomManager.getInstance().getRoomBeanProperty().getValue() as RoomBean).anchorName ?: ""
            val nickName = UserMgr.getInstance().getUserInfo()?.nickName ?: ""
            EventBusManager.postIfHasSubscriber(LivingRoomMessageEvent(
                    45,
                    BlackCardNotice(anchorName, nickName, 2)
            ))
            SharedPreferenceManager.putLong(
                    "living_preference",
                    "pref_key_buy_tip_time",
                    System.currentTimeMillis())
        }
    }

    fun setIsRequesting(isRequesting: Boolean) {
        this.isRequesting = isRequesting
    }

    /**
     * The response is observed on the main thread because the success and error handlers assign
     * LiveData values directly. isRequesting is cleared only in the success handler.
     */
    fun requestSubscribeRelation() {
        val req = BlackCardSubscribeRelationReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        val disposable = walletBannerModel.blackCardSubscribeRelation2(req)
                .observeOn(AndroidSchedulers.mainThread())
        disposable.subscribe({
            blackCardState.value = it
            isRequesting = false
        }, {
            it.printStackTrace()
            blackCardState.value = null
        })
    }

    fun requestCharge() {
        val req = ChargeReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        val disposable = walletBannerModel.chargeInfo(req)
                .observeOn(AndroidSchedulers.mainThread())
        // On failure chargeState becomes null, which makes isFirstCharge false.
        disposable.subscribe({
            chargeState.value = it
        }, {
            it.printStackTrace()
            chargeState.value = null
        })
    }

    fun getBlackCardState() = blackCardState

    /**
     * A subscribed member is one whose subscribe relation has status 1.
     */
    fun isBlackCard(): Boolean = blackCardState.value?.subscribeStatus == 1

    fun getChargeState() = chargeState

    fun isRequesting() = isRequesting

    /**
     * Returns true when the key has never been written.
     */
    fun shouldShowFloatTip() = SharedPreferenceManager.getBoolean(
            "living_preference",
            "pref_key_float_tip_time",
            true)

    companion object {
        private val INSTANCE = BlackCardManager()
        fun getInstance() = INSTANCE
    }
}

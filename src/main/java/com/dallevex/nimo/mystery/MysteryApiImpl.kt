/*
 * Keeps the current user's mystery-person state in three LiveData holders and exposes it through
 * IMysteryApi. Within this class, only updateMysteryResult writes the holders. It stores the
 * result first and then derives the is-mystery flag and the switch flag from it. Results come from
 * three sources: a successful getMystery response, a default-constructed MysterorResult when there
 * is no user info, and a MysteryStatusEvent for the current uid. The object registers on the event
 * bus when it is constructed, and every login state change runs fetchMysteryInfo again.
 * openCloseMystery and confirmClickExpiring only send their requests and log the outcome; neither
 * writes the holders.
 */
package com.dallevex.nimo.mystery

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.event.LoginStateEvent
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.mysterorservant.ActivateMySterorReq
import com.calnorel.wup.mysterorservant.ConfirmExpiringReq
import com.calnorel.wup.mysterorservant.GetMysterorReq
import com.calnorel.wup.mysterorservant.MysterorResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shared log tag for every log line in this file.
 */
private val tag = "MysteryApiImpl"

/**
 *@description 神秘人api具体实现
 *
 *
 *检查神秘人及开关接口：getMysteror
 *神秘人快过期点击“知道了”：confirmExpiring
 *开关：activateMysteror
 *
 */
class MysteryApiImpl : BaseFeatureApi(), IMysteryApi {

    /**
     * Registering at construction lets onEvent and onLoginEvent receive events from the moment the
     * object exists.
     */
    init {
        EventBusManager.registerSafely(this)
    }

    /**
     * Latest result; it stays null until the first update, so the getters below return null and
     * isMystery returns false until then.
     */
    var observeMysteryResult = MutableLiveData<MysterorResult>()
    /**
     * Holds iMysteror == 1 of the latest result and is exposed only through observeIsMystery().
     */
    var observeIsMystery = MutableLiveData<Boolean>()
    /**
     * True only when iMysteror and iActivated are both 1; for example, iMysteror=1 with
     * iActivated=0 gives false.
     */
    var observeMysterySwitch = MutableLiveData<Boolean>()

    /**
     * With user info it requests the data and asks the server to check expiry. Without it, a
     * default-constructed result replaces the held state, so observers are updated rather than
     * left with stale data.
     */
    override fun fetchMysteryInfo() {
        if (UserMgr.getInstance().hasUserInfo()) {
            getMystery(true)
        } else {
            updateMysteryResult(MysterorResult())
        }
    }

    /**
     * needBox chooses the bordered avatar URL over the plain one.
     */
    override fun mysteryAvatarUrl(needBox: Boolean): String? {
        return if (needBox) {
            observeMysteryResult.value?.sBorderedAvatarUrl
        } else {
            observeMysteryResult.value?.sAvatarUrl
        }
    }

    override fun mysteryName(): String? {
        return observeMysteryResult.value?.sName
    }

    override fun mysteryBackpackIconUrl(): String? {
        return observeMysteryResult.value?.sBadgeIconUrl
    }

    override fun switchMysteryStatus(isOpen: Boolean) {
        openCloseMystery(isOpen)
    }

    override fun confirmExpiring() {
        confirmClickExpiring()
    }

    override fun isMystery(): Boolean {
        return observeMysteryResult.value?.iMysteror == 1
    }

    /**
     * A null switch value, meaning no result has arrived yet, counts as closed.
     */
    override fun isMysteryOpen(): Boolean {
        return observeMysterySwitch.value ?: false
    }

    override fun observeMysteryResult(): MutableLiveData<MysterorResult> {
        return observeMysteryResult
    }

    override fun observeMysteryOpen(): MutableLiveData<Boolean> {
        return observeMysterySwitch
    }

    /**
     * Events for another uid are ignored, and so are events with a null result, which keeps the
     * current state. Delivery on the main thread is required because updateMysteryResult sets
     * LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mysteryStatusEvent: MysteryStatusEvent){
        LogUtil.info(tag, "receive mysteryStatusEvent=" + mysteryStatusEvent)
        if (mysteryStatusEvent.lUid == UserMgr.getInstance().udbUserId) {
            mysteryStatusEvent.result?.let {
                updateMysteryResult(it)
            }
        }
    }

    /**
     * Runs for every login state change; when no user info remains, fetchMysteryInfo resets the
     * state instead of sending a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginStateEvent: LoginStateEvent) {
        LogUtil.info(tag,"loginStateEvent: isLogged="+ UserMgr.getInstance().hasUserInfo())

        //登录状态变化时重新拉取神秘人数据
        fetchMysteryInfo()
    }

    /**
     * The response is observed on the main thread because updateMysteryResult sets LiveData
     * values. A non-zero iCode or a failure is only logged and leaves the held state unchanged.
     */
    @SuppressLint("CheckResult")
    fun getMystery(iCheckExpiring: Boolean) {
        val request = GetMysterorReq()
        request.tUserId = NiMoAppApi.getUserId()
        request.iCheckExpiring = if (iCheckExpiring) 1 else 0

        NS.get(MysteryServiceNs::class.java).getMysteryRsp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.iCode != 0) {
                        LogUtil.info(tag, "getMysterorRsp error, code=${it.iCode}")
                    } else {
                        updateMysteryResult(it.tResult)
                    }
                }, {
                    //请求失败
                    LogUtil.warn(tag, "getMysteryRsp error, see error below: $it")
                })
    }

    @SuppressLint("CheckResult")
    fun openCloseMystery(open: Boolean) {
        val request = ActivateMySterorReq()
        request.tUserId = NiMoAppApi.getUserId()
        // The flag is inverted: open=true sends 0. The switch holder is not touched here; it
        // changes only on a later fetch or MysteryStatusEvent.
        request.iDeactivate = if (open) 0 else 1

        NS.get(MysteryServiceNs::class.java).activateMystery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtil.info(tag, "activateMystery rsp: code= ${it.iCode}")
                }, {
                    LogUtil.warn(tag, "activateMystery error, see error below: $it")
                })
    }

    /* 点击“知道了” */
    @SuppressLint("CheckResult")
    fun confirmClickExpiring() {
        // There is no observeOn, so both callbacks run on the io scheduler; that is acceptable
        // because they only log.
        val request = ConfirmExpiringReq()
        request.tUserId = NiMoAppApi.getUserId()

        NS.get(MysteryServiceNs::class.java).confirmExpiring(request)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.iCode != 0) {
                        LogUtil.error(tag, "confirmExpiring error, it=$it")
                    } else {
                        LogUtil.info(tag, "confirmExpiring success.")
                    }
                }, {
                    LogUtil.errorFormat(tag, "confirmExpiring error, see error below:", it)
                })
    }

    private fun updateMysteryResult(result: MysterorResult) {
        LogUtil.info(tag, "updateMysteryResult: result=$result")

        // The result is stored before the flags, so an observer of either flag that reads
        // observeMysteryResult already sees the new result.
        observeMysteryResult.value = result
        updateIsMystery(result.iMysteror == 1)
        updateSwitchStatus(result.iMysteror == 1 && result.iActivated == 1)
    }

    fun observeIsMystery(): MutableLiveData<Boolean> {
        return observeIsMystery
    }

    private fun updateIsMystery(isMystery: Boolean) {
        observeIsMystery.value = isMystery
        LogUtil.info(tag, "update isMystery->$isMystery")
    }

    private fun updateSwitchStatus(isOpen: Boolean) {
        observeMysterySwitch.value = isOpen
        LogUtil.info(tag, "update isMysteryOpen->$isOpen")
    }
}

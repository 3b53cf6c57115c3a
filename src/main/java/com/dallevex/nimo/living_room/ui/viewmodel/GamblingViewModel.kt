/*
 * Fetches the casino promotion for an anchor and lets the user claim its reward. fetchPromoteInfo
 * runs only when the gambling A/B switch is on, and posts the response to promoteInfo, or null on
 * failure. acceptPromote sends the chosen PromoteInfo. Every response records its reward type and
 * goes to acceptResult, and a response with iCode 0 also marks the cached promotion as claimed.
 * Requests run on an IO thread, results arrive on the main thread, and all subscriptions are
 * disposed in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.repository.living_room.api.GamePromoteServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteReq
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoReq
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp
import com.calnorel.wup.gamepromoteservant.PromoteInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GamblingViewModel : ViewModel() {
    // 最近一次领取响应对应的奖励类型，未收到响应时为-1
    var selectedRewardType = -1
        private set

    val promoteInfo = MutableLiveData<GetGamePromoteInfoRsp?>()
    val acceptResult = MutableLiveData<AcceptGamePromoteRsp?>()
    /**
     * Both requests share this composite. Once it is disposed in onCleared, anything added later
     * is disposed at once.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()


    /**
     * 获取赌场礼物信息
     */
    fun fetchPromoteInfo(anchorId: Long) {
        // 如果开关打开才去获取赌场主播信息
        if (ABTestManager.getInstance().isGamblingActivityEnabled) {
            val req = GetGamePromoteInfoReq()
            req.tUserId = RepositoryUtil.buildUserId()
            req.lPid = anchorId
            NS.get(GamePromoteServiceNs::class.java).getGamePromoteInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handlePromoteInfoResponse(it)
                }, {
                    handlePromoteInfoError(it)
                })
                .apply { disposables?.add(this) }
        }
    }

    /**
     * 赌场礼物信息响应
     */
    private fun handlePromoteInfoResponse(getGamePromoteInfoRsp: GetGamePromoteInfoRsp) {
        promoteInfo.value = getGamePromoteInfoRsp
    }

    /**
     * 赌场礼物信息错误响应
     */
    private fun handlePromoteInfoError(it: Throwable) {
        promoteInfo.value = null
    }

    /**
     * 赌场领取具体实现
     */
    fun acceptPromote(anchorId: Long, reward: PromoteInfo?) {
        // A null reward sends nothing and leaves selectedRewardType and acceptResult unchanged.
        reward?.let {
            val req = AcceptGamePromoteReq()
            req.tUserId = RepositoryUtil.buildUserId()
            req.lPid = anchorId
            req.tReward = it

            NS.get(GamePromoteServiceNs::class.java)
                .acceptGamePromote(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleAcceptResponse(it, reward)
                }, {
                    handleAcceptError(it)
                })
                .apply { disposables?.add(this) }
        }
    }

    /**
     * 赌场领取响应
     */
    private fun handleAcceptResponse(rsp: AcceptGamePromoteRsp, promoteInfo: PromoteInfo) {
        // This is set before the code check, so a rejected claim (iCode not 0) still updates the
        // type.
        selectedRewardType = promoteInfo.iRewardType
        acceptResult.value = rsp
        if (rsp.iCode == 0) {
            // 赌场领取成功则设置领取礼物状态为已领取
            this.promoteInfo.value?.let {
                it.iRewardStatus = 2
                this.promoteInfo.value = it
            }
        }
    }

    /**
     * 赌场领取错误响应
     */
    private fun handleAcceptError(it: Throwable) {
        acceptResult.value = null
    }

    override fun onCleared() {
        super.onCleared()
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }
}

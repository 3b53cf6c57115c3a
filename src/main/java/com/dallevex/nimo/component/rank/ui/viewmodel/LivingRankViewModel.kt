/*
 * Loads several rankings for the current live room and publishes each through its own LiveData.
 * Every load method builds a request from LiveFeatureSdk and user ids, then passes the observable
 * to subscribeWithCallbacks. Success goes to a handler that stores the result, and failure goes to
 * one that stores null, so observers see null both for an empty result and for an error.
 * Current-rank data that was fetched elsewhere can also be supplied through
 * onCurrentLiveRankReceived, which writes the same LiveData with postValue.
 */
package com.dallevex.nimo.component.rank.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.component.rank.repository.api.NimoRankService
import com.dallevex.nimo.mine.ui.personal.bean.CurrentRankBean
import com.dallevex.nimo.component.rank.repository.bean.RankBean
import com.dallevex.nimo.component.rank.repository.model.ILivingStarModel
import com.dallevex.nimo.component.rank.repository.model.LivingRankModel
import com.dallevex.nimo.component.rank.repository.model.impl.LivingStarRankImpl
import com.dallevex.nimo.component.rank.repository.request.RankRequest
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import com.calnorel.wup.nimorank.CurrentLiveRankRsp
import com.calnorel.wup.nimorank.UserRankInfo
import com.calnorel.wup.nimorank.VoiceRankReq
import com.calnorel.wup.nimorank.VoiceRankRsp

import io.reactivex.disposables.CompositeDisposable

// CHECKSTYLE:OFF
class LivingRankViewModel : BaseViewModel() {
    /**
     * Holds only the caller's own entry from a voice-rank response, not the ranking list.
     */
    val voiceRankLiveData : MutableLiveData<UserRankInfo?> = MutableLiveData<UserRankInfo?>()
    val rankLiveData : MutableLiveData<RankBean?> = MutableLiveData<RankBean?>()
    val currentRankLiveData : MutableLiveData<RankBean?> = MutableLiveData<RankBean?>()
    val personalInfoLiveData : MutableLiveData<UserRankInfo?> = MutableLiveData<UserRankInfo?>()

    private val livingRankModel = LivingRankModel()

    private val disposables2 = CompositeDisposable()

    private val livingStarModel: ILivingStarModel = LivingStarRankImpl()

    /**
     * Writes with value, which LiveData accepts only on the main thread; onCurrentLiveRankReceived
     * uses postValue instead.
     */
    private fun onRankLoaded(rank: RankBean?) {
        rankLiveData.value = rank
    }

    private fun onRankError(t: Throwable) {
         rankLiveData.value = null
    }

    /**
     * A null bean clears both the ranking and the personal info; otherwise each field goes to its
     * own LiveData.
     */
    private fun onCurrentRankLoaded(currentRank: CurrentRankBean?) {
        currentRankLiveData.value = currentRank?.rankBean
        personalInfoLiveData.value = currentRank?.personalInfo
    }

    /**
     * Only the ranking is cleared on failure; personalInfoLiveData keeps whatever it last held.
     */
    private fun onCurrentRankError(t: Throwable) {
        currentRankLiveData.value = null
    }

    private fun onVoiceRankLoaded(it: VoiceRankRsp?) {
        voiceRankLiveData.value = it?.personalInfo
    }

    private fun onVoiceRankError(t: Throwable) {
        voiceRankLiveData.value = null
    }

    fun loadRank() {
        val request = RankRequest()
        request.setAnchorId(LiveFeatureSdk.getAnchorId())
        request.setRoomId(LiveFeatureSdk.getRoomId())
        request.setGameId(LiveFeatureSdk.getRoomType())

        // retry(3) resubscribes up to three times after an error, so the request runs at most four
        // times before onRankError receives the last failure.
        val observable = livingRankModel.getRank(request).retry(3)
        subscribeWithCallbacks(observable, { onRankLoaded(it)}, { onRankError(it)})
    }

    fun loadCurrentLiveRank() {
        val req = CurrentLiveRankReq()
        req.anchorId = LiveFeatureSdk.getAnchorId()
        // Asks for 20 entries and identifies the user by both the udb id and the app user id.
        req.pageLimit = 20
        req.udbUserId = UserMgr.getInstance().udbUserId
        req.user = NiMoAppApi.getUserId()

        subscribeWithCallbacks(livingRankModel.getCurrentLiveRank(req), { onCurrentRankLoaded(it) }, { onCurrentRankError(it) })
    }

    fun loadVoiceRank(anchorId: Long) {
        val req = VoiceRankReq()
        req.user = NiMoAppApi.getUserId()
        req.anchorId = anchorId
        // Always the first page with 10 entries; rankType and rankTimeType are sent as fixed
        // literal codes.
        req.pageId = 0
        req.pageLimit = 10
        req.rankType = 0
        req.rankTimeType = 1

        // Calls the service directly instead of going through livingRankModel.
        val service = NS.get(NimoRankService::class.java)
        subscribeWithCallbacks(service.voiceRankPanel(req), { onVoiceRankLoaded(it) }, { onVoiceRankError(it) })
    }

    /**
     * Posts instead of setting value, so this may be called from a background thread.
     */
    fun onCurrentLiveRankReceived(currentLiveRankRsp: CurrentLiveRankRsp) {
        val currentRank = CurrentRankBean()
        // fillCurrentRank converts the raw response into currentRank, and its rankBean is then
        // posted.
        livingRankModel.fillCurrentRank(currentRank, currentLiveRankRsp)
        currentRankLiveData.postValue(currentRank.rankBean)
        // When the response carries no personal entry, the current user's row is found in ranks by
        // udb id. If the user is not listed, personalInfoLiveData is left unchanged rather than
        // cleared.
        if (currentLiveRankRsp.personalInfo == null) {
            currentLiveRankRsp.ranks.firstOrNull { it.udbUserId ==  UserMgr.getInstance().udbUserId}?.let {
                personalInfoLiveData.postValue(it)
            }
        } else {
            personalInfoLiveData.postValue(currentLiveRankRsp.personalInfo)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables2.dispose()
    }
}

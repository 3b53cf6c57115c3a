/*
 * Loads two rank lists for an anchor through LivingRankModel and posts them to LiveData for the
 * view. Each load hands an Observable to subscribeWithCallbacks with a success callback and a
 * failure callback. A failure posts null to the rank LiveData.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.component.rank.repository.bean.RankBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.rank.request.RankRequest
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import io.reactivex.disposables.CompositeDisposable

class PersonalAtViewModel : BaseViewModel() {
    private val rankModel = LivingRankModel()
    private val rankLiveData = MutableLiveData<RankBean?>()
    private val currentRankLiveData = MutableLiveData<RankBean?>()
    /**
     * Written together with the current live rank, from the same response.
     */
    private val personalInfoLiveData = MutableLiveData<Any?>()
    private var disposables: CompositeDisposable? = null

    init {
        disposables = CompositeDisposable()
    }

    fun getRankLiveData(): MutableLiveData<RankBean?> {
        return rankLiveData
    }

    fun getCurrentRankLiveData(): MutableLiveData<RankBean?> {
        return currentRankLiveData
    }

    fun loadRank(anchorId: Long, roomId: Long, gameId: Long) {
        val rankRequest = RankRequest()
        rankRequest.setAnchorId(anchorId)
        rankRequest.setRoomId(roomId)
        rankRequest.setGameId(gameId)
        subscribeWithCallbacks(rankModel.fetchRank(rankRequest),
                { result -> rankLiveData.value = result },
                { rankLiveData.value = null })
    }

    fun loadCurrentLiveRank(anchorId: Long, roomId: Long) {
        val currentLiveRankReq = CurrentLiveRankReq()
        currentLiveRankReq.anchorId = anchorId
        // Asks for at most 20 entries, and sends both the udb user id and the user object for the
        // current user.
        currentLiveRankReq.pageLimit = 20
        currentLiveRankReq.udbUserId = UserMgr.getInstance().udbUserId
        currentLiveRankReq.user = NiMoAppApi.getUserId()
        // One success result is split into the rank bean and the personal info. A failure clears
        // only currentRankLiveData, so personalInfoLiveData keeps its last value.
        subscribeWithCallbacks(rankModel.fetchCurrentLiveRank(currentLiveRankReq),
                { result ->
                    currentRankLiveData.value = result?.rankBean
                    personalInfoLiveData.value = result?.personalInfo },
                { currentRankLiveData.value = null })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the composite created in init when the view model is cleared.
        disposables?.dispose()
    }
}

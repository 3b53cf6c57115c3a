/*
 * Tracks the rob-gift panel status and the anchor's weekly gift info. updateRobPanel takes pushed
 * panel replies and posts a new status only when it differs from the current one. requestRobGift
 * first resets status to the -99 sentinel, then posts 0 when the server answers with status 0.
 * Both requests add to one CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.WeekStarServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp
import com.calnorel.wup.weekrank.AnchorWeekGiftRankReq
import com.calnorel.wup.weekrank.RobGiftPanelRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * RobStar 的 ViewModel，负责 RobGiftPanelRsp 与 AnchorGiftInfoRsp 数据。
 */
class RobStarViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    val anchorGiftInfo = MutableLiveData<AnchorGiftInfoRsp?>()
    /**
     * -99 means that no status is known, and resetStatus restores it.
     */
    private val defaultStatus = -99
    val status = MutableLiveData<Int>(defaultStatus)

    /**
     * Set to true by a pushed panel update. It is cleared by resetStatus and when a rob-gift reply
     * arrives.
     */
    var robPending = false
        private set
    var lastUpdateTime = 0L
        private set

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Apply new status and broadcast update to observers.
     */
    fun updateRobPanel(robGiftPanelRsp: RobGiftPanelRsp) {
        robPending = true
        lastUpdateTime = System.currentTimeMillis()
        // postValue applies later, so status.value still holds the old value right after this
        // call. Two quick updates carrying the same new status can therefore both post.
        if (status.value == null || robGiftPanelRsp.status != status.value) {
            status.postValue(robGiftPanelRsp.status)
        }
    }


    /**
     * Clear cached state.
     */
    fun resetStatus() {
        status.value = defaultStatus
        robPending = false
    }

    fun requestRobGift(anchorUid: Long, caller: Boolean) {

        // Resetting first means observers see -99 before any 0 that the reply may post.
        resetStatus()

        val req = AnchorWeekGiftRankReq().apply {
            anchorId = anchorUid
            isShow = if (caller) 1 else 0
            userId = RepositoryUtil.buildUserId()
        }

        disposables.add(
            NS.getService(WeekStarServiceNs::class.java)
                .robGiftInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    robPending = false
                    // Only status 0 is published. Any other reply, or an error, leaves status at
                    // -99.
                    if (rsp != null) {
                        if(rsp.status == 0){
                            status.postValue(0)
                        }
                    }
                }, { error ->
                })
        )
    }
    /**
     * Fetch the weekly gift information for the given anchor.
     */
    fun requestAnchorGiftInfo(anchorUid: Long) {
        val req = AnchorWeekGiftRankReq().apply {
            anchorId = anchorUid
            // isShow is always 1 here, unlike requestRobGift, where the caller flag chooses it.
            isShow = 1
            userId = RepositoryUtil.buildUserId()
        }

        disposables.add(
            NS.getService(WeekStarServiceNs::class.java)
                .anchorGiftInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp: AnchorGiftInfoRsp? ->
                    anchorGiftInfo.value = rsp
                }, {
                    // An error clears cached info, so observers see null instead of a stale
                    // anchor.
                    anchorGiftInfo.value = null
                })
        )
    }
}

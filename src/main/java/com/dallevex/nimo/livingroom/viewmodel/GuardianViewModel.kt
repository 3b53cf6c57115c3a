/*
 * Holds one anchor's guardian position response in a single LiveData that is fed from two paths.
 * fetchGuardianList loads it through GuideModelImpl. onGuardianListChanged builds a new response
 * from a pushed notice. A null value covers both a failed request and a non-zero iCode. The fetch
 * subscriptions are collected in a CompositeDisposable that is disposed in onCleared.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.guard.GuideModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.guardianbase.GuardianListChangeNotice
import com.calnorel.wup.guardianservant.GetGuardianPosRsp

import io.reactivex.disposables.CompositeDisposable

class GuardianViewModel : ViewModel() {

    /**
     * Lazy, so it is created on the first fetch or at onCleared, whichever comes first.
     */
    private val disposables by lazy { CompositeDisposable() }

    val guardianListLive: MutableLiveData<GetGuardianPosRsp?> = MutableLiveData<GetGuardianPosRsp?>()

    /**
     * 获取守护列表
     */
    fun fetchGuardianList(anchorId: Long) {
        disposables.add(
            GuideModelImpl.getInstance()
                .loadGuardianPos(anchorId).subscribe({
                    LogUtil.info(TAG, "getGuardianList rsp-> iCode=${it?.iCode} , response=${it}")
                    // Only iCode 0 is accepted. For example, a response with iCode 1 publishes
                    // null, the same as a network error.
                    if (it?.iCode == 0) {
                        guardianListLive.value = it
                    }else{
                        guardianListLive.value = null
                    }
                }, {
                    guardianListLive.value = null
                    LogUtil.error(TAG, "getGuardianList error: $it")
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing only when not yet disposed keeps onCleared harmless if it is reached twice.
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }

    fun onGuardianListChanged(data: GuardianListChangeNotice) {
        LogUtil.info(TAG, "updateGuardianList: data=${data}")
        // A fresh response replaces the old value. Fields not copied from the notice keep the
        // values GetGuardianPosRsp's constructor gives them.
        guardianListLive.value = GetGuardianPosRsp().apply {
            iAllGuardianCount = data.iAllGuardianCount
            tGuardianPosInfo = data.tGuardianPosInfo
            val udbUserId = UserMgr.getInstance().udbUserId
            // tSelfInfo is set only for a logged-in user when the notice has at least one active
            // user. If several entries share the user's id, the last one wins.
            if (UserMgr.getInstance().hasUserInfo() && data.vActiveUsers?.size ?: 0 > 0) {
                data.vActiveUsers?.forEach {
                    if (it.lUID == udbUserId) {
                        tSelfInfo = it
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "GuardianViewModel"
    }
}

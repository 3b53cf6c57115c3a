/*
 * Requests falling-gift start info and awards for a room through IFallGiftModel, and exposes each
 * result in its own LiveData, where null means the request failed. Every subscription goes into
 * one CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.IFallGiftModel
import com.dallevex.nimo.repository.living_room.model.impl.FallGiftModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp

import io.reactivex.disposables.CompositeDisposable

class FallGiftViewModel : ViewModel(){

    private var disposables = CompositeDisposable()

    /**
     * Each call adds a new subscription, and its outcome lands in fallGiftAwardData.
     */
    fun requestFallGiftAward(roomId: Long , fallGiftId : Int){
        val disposable = fallGiftModel.sendFallGift(roomId, fallGiftId)
                .subscribe(::onAwardSuccess, ::onAwardError)
        disposables.add(disposable)
    }

    private fun onAwardSuccess(getFallGiftAwardRsp: GetFallGiftAwardRsp){
        fallGiftAwardData.value = getFallGiftAwardRsp
    }

    private fun onAwardError(throwable: Throwable){
        fallGiftAwardData.value = null
    }

    fun requestFallGiftStartInfo(roomId: Long){


        // No request is made, and fallGiftStartInfoData stays unchanged, when no user info is
        // loaded or the voice fall gift switch is off.
        if(!UserMgr.getInstance().hasUserInfo()){
            return
        }
        if (!ABTestManager.getInstance().isVoiceFallGiftFunctionEnabled()){
            return
        }

        val disposable = fallGiftModel.getFallGiftInfo(roomId)
                .subscribe(::onStartInfoSuccess, ::onStartInfoError)
        disposables.add(disposable)
    }

    private fun onStartInfoSuccess(getFallGiftStartInfoRsp: GetFallGiftStartInfoRsp){
        fallGiftStartInfoData.value = getFallGiftStartInfoRsp
    }

    private fun onStartInfoError(throwable: Throwable){
        LogUtil.info("FallGiftViewModel",throwable.message )
        fallGiftStartInfoData.value = null
    }

    /**
     * These are declared after the methods but are initialized during construction, before any
     * request can run.
     */
    val fallGiftStartInfoData: MutableLiveData<GetFallGiftStartInfoRsp?> = MutableLiveData<GetFallGiftStartInfoRsp?>()

    val fallGiftAwardData: MutableLiveData<GetFallGiftAwardRsp?> = MutableLiveData<GetFallGiftAwardRsp?>()

    private val fallGiftModel: IFallGiftModel = FallGiftModelImpl()

    override fun onCleared() {
        super.onCleared()
        // Disposing ends every subscription still pending, so their callbacks no longer set the
        // LiveData.
        disposables.dispose()
    }


}

/*
 * Exposes three room-convene requests to the UI through LiveData. Each load or start call asks the
 * model for a response stream, subscribes to it, and pushes the response, or null on error, into
 * its own LiveData. Every subscription goes into one CompositeDisposable, which onCleared disposes
 * so callbacks stop once the ViewModel is gone.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp

import io.reactivex.disposables.CompositeDisposable

class LivingAudioAssemblyViewModel : ViewModel(){

    private val disposables = CompositeDisposable()
    private val model = LivingAudioAssemblyModelImpl()
    /**
     * Observers get the latest info response. Null means the last request failed, because the
     * error callback writes null instead of keeping the old value.
     */
    var infoLiveData: MutableLiveData<GetRoomConveneInfoRsp?>? = MutableLiveData()
        private set

    var guideLiveData: MutableLiveData<GetRoomConveneGuideRsp?>? = MutableLiveData()
        private set
    var startLiveData: MutableLiveData<StartRoomConveneRsp?>? = MutableLiveData()
        private set


    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }

    fun loadInfo(anchorUid: Long){
        model.fetchRoomConveneInfo(anchorUid)?.let { source ->
            val disposable = source.subscribe({ rsp ->  infoLiveData?.value = rsp}, {  infoLiveData?.value = null})
            // runCatching drops any exception from adding, so the subscription keeps running even
            // if it cannot be tracked.
            kotlin.runCatching {
                disposables.add(disposable)
            }
        }
    }


    fun loadGuide(anchorUid: Long){
        model.fetchRoomConveneGuide(anchorUid)?.let { source ->
            val disposable = source.subscribe({ rsp -> guideLiveData?.value = rsp}, { guideLiveData?.value = null})
            kotlin.runCatching {
                disposables.add(disposable)
            }
        }
    }
    fun startRoomConvene(anchorUid: Long, conveneTypeList: java.util.ArrayList<Int>?){
        // A null list sends no request and leaves startLiveData unchanged.
        if (conveneTypeList == null) {
            return
        }
        // The model gets its own copy of the type list
        val typeList = ArrayList<Int>()
        typeList.addAll(conveneTypeList)
        model.startRoomConvene(anchorUid, typeList)?.let { source ->
            val disposable = source.subscribe({rsp -> startLiveData?.value = rsp}, { startLiveData?.value = null})
            kotlin.runCatching {
                disposables.add(disposable)
            }
        }
    }

}

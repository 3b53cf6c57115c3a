/*
 * Fetches an anchor's room check status through VisitRoomModelImpl and publishes the status
 * object, or null on error, in statusLiveData.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.living_room.model.impl.VisitRoomModelImpl
import com.calnorel.wup.checkroombase.CheckRoomStatus
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VisitRoomViewModel : ViewModel() {
    private var disposables : CompositeDisposable = CompositeDisposable()

    private val roomModel = VisitRoomModelImpl()

    val statusLiveData = MutableLiveData<CheckRoomStatus?>()

    fun requestRoomStatus(anchorId: Long){

        roomModel.getCheckRoomStatus2(anchorId).subscribe(object : Observer<GetCheckRoomStatusRsp>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Keeping the Disposable here lets onCleared cancel the request. Setting
                // LiveData.value requires the main thread, so the model's observable must deliver
                // there.
                disposables.add(d)
            }

            override fun onNext(t: GetCheckRoomStatusRsp) {
                    statusLiveData.value = t.tStatus
            }

            override fun onError(e: Throwable) {
                statusLiveData.value = null
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // clear cancels pending calls but, unlike dispose, leaves the composite usable for later
        // adds.
        disposables.clear()
    }
}

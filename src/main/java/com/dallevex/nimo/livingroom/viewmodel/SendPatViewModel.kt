/*
 * Forwards requests to open and close pats for an anchor to SendPatModelImpl. Each call runs on
 * the io scheduler and posts its response to a LiveData on the main thread. On failure it posts
 * null and prints the stack trace. Every subscription is handed to BaseViewModel's addDisposable.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.model.impl.SendPatModelImpl
import com.calnorel.wup.sendpat.ActiveSendPatRsp
import com.calnorel.wup.sendpat.ClosePatRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendPatViewModel : BaseViewModel() {
    
    companion object {
    }
    
    private val sendPatModel = SendPatModelImpl()
    private val activeSendPatRsp = MutableLiveData<ActiveSendPatRsp?>()
    private val closePatRsp = MutableLiveData<ClosePatRsp?>()
    
    fun closePat(anchorId: Long) {
        // Closing uses closePat2 on the model, and opening uses sendPat.
        val disposable = sendPatModel.closePat2(anchorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: ClosePatRsp? -> 
                    closePatRsp.setValue(response)
                },
                { error: Throwable ->
                    closePatRsp.setValue(null)
                    // On failure observers get null, the same value a null response would give, so
                    // they cannot tell the two apart.
                    error.printStackTrace()
                })
        
        addDisposable(disposable)
    }
    
    fun activePat(anchorId: Long) {
        val disposable = sendPatModel.sendPat(anchorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: ActiveSendPatRsp? -> 
                    activeSendPatRsp.setValue(response)
                },
                { error: Throwable ->
                    activeSendPatRsp.setValue(null)
                    error.printStackTrace()
                })
        
        // This registers the subscription in the same way as closePat, so both calls are handled
        // alike.
        addDisposable(disposable)
    }
}

/*
 * Counts down the remaining time of each wish record on a one-second tick. Every tick copies each
 * record in `records`, lowers `iLeftTime` by one and publishes the new list. `startCountDownTimer`
 * and `stopCountDownTimer` control the ticker, and `onCleared` also stops it.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoStreamer.ItemTallyRecord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AnchorWishViewModel : BaseViewModel(){

    val records = MutableLiveData<List<ItemTallyRecord>>()

    /**
     * This stream is cold, so each subscribe starts its own interval. It delivers on the main
     * thread, which allows the plain `records.value` assignment below.
     */
    private val tickObservable: Observable<Long> =  Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private var timerDisposable : Disposable? = null

    override fun onCleared() {
        super.onCleared()
        LogUtil.d("TAG", "ExpensivePayChatViewModel onCleared: $timerDisposable")
        timerDisposable?.dispose()
    }

    fun stopCountDownTimer(){
        if (timerDisposable != null && timerDisposable?.isDisposed == false){
            timerDisposable?.dispose()
        }

    }

    fun startCountDownTimer() {
        // Only subscribes when no ticker is running, so repeated calls never stack a second
        // countdown.
        if (timerDisposable == null || timerDisposable?.isDisposed == true){
            timerDisposable =   tickObservable
                    .subscribe {
                        // Copies are changed instead of the originals, so observers get a new
                        // list. If a clone is null or not an `ItemTallyRecord`, the original
                        // record is kept unchanged. There is no floor, so 2 becomes 1, 0 and then
                        // -1. A null list stays null.
                        val list = records.value?.map {
                            it.clone()?.let {
                                (it as? ItemTallyRecord)?.apply {
                                    iLeftTime -= 1
                                }
                            }?:it
                        }
                        records.value = list
                        LogUtil.i("AnchorWishListContainer", "startCountDownTimer $it")
                    }
        }

    }
}

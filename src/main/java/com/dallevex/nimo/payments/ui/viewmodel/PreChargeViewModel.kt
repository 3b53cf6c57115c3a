/*
 * Fetches activity pop-window data and publishes it through popWindowLiveData. loadPopWindow
 * returns without a request when UserMgr has no user info. Otherwise it calls PreChargeService on
 * the io scheduler and handles the response on the main thread. Failures are only logged and leave
 * the LiveData unchanged, so observers keep any earlier value. The subscription is tracked in a
 * CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.PreChargeService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimoactivity.ActivityPopWindowReq
import com.calnorel.wup.nimoactivity.ActivityPopWindowRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PreChargeViewModel : ViewModel() {
    private var popWindowLiveData = MutableLiveData<ActivityPopWindowRsp?>()
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun loadPopWindow() {
        if(!UserMgr.getInstance().hasUserInfo()) return
        val req = ActivityPopWindowReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        val distribute = NS.get(PreChargeService::class.java)
        val popWindow = distribute.popWindow(req)
        popWindow.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPopWindowSuccess, this::onPopWindowError)
            .let { addDisposable(it) }
    }

    private fun onPopWindowError(throwable: Throwable) {
        // Only a fixed message is logged; the throwable is neither logged nor published.
        LogUtil.error(
            TAG, "checkActivity fail")
    }

    private fun onPopWindowSuccess(activityPopWindowRsp: ActivityPopWindowRsp) {
        // Each successful loadPopWindow call replaces the previously published response.
        popWindowLiveData.value = activityPopWindowRsp
    }

    fun getPopWindowLiveData(): MutableLiveData<ActivityPopWindowRsp?> {
        return popWindowLiveData
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
    companion object {
        private const val TAG = "PreChargeViewModel"
    }
}

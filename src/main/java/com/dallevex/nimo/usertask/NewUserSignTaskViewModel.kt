/*
 * Drives the new-user sign-in tips. startTipTimer waits 60 seconds, publishes the sign-in state to
 * tipsState, marks the tips as shown in preferences, and then chains a 5-second timer that resets
 * tipsState to false. tipsVisible is a separate flag: showTips raises it and setting clicked to
 * true lowers it. onCleared disposes both timers.
 */
package com.dallevex.nimo.usertask

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.usersign.NewUserSignInManager
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NewUserSignTaskViewModel: BaseViewModel() {
    companion object {
        private const val TIPS_TIME = 60L
        private const val AUTO_HIDE_TIME = 5L
    }

    /**
     * Only a true value hides the tips; setting it back to false leaves tipsVisible as it is. Like
     * showTips, it writes LiveData.value, so call it on the main thread.
     */
    var clicked: Boolean = false
        set(value) {
            field = value
            if (value) {
                tipsVisible.value = false
            }
        }

    val tipsVisible = MutableLiveData<Boolean>(false)
    val tipsState = MutableLiveData<Boolean>()

    private var tipDisposable: Disposable? = null
    private var autoHideDisposable: Disposable? = null


    fun showTips() {
        tipsVisible.value = true
    }

    fun startTipTimer() {
        if (NewUserSignInSpUtil.isShowLivingSignTips()) {
            LogUtil.info("NewUserSignTaskViewModel", "hasShownLivingSignTips=true.")
            return
        }
        // Disposing the previous timer means a repeated call restarts the 60-second countdown
        // instead of running a second one.
        tipDisposable?.dispose()

        // Show the sign-in tips once after the delay, then hide them again automatically
        tipDisposable = Observable.timer(TIPS_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tipsState.value = NewUserSignInManager.hasSignedIn
                    NewUserSignInSpUtil.setShowLivingSignTips(true)
                    startAutoHideTimer()
                }, {
                    // On error the shown flag is not stored, so a later call can start the timer
                    // again.
                    tipsState.value = false
                })
    }

    private fun startAutoHideTimer() {
        autoHideDisposable = Observable.timer(AUTO_HIDE_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tipsState.value = false
                }, {
                    tipsState.value = false
                })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending tips and auto-hide timers so they cannot write to LiveData after clearing.
        tipDisposable?.dispose()
        tipDisposable = null
        autoHideDisposable?.dispose()
        autoHideDisposable = null
    }
}

/*
 * Reads and changes push-notification switches through PushSettingModel and reports outcomes on
 * two LiveData streams. loadSwitchStatus publishes the current SwitchStatusView, or null on
 * failure, while setNotificationSwitch builds an OnOrOffParam, sends it, and posts a
 * PushSwitchUpdateStatus that echoes the request with a success flag. Subscriptions are collected
 * in one CompositeDisposable that is disposed in onCleared.
 */
package com.dallevex.nimo.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.im.model.PushSettingModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.disposables.CompositeDisposable

class PushSettingViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Echoes the request fields back so observers can tell which switch a result belongs to and
     * whether it succeeded.
     */
    open class PushSwitchUpdateStatus {
        var anchorId: Long = 0
        var pushSwitchType: Int = 0
        var toChecked: Boolean = false
        var success: Boolean = false
    }

    val pushSwitchStatusLiveData = MutableLiveData<PushSwitchUpdateStatus>()

    override fun onCleared() {
        super.onCleared()
        // dispose() rather than clear(): after this, any disposable added to the container is
        // disposed at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    val switchStatus = MutableLiveData<SwitchStatusView>()
    private val pushSettingModel by lazy { PushSettingModel() }

    fun loadSwitchStatus() {
        val disposable = pushSettingModel.getPushSwitchStatus().subscribe(
            { status ->
                LogUtil.debugFormat("dq-push-m", "--getSwitchStatus ok,%s", status)
                switchStatus.value = status
            },
            { t ->
                LogUtil.debugFormat("dq-push-m", "--getSwitchStatus-throwable:%s", t)
                // null stands for a failed load, so observers must handle a null value.
                switchStatus.value = null
            }
        )
        disposable?.let {
            disposables.add(it)
        }
    }

    fun setNotificationSwitch(toChecked: Boolean, pushSwitchType: Int, anchorId: Long) {
        val param = OnOrOffParam()
        // 设置 anchorId
        if (anchorId > 0L) {
            param.anchorId = anchorId
        }
        // 设置 baseParam
        param.baseParam = NetworkCoreManager.getInstance().baseParam
        // 设置 status
        param.status = if (toChecked) 1 else -1
        // 设置 type
        param.type = pushSwitchType
        // 设置 deviceId
        param.setDeviceId(CommonUtil.getAndroidId(ComponentFeatureManager.getAppContext()))
        LogUtil.debugFormat(
            TAG, "--setNotificationSwitch-toChecked=%s-pushSwitchType=%s",
            toChecked, pushSwitchType
        )

        // One status object is made per call and gets its success flag in whichever callback runs,
        // so each subscribed call posts one update.
        val status = PushSwitchUpdateStatus()
        status.anchorId = anchorId
        status.toChecked = toChecked
        status.pushSwitchType = pushSwitchType

        val observable = pushSettingModel.setPushSwitch(param)
        // If the model returns null, nothing is sent and no status is posted.
        observable?.let {
            val disposable = observable.subscribe(
                {
                    LogUtil.verbose(TAG, "setNotificationOnOrOff ok")
                    status.success = true
                    pushSwitchStatusLiveData.value = status
                }, { t ->
                    LogUtil.debugFormat(TAG, "--onOrOff-error=%s", t)
                    status.success = false
                    pushSwitchStatusLiveData.value = status
                })

            disposable?.let {
                disposables.add(it)
            }
        }
    }

    companion object {
        private const val TAG = "PushSettingViewModel"
    }
}

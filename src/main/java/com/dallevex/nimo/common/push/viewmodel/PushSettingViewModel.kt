/*
 * Keeps a screen's push-notification switch state. refreshSwitchStatus loads the current switches
 * into switchStatus, and setNotificationSwitch sends one on/off change and posts the outcome to
 * updateStatus. Both go through one PushSettingModel, created lazily on first use. Every Rx
 * subscription is added to one CompositeDisposable that onCleared disposes, so results still
 * pending stop arriving once the ViewModel is cleared. Results are set through LiveData.value,
 * which must happen on the main thread.
 */
package com.dallevex.nimo.common.push.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import io.reactivex.disposables.CompositeDisposable

class PushSettingViewModel : ViewModel() {
    //开启或关闭推送通知  状态
    open class PushSwitchUpdateStatus {
        /**
         * Holds the pushSwitchType given to setNotificationSwitch, so observers can tell which
         * switch the result belongs to.
         */
        var type = 0

        /**
         * Keeps the caller's value even when it is 0 or negative and was left out of the request.
         */
        var anchorId: Long = 0

        //开关
        var enabled: Boolean = false

        //是否更新成功
        var succeeded: Boolean = false
    }

    private val disposables: CompositeDisposable = CompositeDisposable()


    //通知开关变化update状态
    val updateStatus = MutableLiveData<PushSwitchUpdateStatus>()

    //通知开关状态
    val switchStatus = MutableLiveData<SwitchStatusView>()

    private val settingModelLazy: Lazy<PushSettingModel> = lazy { createSettingModel() }

    private fun createSettingModel(): PushSettingModel {
        return PushSettingModel()
    }

    private fun getSettingModel(): PushSettingModel = settingModelLazy.value

    //获取通知开关状态
    fun refreshSwitchStatus() {
        // On failure null is posted, which replaces any earlier status that observers held.
        getSettingModel().getSwitchStatus2()
            .subscribe({
                LogUtil.debugFormat("dq-push-m", "--getSwitchStatus ok,%s", it)
                switchStatus.value = it
            }, {
                LogUtil.debugFormat("dq-push-m", "--getSwitchStatus-throwable:%s", it)
                switchStatus.value = null
            })
            .run { disposables.add(this) }

    }


    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable also disposes anything added to it later, so no new
        // subscription from this ViewModel survives after this point.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }


    /**
     * onOrOff 成功或失败,
     * 都会保存开关 结果状态, 指示前端最新的`按钮状态`(显示开或关)
     *
     *
     * @param toChecked 目标开关状态
     * @param pushSwitchType 通知种类
     * @param anchorId 主播ID
     */
    fun setNotificationSwitch(toChecked: Boolean, pushSwitchType: Int, anchorId: Long) {
        val param = OnOrOffParam()
        // Only a positive id is sent; 0 or below leaves anchorId unset on the request.
        if (anchorId > 0) {
            param.anchorId = anchorId
        }

        param.baseParam = RepositoryUtil.buildBaseParam()
        // On is sent as 1 and off as -1, not 0.
        param.status = if (toChecked) 1 else -1

        param.type = pushSwitchType
            param.deviceId = CommonUtil.getAndroidId(AppProvider.getContext())

        LogUtil.debugFormat(
            "PushSettingViewModel",
            "--setNotificationSwitch-toChecked=%s-pushSwitchType=%s",
            toChecked,
            pushSwitchType
        )

        // One status object carries the request's inputs, and whichever callback runs fills in
        // succeeded, so observers can set the switch to its real state after either outcome.
        val status = PushSwitchUpdateStatus()
        status.anchorId = anchorId
        status.enabled = toChecked
        status.type = pushSwitchType

        getSettingModel().updateOnOrOff(param).also {
            // updateOnOrOff may return null; then nothing is subscribed or added to disposables,
            // and updateStatus is not posted for this change.
            it?.subscribe({
                LogUtil.debugWithTag("PushSettingViewModel", "setNotificationOnOrOff ok")
                status.succeeded = true
                updateStatus.value = status
            }, {
                LogUtil.debugFormat("PushSettingViewModel", "--onOrOff-error=%s", it)
                status.succeeded = false
                updateStatus.value = status
            })?.run {
                disposables.add(this)
            }
        }
    }

    companion object
}

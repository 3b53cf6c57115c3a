/*
 * Reads and changes the push notification switches through PushSettingServiceNs. Both calls
 * subscribe on the IO scheduler and deliver on the Android main thread. Reading builds its own
 * request; changing sends an OnOrOffParam the caller has already filled in.
 */
package com.dallevex.nimo.im.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.im.services.PushSettingServiceNs
import com.dallevex.nimo.utils.CommonUtil
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PushSettingModel {

    /**
     * 获取推送消息开关状态
     */
    fun getPushSwitchStatus(): Observable<SwitchStatusView> {
        val param = SwitchStatusParam()
        param.baseParam = NetworkCoreManager.getInstance().baseParam
        // The request carries the Android id of this device along with the shared base parameters.
        param.setDeviceId(CommonUtil.getAndroidId(ComponentFeatureManager.getContext()))

        // retry(2) resubscribes after each of up to two errors, so the read may run three times
        // before an error reaches the subscriber.
        return  NS.get(PushSettingServiceNs::class.java)
            .getSwitchStatus(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(2)
    }

    /**
     * Unlike getPushSwitchStatus, this call is not retried, and its element type is left open as
     * Observable<*>.
     */
    fun setPushSwitch(request: OnOrOffParam): Observable<*> {
        return NS.get(PushSettingServiceNs::class.java)
            .setNotificationOnOrOff(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}

/*
 * Three calls share the io-then-main thread pattern; getSwitchStatus2 and updateOnOrOff use the NS
 * MineServiceNs stub while batchLiveRoomInfo goes through RetrofitManager's FollowServiceTaf. The
 * class holds no fields.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.follow.api.FollowServiceTaf
import com.dallevex.nimo.repository.mine.api.MineServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.duowan.NimoStreamer.LiveRoomParam
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusParam
import com.calnorel.wup.nimo_buss.SwitchStatusView
import huya.com.network.manager.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PushSettingModel {

    fun getSwitchStatus2(): Observable<SwitchStatusView> {
        val param = SwitchStatusParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        // The request also carries this device's Android ID, read from the application context.
        param.setDeviceId(CommonUtil.getAndroidId(AppProvider.getContext()))
        // retry(2) comes after observeOn, so an error resubscribes the whole chain and resends the
        // request, for at most three attempts before the error reaches the subscriber.
        return NS.get(MineServiceNs::class.java)
            .getSwitchStatus(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).retry(2)

    }

    fun batchLiveRoomInfo(loadMoreFollowListRequest: LiveRoomParam) =
        RetrofitManager.get(FollowServiceTaf::class.java).batchLiveRoomInfoByAnchorId(loadMoreFollowListRequest).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun updateOnOrOff(request: OnOrOffParam) =
        NS.get(MineServiceNs::class.java).onOrOff(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

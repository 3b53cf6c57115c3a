/*
 * Requests the wealth-family clump info for a room on an IO thread and publishes the response
 * through clumpInfo on the main thread.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.api.FamilyService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilyViewModel : BaseViewModel() {
    /**
     * Exposed as a plain field so Java callers read it directly, without a getter.
     */
    @JvmField
    var clumpInfo: MutableLiveData<GetWealthFamilyRoomClumpInfoRsp> = MutableLiveData()
    private val TAG = "FamilyViewModel"
    fun fetchClumpInfo(rid: Long) {
        val req = GetWealthFamilyRoomClumpInfoReq()
        req.tUserId = RequestParamsHelper.getUserId()
        req.lRoomId = rid
        // The service is looked up again on every call.
        val api = NS.get(FamilyService::class.java) as FamilyService
        addDisposable(api.getWealthFamilyRoomClumpInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                clumpInfo.value = it
                LogUtil.info(TAG,"getWealthFamilyRoomClumpInfo : $it")
            }, {
                // Failures are only logged, so clumpInfo keeps whatever value it last held.
                LogUtil.info(TAG,"getWealthFamilyRoomClumpInfo error ")
            }))

    }
}

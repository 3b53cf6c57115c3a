/*
 * Sends and queries an anchor check-in and holds gift-panel state that the UI reads and writes.
 * Both requests name the same check-in, with activity ANCHOR_CHECK_IN, lPid set to the anchor mid
 * and lRoomId set to the room id. Each runs on the io scheduler and posts its response to its own
 * LiveData on the main thread. The remaining LiveData fields are only created and exposed here.
 * Their initial values are false, false, null and unset, and callers write to them through the
 * getters.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.api.IMixiLiveSendGiftServiceNs
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.checkinservant.AnchorCheckInReq
import com.calnorel.wup.checkinservant.AnchorCheckInRsp
import com.calnorel.wup.checkinservant.GetAnchorCheckInReq
import com.calnorel.wup.checkinservant.GetAnchorCheckInRsp
import com.calnorel.wup.checkinstruct.ECheckinActivityId
import huya.com.libcommon.CommonApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MixiLiveSendGiftViewModel : BaseViewModel() {
    
    companion object {
        private const val TAG = "MixiLiveSendGiftViewModel"
    }
    
    private val getCheckInRsp = MutableLiveData<GetAnchorCheckInRsp?>()
    private val anchorCheckInRsp = MutableLiveData<AnchorCheckInRsp?>()
    /**
     * Starts false, so observers see "cannot send" until a caller sets it.
     */
    private val canSendGift = MutableLiveData<Boolean>(false)
    private val giftEnabledFlag = MutableLiveData<Boolean?>(false)
    /**
     * Typed Any?, so the class puts no limit on what a caller stores as the selection.
     */
    private val giftSelection = MutableLiveData<Any?>(null)
    /**
     * Holds no initial value, so observers get nothing until a caller first sets it.
     */
    private val rewardDialogDismissed = MutableLiveData<Boolean>()

    fun checkInAnchor(roomId: Long, anchorMid: Long) {
        val request = AnchorCheckInReq().apply {
            user = RequestParamsHelper.getUserId()
            // The query below uses the same activity id, pid and room, so its result describes
            // this check-in.
            iActivityID = ECheckinActivityId.ANCHOR_CHECK_IN.value()
            lPid = anchorMid
            lRoomId = roomId
            // The request carries the device's Android ID as sMid.
            sMid = CommonUtil.getAndroidId(CommonApplication.getContext())
        }
        
        val observable = (NS.get(IMixiLiveSendGiftServiceNs::class.java) as IMixiLiveSendGiftServiceNs).anchorCheckin(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.safeSubscribe { response ->
            LogUtil.info(TAG, "anchorCheckin rsp = $response")
            // The response is logged and then published without being changed.
            anchorCheckInRsp.setValue(response)
        }
    }
    
    /**
     * The getters return the MutableLiveData itself, so callers can write to it as well as observe
     * it.
     */
    fun getCanSendGift(): MutableLiveData<Boolean> {
        return canSendGift
    }
    
    fun queryAnchorCheckIn(roomId: Long, anchorMid: Long, isPush: Boolean) {
        val request = GetAnchorCheckInReq().apply {
            user = RequestParamsHelper.getUserId()
            iActivityID = ECheckinActivityId.ANCHOR_CHECK_IN.value()
            lPid = anchorMid
            lRoomId = roomId
            // sResource is set only for push; otherwise the request keeps its default value.
            if (isPush) {
                sResource = "push"
            }
        }
        
        val observable = (NS.get(IMixiLiveSendGiftServiceNs::class.java) as IMixiLiveSendGiftServiceNs).getAnchorCheckin(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.safeSubscribe { response ->
            getCheckInRsp.setValue(response)
        }
    }
    
    fun getAnchorCheckInRsp(): MutableLiveData<AnchorCheckInRsp?> {
        return anchorCheckInRsp
    }
    
    fun getQueryCheckInRsp(): MutableLiveData<GetAnchorCheckInRsp?> {
        return getCheckInRsp
    }

    fun rewardDialogDismissed(): MutableLiveData<Boolean> {
        return rewardDialogDismissed
    }
    
    fun getGiftSelection(): MutableLiveData<Any?> {
        return giftSelection
    }
    
    fun getGiftEnabledFlag(): MutableLiveData<Boolean?> {
        return giftEnabledFlag
    }
}

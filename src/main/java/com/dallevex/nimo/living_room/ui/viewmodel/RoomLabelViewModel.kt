/*
 * Loads and saves an anchor's voice-entertainment labels through RoomLabelService.
 * fetchAnchorLabel runs the load on the io scheduler and switches back to the main thread. It then
 * pushes each response into labelLiveData, so observers always receive it on the main thread. On
 * failure it calls showNetworkError and logs, and labelLiveData keeps whatever value it held
 * before. saveVoiceLabel builds the save request from two chosen LabelInfo items and returns the
 * stream without subscribing, so the caller decides when it runs and handles its result.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.living_room.ui.adapter.LabelInfo
import com.dallevex.nimo.repository.living_room.api.RoomLabelService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelReq
import com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelRsp
import com.calnorel.wup.nimo_buss.SaveVoiceEntertainmentLabelReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RoomLabelViewModel : BaseViewModel() {
   /**
    * Created on first access. Writes go through setValue, which LiveData requires to happen on the
    * main thread, hence the observeOn in fetchAnchorLabel.
    */
   val labelLiveData by lazy {
        MutableLiveData<GetAnchorVoiceEntertainmentLabelRsp>()
    }

    @SuppressLint("RxSubscribe")
    fun fetchAnchorLabel(anchorId: Long) {
        // A new request, with a freshly built baseParam, is made for every call, so repeated
        // fetches never share request state.
        val req = GetAnchorVoiceEntertainmentLabelReq()
        req.anchorId = anchorId
        req.baseParam = RepositoryUtil.buildBaseParam()
        NS.get(RoomLabelService::class.java)
            .getAnchorVoiceEntertainmentLabel(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithCallbacks(callback = {
                LogUtil.info(TAG,"getAnchorVoiceEntertainmentLabel: rsp=$it")
                labelLiveData.value = it
            }, errorCallback = {
                showNetworkError()
                LogUtil.warnFormat(TAG,"getAnchorVoiceEntertainmentLabel error, see error below:", it)
            })
    }

    /**
     * selectRoomInfo supplies the level-1 label id and selectCategoryInfo the level-2 id. The
     * returned Observable is not subscribed here, so the caller must subscribe to it and dispose
     * of it.
     */
    fun saveVoiceLabel(selectRoomInfo: LabelInfo, selectCategoryInfo: LabelInfo, anchorId: Long): Observable<*> {
        val saveVoiceEntertainmentLabelReq = SaveVoiceEntertainmentLabelReq().apply {
            level1LabelId = selectRoomInfo.id
            level2LabelId = selectCategoryInfo.id
            this.anchorId = anchorId
            baseParam = RepositoryUtil.buildBaseParam()
        }
        return NS.get(RoomLabelService::class.java)
            .saveVoiceEntertainmentLabel(saveVoiceEntertainmentLabelReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    
    
    companion object {
        private const val TAG = "RoomLabelViewModel"
    }
}

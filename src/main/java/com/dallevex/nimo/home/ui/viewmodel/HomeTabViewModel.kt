/*
 * Exposes entertainment labels and home voice rooms to the UI through LiveData. A load call
 * subscribes to the tab model's request through subscribeWithCallbacks, and the success or error
 * callback writes the response or null into the matching LiveData, which the getters hand out for
 * observation.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.home.model.HomeTabModel
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp

class HomeTabViewModel : BaseViewModel() {

    private val tabModel: HomeTabModel = HomeTabModel()

    private val voiceRoomLiveData : MutableLiveData<HomePageVoiceRoomRsp> = MutableLiveData<HomePageVoiceRoomRsp>()

    private val entertainmentLableLiveData : MutableLiveData<GetEntertainmentLableRsp> = MutableLiveData<GetEntertainmentLableRsp>()

    private val tabLiveData : MutableLiveData<Any> = MutableLiveData()

    fun getEntertainmentLable() : MutableLiveData<GetEntertainmentLableRsp> {
        return entertainmentLableLiveData
    }

    fun getVoiceRoom() : MutableLiveData<HomePageVoiceRoomRsp> {
        return voiceRoomLiveData
    }

    /**
     * Each call starts a new request, and whichever callback finishes last sets the LiveData
     * value.
     */
    fun loadEntertainmentLable(gameId:Long){
        subscribeWithCallbacks(tabModel.getEntertainmentLabel(gameId),{ rsp ->
            onEntertainmentLableSuccess(this,rsp)
        },{ throwable ->
            onEntertainmentLableError(this,throwable)
        })
    }

    fun loadVoiceRoom(){
        subscribeWithCallbacks(tabModel.getHomePageVoiceRoomList(),{ rsp ->
            onVoiceRoomSuccess(this,rsp)
        },{ throwable ->
            onVoiceRoomError(this,throwable)
        })
    }

    private fun onEntertainmentLableSuccess(model:HomeTabViewModel,rsp : GetEntertainmentLableRsp){
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        model.entertainmentLableLiveData.value = rsp
    }
    private fun onEntertainmentLableError(model: HomeTabViewModel,throwable: Throwable){
        // A failure posts null instead of keeping the last value, so observers must read null as a
        // failed load.
        model.entertainmentLableLiveData.value = null
    }


    private fun onVoiceRoomSuccess(model:HomeTabViewModel,rsp : HomePageVoiceRoomRsp){
        model.voiceRoomLiveData.value = rsp
    }
    private fun onVoiceRoomError(model: HomeTabViewModel,throwable: Throwable){
        // As with labels, a failed voice-room load replaces any earlier response with null.
        model.voiceRoomLiveData.value = null
    }

}

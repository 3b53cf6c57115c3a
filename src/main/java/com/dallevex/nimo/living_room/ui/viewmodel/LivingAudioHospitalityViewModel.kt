/*
 * Forwards an entertain status change to LivingAudioHospitalityViewImpl and subscribes at once. It
 * writes the response into resultLiveData on success and null on error, and does nothing when the
 * call returns null.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp

class LivingAudioHospitalityViewModel : ViewModel(){
    private var resultLiveData: MutableLiveData<SetMeetingEntertainRsp?>? = null
    private val hospitalityView = LivingAudioHospitalityViewImpl()


    fun updateEntertain(anchorUId: Long, state: Int) {
        hospitalityView.setMeetingEntertain2(anchorUId, state)
            ?.subscribe({
                resultLiveData?.value = it
            }, {
                resultLiveData?.value = null
            })
    }
}

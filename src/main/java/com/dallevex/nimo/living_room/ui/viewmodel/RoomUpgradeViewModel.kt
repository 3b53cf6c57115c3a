/*
 * Drives the voice-room grade screen through RoomUpgradeModel. It loads the grade config and the
 * current anchor's grade info, and it sends upgrade requests. Results reach the UI through three
 * LiveData exposed by getters; null in any of them means a failed call or a rejected request. For
 * info and upgrade, only iCode 0 counts as success. Any other code shows a toast and posts null. A
 * successful info response also copies iCurGrade into LivingAudioManager's room club info, so
 * other code reading the grade sees the new value.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.model.impl.RoomUpgradeModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp

@SuppressLint("CheckResult")
class RoomUpgradeViewModel : BaseViewModel() {

    private val configLiveData = MutableLiveData<GetVoiceRoomGradeConfigRsp>()
    private val infoLiveData = MutableLiveData<GetVoiceRoomGradeInfoRsp>()
    private val upgradeLiveData = MutableLiveData<UpgradeVoiceRoomRsp>()
    private val upgradeModel = RoomUpgradeModel()

    fun getConfigLiveData(): MutableLiveData<GetVoiceRoomGradeConfigRsp> {
        return configLiveData
    }

    fun getInfoLiveData(): MutableLiveData<GetVoiceRoomGradeInfoRsp> {
        return infoLiveData
    }

    fun getUpgradeLiveData(): MutableLiveData<UpgradeVoiceRoomRsp> {
        return upgradeLiveData
    }

    fun requestConfig() {
        // The config response is stored as received, with no iCode check; only a transport error
        // turns it into null.
        upgradeModel.getVoiceRoomGradeConfig2().subscribeWithCallbacks(callback = {
            configLiveData.value = it
        }, errorCallback = {
            configLiveData.value = null
        })
    }

    fun requestInfo() {
        // The anchor id is read from LivingRoomManager at call time, so the info always refers to
        // the room current when the call is made.
        upgradeModel.getVoiceRoomGradeInfo2(LivingRoomManager.getInstance().currentAnchorId)
            .subscribeWithCallbacks(callback = {
                if (it!=null) {
                    if (it?.iCode == 0) {
                        // The shared grade is updated before posting, so observers reacting to
                        // infoLiveData already see the new grade in LivingAudioManager.
                        LivingAudioManager.getInstance().roomClubInfo.iRoomGrade = it.iCurGrade
                        infoLiveData.value = it
                    } else {
                        // Because + binds tighter than ?:, the code is appended only to the
                        // fallback text. For example, with sErrMsg null and iCode 5 the toast
                        // shows the network_error string followed by " 5". A non-null sErrMsg is
                        // shown alone.
                        ToastUtil.showShortText(
                            it?.sErrMsg ?: ResourceUtils.getString(
                                R.string.network_error
                            ) + " " + it.iCode
                        )
                        infoLiveData.value = null
                    }
                }
            }, errorCallback = {
                infoLiveData.value = null
            })
    }

    /**
     * toGrade is passed through unchanged. A response that is itself null posts nothing, so
     * upgradeLiveData then keeps its previous value.
     */
    fun upgrade(toGrade: Int) {
        upgradeModel.upgradeVoiceRoom2(toGrade).subscribeWithCallbacks(callback = {
            if (it!=null) {
                if (it?.iCode == 0) {
                    upgradeLiveData.value = it
                } else {
                    ToastUtil.showShortText(
                        it?.sErrMsg ?: ResourceUtils.getString(
                            R.string.network_error
                        ) + " " + it.iCode
                    )
                    upgradeLiveData.value = null
                }
            }
        }, errorCallback = {
            upgradeLiveData.value = null
        })
    }

}

/*
 * Runs a voice-room pickup pairing flow against VoicePickupService. Each request method builds a
 * request with the anchor uid and the current user id, sends it on an IO thread, and handles the
 * reply on the main thread through subscribeWithCallbacks. Replies and pushed updates are written
 * into LiveData fields that the UI observes. controlPairingProgress reads status to choose its
 * option, so status should first be filled by getPairingRoomInfo2 or updateRoomInfo. pickedUid
 * uses -1 to mean that no one is picked, and it is cleared whenever the status is anything other
 * than 2.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.VoicePickupService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.pairingv2servant.ControlPairingProgressReq
import com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq
import com.calnorel.wup.pairingv2servant.GetPairingRoomInfoReq
import com.calnorel.wup.pairingv2servant.PairingRoomInfo
import com.calnorel.wup.pairingv2servant.PickUpReq
import com.calnorel.wup.pairingv2servant.PublishPairingResultsReq
import com.calnorel.wup.pairingv2servant.UserPairingInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PickupViewModel : BaseViewModel() {
    val showSwitch = MutableLiveData<Boolean>(false)
    val switchOn = MutableLiveData<Boolean>(false)
    /**
     * Pairing status as last received from the server. It starts at 0, which
     * controlPairingProgress maps to option 1. It is only written by getPairingRoomInfo2 and
     * updateRoomInfo.
     */
    val status = MutableLiveData<Int?>(0)
    /**
     * Maps each user uid to that user's pairing entry. getPairingRoomInfo2 reads the current
     * user's entry from it to restore pickedUid.
     */
    val userInfo = MutableLiveData<Map<Long?, UserPairingInfo?>?>()
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Holds -1 when nothing is picked. It is set to the picked uid only after pickUpPair2
     * succeeds.
     */
    val pickedUid = MutableLiveData<Long?>(-1L)

    /**
     * action only matters when status is 2: true sends option 2, while false or null sends 3. For
     * example, status 3 sends option 4, and a null or unknown status sends 1.
     */
    fun controlPairingProgress(anchorUid: Long, action: Boolean? = false) {
        val req = ControlPairingProgressReq().apply {
            // The option sent to the server depends on the current pairing status
            iOption = when (status.value) {
                0 -> 1
                1 -> 1
                2 -> if (action == true) 2 else 3
                3 -> 4
                else -> 1
            }
            lAnchorUid = anchorUid
            tUser = RepositoryUtil.buildUserId()
        }

        val observable = NS.getService<VoicePickupService>(VoicePickupService::class.java)
            .controlPairingProgress(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A code-0 reply clears the pick unless it reports status 2. The status field itself is
        // not updated here. A non-zero code or a stream error is only logged.
        subscribeWithCallbacks(observable, {
            LogUtil.info("PickupViewModel", "controlPairingProgress success: $it")
            if (it?.iCode == 0) {
                if (it.iStatus != 2) {
                    pickedUid.value = -1L
                }
            } else {
                LogUtil.info(
                    "PickupViewModel",
                    "controlPairingProgress error. code:${it?.iCode} msg:${it?.sErrMsg}"
                )
            }
        }, {
            LogUtil.info("PickupViewModel", "controlPairingProgress error: ${it?.localizedMessage}")
        })
    }

    /**
     * switch is sent as given. switchOn and the toast follow the iSwitch value the server returns,
     * not the requested value.
     */
    fun controlPairingSwitch2(anchorUid: Long, switch: Int) {
        val req = ControlPairingSwitchReq().apply {
            iSwitch = switch
            lAnchorUid = anchorUid
            tUser = RepositoryUtil.buildUserId()
        }
        val observable = NS.getService<VoicePickupService>(VoicePickupService::class.java)
            .controlPairingSwitch(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeWithCallbacks(observable, {
            LogUtil.info("PickupViewModel", "controlPairingSwitch success: $it")
            if (it?.iCode == 0) {
                // Only 1 counts as on, and any other value is treated as off.
                switchOn.value = it.iSwitch == 1
                if (it.iSwitch == 1) {
                    ToastUtil.showShortResource(R.string.voiceroom_pickup_opened)
                } else {
                    ToastUtil.showShortResource(R.string.voiceroom_pickup_closed)
                }
            } else {
                LogUtil.info(
                    "PickupViewModel",
                    "controlPairingSwitch error. code:${it?.iCode} msg:${it?.sErrMsg}"
                )
            }
        }, {
            LogUtil.info("PickupViewModel", "controlPairingSwitch error: ${it?.localizedMessage}")
        })
    }

    /**
     * Fetches the full room state and overwrites the switch, status, user map, switch visibility
     * and pick fields on a code-0 reply.
     */
    fun getPairingRoomInfo2(anchorUid: Long) {
        val req = GetPairingRoomInfoReq().apply {
            lAnchorUid = anchorUid
            tUser = RepositoryUtil.buildUserId()
        }
        val observable = NS.getService<VoicePickupService>(VoicePickupService::class.java)
            .getPairingRoomInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeWithCallbacks(observable, {
            LogUtil.debugWithTag("PickupViewModel", "getPairingRoomInfo rsp: $it")
            if (it?.iCode == 0) {
                switchOn.value = it?.tInfo?.iSwitch == 1
                status.value = it?.tInfo?.iStatus
                userInfo.value = it?.tInfo?.mUserInfo
                showSwitch.value = it?.iShowSwitch == 1
                // Looks up the current user's entry by udbUserId. A missing map, entry or value
                // falls back to -1.
                pickedUid.value = it?.tInfo?.mUserInfo?.get(UserMgr.getInstance().udbUserId)?.lPickedUid ?: -1L
            } else {
                LogUtil.info(
                    "PickupViewModel",
                    "getPairingRoomInfo error. code:${it?.iCode} msg:${it?.sErrMsg}"
                )
            }
        }, {
            LogUtil.info("PickupViewModel", "getPairingRoomInfo error: ${it?.localizedMessage}")
            // On a transport error, the switch, user map and visibility are cleared, but status
            // and pickedUid keep their last values.
            switchOn.value = false
            userInfo.value = null
            showSwitch.value = false
        })
    }

    fun pickUpPair2(anchorUid: Long, uid: Long) {
        val req = PickUpReq().apply {
            lPickedUid = uid
            lAnchorUid = anchorUid
            tUser = RepositoryUtil.buildUserId()
        }
        val observable = NS.getService<VoicePickupService>(VoicePickupService::class.java)
            .pickUpPair(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeWithCallbacks(observable, {
            LogUtil.info("PickupViewModel", "pickUpPair success: $it")
            if (it?.iCode == 0) {
                pickedUid.value = uid
            } else {
                LogUtil.info("PickupViewModel", "pickUpPair error. code:${it?.iCode} msg:${it?.sErrMsg}")
            }
        }, {
            LogUtil.info("PickupViewModel", "pickUpPair error: $it")
        })
    }

    /**
     * The result is only logged, and no LiveData changes here.
     */
    fun publishPairingResults2(anchorUid: Long, uid: Long) {
        val req = PublishPairingResultsReq().apply {
            lUid = uid
            lAnchorUid = anchorUid
            tUser = RepositoryUtil.buildUserId()
        }
        val observable = NS.getService<VoicePickupService>(VoicePickupService::class.java)
            .publishPairingResults(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeWithCallbacks(observable, {
            LogUtil.info("PickupViewModel", "publishPairingResults success: $it")
        }, {
            LogUtil.info("PickupViewModel", "publishPairingResults error: $it")
        })
    }

    /**
     * status is left untouched, so a later controlPairingProgress still uses the last known
     * status.
     */
    fun reset() {
        switchOn.value = false
        userInfo.value = null
        showSwitch.value = false
        pickedUid.value = -1L
    }

    /**
     * Applies pushed room info. Unlike getPairingRoomInfo2, it leaves showSwitch alone and never
     * restores pickedUid from the map; it only clears it when status is not 2.
     */
    fun updateRoomInfo(pairingRoomInfo: PairingRoomInfo) {
        LogUtil.debugWithTag("PickupViewModel", "receive new info: $pairingRoomInfo")
        switchOn.value =
            pairingRoomInfo.iSwitch == 1
        status.value = pairingRoomInfo.iStatus
        userInfo.value = pairingRoomInfo.mUserInfo
        if (pairingRoomInfo.iStatus != 2) {
            pickedUid.value = -1L
        }
    }

    companion object
}

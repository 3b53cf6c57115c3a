/*
 * Runs the block, mute and ban requests of UserPrivilegeModelImpl and publishes their outcomes
 * through LiveData. Each request has its own LiveData, and the getters return that mutable object
 * itself. The block list, mute and ban results are published whether or not they succeed, with
 * null on error. A block change is published only on success; otherwise a toast may be shown.
 * Results are written with setValue, which LiveData accepts only on the main thread, so the
 * callbacks of subscribeWithCallbacks must arrive there.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.mine.ui.personal.bean.BlockChangeBean
import com.dallevex.nimo.personal_repository.R
import com.dallevex.nimo.repository.mine.model.impl.UserPrivilegeModelImpl
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.ForbidUserMessageRsp
import com.calnorel.wup.nimobase.LifBanUserMessageRsp
import com.calnorel.wup.userprivilegeteservant.GetUserBlockListRsp

class BlockViewModel : BaseViewModel() {

    private val privilegeModel = UserPrivilegeModelImpl()

    private val blockChangeLiveData: MutableLiveData<BlockChangeBean?> = MutableLiveData()

    private val blockListLiveData: MutableLiveData<GetUserBlockListRsp?> = MutableLiveData()
    private val forbidLiveData: MutableLiveData<ForbidUserMessageRsp?> = MutableLiveData()
    private val banLiveData: MutableLiveData<LifBanUserMessageRsp?> = MutableLiveData()

    fun getBlockListLiveData(): MutableLiveData<GetUserBlockListRsp?> {
        return blockListLiveData
    }

    fun getForbidLiveData(): MutableLiveData<ForbidUserMessageRsp?> {
        return forbidLiveData
    }

    fun getBanLiveData(): MutableLiveData<LifBanUserMessageRsp?> {
        return banLiveData
    }

    fun getBlockChangeLiveData(): MutableLiveData<BlockChangeBean?> {
        return blockChangeLiveData
    }

    fun requestBlockList() {
        subscribeWithCallbacks(privilegeModel.getUserBlockList2(), { rsp ->
            blockListLiveData.value = rsp
        }, {
            blockListLiveData.value = null
        })
    }

    fun setBlockStatus(time: Long, udbUserId: Long, iBlockStatus: Int) {
        subscribeWithCallbacks(
            privilegeModel.setUserBlockStatus2(time, udbUserId,iBlockStatus),
            {
                // Code 0 publishes which user moved to which block status. Code 9 shows the fixed
                // blocking_numfail message. Any other code, or a null response, shows the server
                // message when it is not empty.
                if (it != null && it.iCode == 0) {
                    blockChangeLiveData.setValue(BlockChangeBean(udbUserId, iBlockStatus))
                } else if (it != null && it.iCode == 9) {
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.blocking_numfail))
                } else {
                    if (!TextUtils.isEmpty(it?.sMessage)) {
                        ToastUtil.showShortText(it?.sMessage)
                    }
                }
            },
            {
                // Errors are only printed: no LiveData changes and no toast appears.
                it?.printStackTrace()
            })
    }

    fun forbidUser(anchorId: Long, forbidUid: Long, roomId: Long, times: Long) {
        val observable = privilegeModel.forbidUserMessage2(anchorId, forbidUid, roomId, times)
        // A null observable means no request runs, and forbidLiveData keeps its last value.
        if (observable != null) {
            subscribeWithCallbacks(observable, {
                // The response is published whatever its code. Only code 0 also reports the
                // live_notalk_success event.
                forbidLiveData.value = it
                if (it != null && it.iCode == 0) {
                    DataReportManager.getInstance().reportEvent("live_notalk_success", null)
                }
            }, {
                forbidLiveData.value = null
            })
        }
    }

    fun banUser(anchorId: Long, uid: Long, roomId: Long) {
        // As in forbidUser, a null observable leaves banLiveData unchanged, and any response is
        // published without a check of its code.
        val observable = privilegeModel.lifBanUserMessage2(anchorId, uid, roomId)
        if (observable != null) {
            subscribeWithCallbacks(observable, {
                banLiveData.value = it
            }, {
                banLiveData.value = null
            })
        }
    }

}

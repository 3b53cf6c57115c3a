/*
 * Requests the notice-permission reward and posts the outcome to one LiveData, turning failures
 * into a response carrying an error code, so observers always read iCode.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.repository.home.model.NoticePermissionModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp

import huya.com.network.api.ErrorCode

class NoticePermissionViewModel : ViewModel() {

    private val permissionModel = NoticePermissionModelImpl()

    private val rewardLiveData = MutableLiveData<GetNoticePermissionRewardRsp>()

    fun requestNoticePermissionReward() {
        // No scheduler is set here, and setValue in both callbacks needs the model's observable to
        // deliver on the main thread.
        permissionModel.requestNoticePermissionReward().subscribe({
            rewardLiveData.value = it
            if (it != null) {
                LogUtil.info("NoticePermissionViewModel","getNoticePermissionReward code : ${it.iCode}")
            }
        },{
            LogUtil.error("NoticePermissionViewModel","error : ${it.message}")
            val code = ErrorCode.fromThrowable(it)
            // On error a new empty response holds only the code derived from the throwable, so
            // observers tell it apart from a server reply only by iCode.
            rewardLiveData.value = GetNoticePermissionRewardRsp().apply {
                iCode = code
            }
        })
    }

    fun getRewardLiveData() : MutableLiveData<GetNoticePermissionRewardRsp> {
        return rewardLiveData
    }

}

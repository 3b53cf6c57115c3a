/*
 * Loads two responses for the daily-task screen and places each in its own LiveData. A null value
 * means the request failed. fetchDailyTask calls the NS service directly, running on the io
 * scheduler and delivering on the main thread. fetchStarLevel goes through DailyTaskModelImpl and
 * sets no schedulers of its own. Both subscriptions are handed to BaseViewModel's addDisposable,
 * so they end when it disposes them.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.api.NewDailyTaskService
import com.dallevex.nimo.repository.living_room.model.impl.DailyTaskModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.starlevelbase.GetStarLevelRsp
import com.calnorel.wup.starlevelbase.GetStarTaskReq
import com.calnorel.wup.starlevelbase.GetStarTaskRsp

import huya.com.network.api.ErrorCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DailyTaskViewModel : BaseViewModel() {

    private val dailyTaskModel = DailyTaskModelImpl()

    /**
     * Observers get null after a failed star-level request, not an empty response.
     */
    val starLevelLive: MutableLiveData<GetStarLevelRsp?> = MutableLiveData()

    /**
     * Null means the last fetchDailyTask call failed.
     */
    val dailyTaskLive: MutableLiveData<GetStarTaskRsp?> = MutableLiveData()

    /**
     * 获取每日任务详情
     */
    fun fetchDailyTask(udbUserId: Long) {
        val req = GetStarTaskReq()
        req.lUid = udbUserId
        req.tUser = RepositoryUtil.buildUserId()
        // The observeOn main thread step is required because the callbacks below assign value, and
        // LiveData allows that only on the main thread.
        addDisposable(NS.get(NewDailyTaskService::class.java).getDailyTaskInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response is published as received, without any check of its contents.
                dailyTaskLive.value = it
            }, {
                dailyTaskLive.value = null
                LogUtil.error(TAG, "getDailyTaskDetail fail:" + it.message)
                it.printStackTrace()
            })
        )
    }

    /**
     * 获取每日任务星等级数据
     */
    fun fetchStarLevel(udbUserId: Long) {
        LogUtil.info(TAG, "DailyTaskViewModel : getStarLevel udbUserId: $udbUserId")
        dailyTaskModel.fetchStarLevel(udbUserId)
            .subscribe({
                starLevelLive.value = it
            }, {
                it.printStackTrace()
                // Logs the ErrorCode derived from the throwable, so failures can be told apart in
                // logs even though observers only see null.
                LogUtil.info(
                    TAG,
                    "DailyTaskViewModel : getStarLevel error udbUserId: $udbUserId, code: ${
                        ErrorCode.fromThrowable(it)
                    }"
                )
                starLevelLive.value = null
            })
            ?.let { runCatching { addDisposable(it) } }
    }

    companion object {
        private const val TAG = "DailyTaskViewModel"
    }

}

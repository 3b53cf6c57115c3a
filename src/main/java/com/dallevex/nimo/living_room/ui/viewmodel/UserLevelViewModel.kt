/*
 * Fetches the level page for a user id through UserLevelService and publishes only its
 * tLevelPageInfo part through levelLiveData, typed as Any. A null response posts null. Errors are
 * only logged, so the LiveData keeps its previous value when a request fails.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.api.UserLevelService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp

import kotlin.LazyThreadSafetyMode

class UserLevelViewModel : BaseViewModel() {

    /**
     * The JvmName gives the generated private getter a different JVM name, so it does not clash
     * with getLevelLiveData() below. LazyThreadSafetyMode.NONE skips locking, so the first access
     * must come from a single thread.
     */
    @get:JvmName("levelLiveDataLazy")
    private val levelLiveData: MutableLiveData<Any> by lazy (LazyThreadSafetyMode.NONE) {
        MutableLiveData<Any>()
    }

    fun getLevelLiveData() = levelLiveData

    @SuppressLint("CheckResult", "RxSubscribe")
    fun fetchUserLevel(udbId: Long) {

        val param: GetUserLevelPageBylUidReq = GetUserLevelPageBylUidReq()
        param.tUserId = RepositoryUtil.buildUserId()
        // udbId selects whose level page is fetched, while tUserId carries the requesting user
        // built by RepositoryUtil.
        param.lUid = udbId
        val call: UserLevelService = NS.get(UserLevelService::class.java)
        call.getCurrentUserLevel(param)
            .subscribeWithCallbacks({ rsp: GetUserLevelPageRsp? ->
                levelLiveData.value = rsp?.tLevelPageInfo
            }, {
                LogUtil.debugWithTag(
                    TAG,
                    "error: ${it?.localizedMessage}"
                )
            })
    }

    companion object {
        private const val TAG = "UserLevelViewModel"
    }

}

/*
 * Loads a user's level page into levelPageData and patches that same LiveData when an
 * experience-gain message arrives. A successful load publishes the response's page info, while a
 * failure is only logged. applyExpAdd only has an effect after a page has been loaded.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.gift.api.UserLevelService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp
import com.calnorel.wup.userlevelservant.UserLevelPageInfo
import com.calnorel.wup.userlevelservant.UserLevetExpAddReq
import huya.com.network.manager.NetworkCoreManager

class UserLevelViewModel : BaseViewModel() {

    /**
     * Lazy without locking; the .value assignments in this class must run on the main thread, as
     * LiveData requires.
     */
    val levelPageData: MutableLiveData<UserLevelPageInfo> by lazy(LazyThreadSafetyMode.NONE) { createLevelPageData() }

    private fun createLevelPageData() = MutableLiveData<UserLevelPageInfo>()

    private fun onLevelPageLoaded(it: GetUserLevelPageRsp?) {
        levelPageData.value = it?.tLevelPageInfo
    }


    fun loadUserLevel(udbId: Long){
        val req = GetUserLevelPageBylUidReq()
        // The request carries both the current session's user id and the udbId being looked up.
        req.setTUserId(NetworkCoreManager.getInstance().userId)
        req.lUid = udbId // 按照用户udbId查询等级

        subscribeWithCallbacks(NS.get(UserLevelService::class.java).getCurrentUserLevel(req),{
            onLevelPageLoaded(it)
        }){
            onLevelPageError(it)
        }
    }

    /**
     * 消息通知用户经验已更新，将新的等级信息放入页面数据
     */
    fun applyExpAdd(addReq: UserLevetExpAddReq) {
        // With no loaded page the value stays null and the update is dropped; otherwise the same
        // object is mutated and reassigned, so observers are notified again.
        levelPageData.value = levelPageData.value?.apply {
            val tLevelPageInfo = addReq.tLevelPageInfo
            lExp = tLevelPageInfo.lExp
            lExpLowerLimit = tLevelPageInfo.lExpLowerLimit
            lNextLevelExpLimit = tLevelPageInfo.lNextLevelExpLimit
            iLevel = tLevelPageInfo.iLevel
        }
    }

    private fun onLevelPageError(throwable: Throwable?) {
        LogUtil.debugWithTag("UserLevelViewModel", "error: ${throwable?.localizedMessage}")
    }

}

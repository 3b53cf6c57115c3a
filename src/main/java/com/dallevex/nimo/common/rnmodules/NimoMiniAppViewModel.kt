/*
 * Fetches the mini-app position list and turns each returned ExtMain into a MiniAppInfo in the
 * shared ReactUtil.miniAppInfoList. Both loaders hand the response to buildMiniAppList on the io
 * thread. The instance loader clears the list first and publishes it through LiveData, while the
 * static loader only appends.
 */
package com.dallevex.nimo.common.rnmodules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.MidExtQuery.ExtComEndpoint
import com.duowan.MidExtQuery.ExtMain
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.oak.miniapp.MiniAppInfo

class NimoMiniAppViewModel : ViewModel() {

    companion object {
        /**
         * Nothing clears the list here, so a second call appends every entry again. The lock
         * covers only setting up the subscription.
         */
        @Synchronized
        fun loadMiniAppListV2() {
            try {
                LogUtil.e("dq-mini-app", "getMiniAppList2")
                NimoMiniAppModelImpl().fetchPositionExtList()
                        .subscribe({ resp ->
                            buildMiniAppList(resp)
                        }, { e ->
                            LogUtil.log("dq-mini-app", "getMiniAppList2 error=%s", e)
                        })
            } catch (e: Throwable) {
                LogUtil.log("dq-mini-app", "getMiniAppList2 error=%s", e)
            }
        }

        /**
         * Locks the companion object so the loaders' callbacks never append at the same time. A
         * null or empty list adds nothing.
         */
        @Synchronized
        private fun buildMiniAppList(resp: GetPositionExtListResp?) {
            if (resp != null) {
                val extMainList: ArrayList<ExtMain>? = resp.extMainList
                if (extMainList != null && extMainList.size > 0) {
                    for (main in extMainList) {
                        val extEndpoints: ArrayList<ExtComEndpoint>? = main.extVersionDetail.extEndpoints
                        var endpoint: ExtComEndpoint? = null
                        if (extEndpoints != null && extEndpoints.size > 0) {
                            // Only the first endpoint is used. With none, MiniAppInfo gets null.
                            endpoint = extEndpoints[0]
                        }
                        val info = MiniAppInfo(main, endpoint)
                        ReactUtil.miniAppInfoList.add(info)
                    }
                }
                LogUtil.log("dq-mini-app", "extMainList=%s", extMainList)
            }
        }
    }

    @JvmField
    val miniAppListLiveData = MutableLiveData<List<MiniAppInfo>>()


    /**
     * This instance lock is released once subscribe returns, and the callback runs later.
     */
    @Synchronized
    fun loadMiniAppList() {
        try {
            LogUtil.log("dq-mini-app", "getMiniAppList=%s",
                    ReactUtil.miniAppInfoList)
            NimoMiniAppModelImpl().fetchPositionExtList()
                    .subscribe({ resp ->
                        ReactUtil.miniAppInfoList.clear()
                        val hasList = resp != null
                        LogUtil.log("dq-mini-app", "hasMiniAppList=%s", hasList)
                        if (hasList) {
                            buildMiniAppList(resp)
                        }
                        // postValue is used because this runs off the main thread, and it posts
                        // the shared list object.
                        miniAppListLiveData.postValue(ReactUtil.miniAppInfoList)
                    }, { e ->
                        LogUtil.log("dq-mini-app", "getMiniAppList error=%s", e)
                    })
        } catch (e: Throwable) {
            LogUtil.log("dq-mini-app", "getMiniAppList error=%s", e)
        }
    }
}

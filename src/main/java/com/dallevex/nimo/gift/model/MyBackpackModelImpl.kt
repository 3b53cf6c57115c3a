/*
 * Wraps the backpack service reached through NS.get. One call lists the current user's virtual
 * props; the other applies an operation code to one prop by id. Both take the user from
 * NetworkCoreManager at call time, and both Observables work on the io scheduler and deliver on
 * the main thread. A private constructor and a synchronized lazy instance give one shared object.
 */
package com.dallevex.nimo.gift.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.gift.api.MyBackpack
import com.calnorel.wup.virtualprops.GetVirtualPropsListReq
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.virtualprops.OperateVirtualPropsReq
import com.calnorel.wup.virtualprops.OperateVirtualPropsRsp
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 背包道具 model，对 api 的二次封装
 */
class MyBackpackModelImpl private constructor() {

    companion object {
        private val lazyInstance: Lazy<MyBackpackModelImpl> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance() = MyBackpackModelImpl()
        @JvmStatic
        val instance by lazyInstance
    }

    /**
     * The request is built at once inside apply, so the user id is the one current at this call. A
     * later user change needs a new call.
     */
    fun getVirtualPropsList2(): Observable<GetVirtualPropsListRsp> {
        val req = GetVirtualPropsListReq().apply {
            this.tUser = (NetworkCoreManager.getInstance().userId)
        }
        return NS.get(MyBackpack::class.java)
            .getVirtualPropsList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun operateVirtualProps2(
        operate: Int, id: String
    ): Observable<OperateVirtualPropsRsp> {
        // operate is passed through as given. The id string is stored with setSID, and nothing
        // here checks it or checks the operation code.
        val req = OperateVirtualPropsReq().apply {
            this.tUser = NetworkCoreManager.getInstance().userId
            this.iOperate = operate
            this.setSID(id)
        }
        // Same threading as the list call: subscribed on Schedulers.io(), observed on
        // AndroidSchedulers.mainThread().
        return NS.get(MyBackpack::class.java)
            .operateVirtualProps(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

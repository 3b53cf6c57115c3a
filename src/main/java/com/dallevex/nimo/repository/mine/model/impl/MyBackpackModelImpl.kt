/*
 * Wraps four virtual-prop requests on the MyBackpack service obtained through NS.get, behind a
 * single process-wide instance. Each method creates a fresh request object, stamps it with
 * RepositoryUtil.buildUserId(), copies its arguments into request fields and returns the service
 * Observable with the same io-to-main thread hop as getVirtualPropsList3. The class keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.mine.api.MyBackpack
import com.dallevex.nimo.repository.mine.model.IMyBackpackModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.virtualprops.GetVirtualPropsListReq
import com.calnorel.wup.virtualprops.GetVirtualPropsListRsp
import com.calnorel.wup.virtualprops.GetVirtualPropsSwitchReq
import com.calnorel.wup.virtualprops.GetVirtualPropsSwitchRsp
import com.calnorel.wup.virtualprops.OperateVirtualPropsReq
import com.calnorel.wup.virtualprops.OperateVirtualPropsRsp
import com.calnorel.wup.virtualprops.SetVirtualPropsSwitchReq
import com.calnorel.wup.virtualprops.SetVirtualPropsSwitchRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Desc:我的背包相关接口
 */
class MyBackpackModelImpl private constructor():
        IMyBackpackModel {

    companion object {
        /**
         * The SYNCHRONIZED lazy creates exactly one instance even when getInstance is first
         * reached from several threads at once; the private constructor leaves getInstance as the
         * only way to obtain it.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        fun getInstance(): MyBackpackModelImpl {
            return instanceLazy
        }

        private fun createInstance(): MyBackpackModelImpl {
            return MyBackpackModelImpl()
        }
    }

    /**
     * Each request carries the user id built at call time, so a later account switch is picked up;
     * work subscribes on Schedulers.io() and results arrive on the main thread.
     */
    fun getVirtualPropsList3(): Observable<GetVirtualPropsListRsp> {

        val getVirtualPropsListReq = GetVirtualPropsListReq()
        getVirtualPropsListReq.tUser = RepositoryUtil.buildUserId()
        return NS.get(MyBackpack::class.java).getVirtualPropsList(getVirtualPropsListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Same pattern as getVirtualPropsList3 with no extra request fields, so the user id is the
     * only input that varies the request.
     */
    fun getVirtualPropsSwitch2(): Observable<GetVirtualPropsSwitchRsp> {

        val getVirtualPropsSwitchReq = GetVirtualPropsSwitchReq()
        getVirtualPropsSwitchReq.tUser = RepositoryUtil.buildUserId()
        return NS.get(MyBackpack::class.java).getVirtualPropsSwitch(getVirtualPropsSwitchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun operateVirtualProps3(operateType: Int, propId: String): Observable<OperateVirtualPropsRsp> {

        val operateVirtualPropsReq = OperateVirtualPropsReq()
        operateVirtualPropsReq.tUser = RepositoryUtil.buildUserId()
        // operateType and propId are forwarded unchanged as iOperate and the SID field; no range
        // or emptiness check is done here.
        operateVirtualPropsReq.iOperate = operateType
        operateVirtualPropsReq.setSID(propId)
        return NS.get(MyBackpack::class.java).operateVirtualProps(operateVirtualPropsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun setVirtualPropsSwitch2(type: Int, status: Int): Observable<SetVirtualPropsSwitchRsp> {

        val setVirtualPropsSwitchReq = SetVirtualPropsSwitchReq()
        setVirtualPropsSwitchReq.tUser = RepositoryUtil.buildUserId()
        // type and status go straight into iType and iStatus without any checks.
        setVirtualPropsSwitchReq.iType = type
        setVirtualPropsSwitchReq.iStatus = status
        return NS.get(MyBackpack::class.java).setVirtualPropsSwitch(setVirtualPropsSwitchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }
}

/*
 * Loads guardian positions for an anchor through one shared instance. Callers take the instance
 * from getInstance, then call loadGuardianPos, which fills a request and returns the remote call's
 * Observable. The Observable is already set to run on the IO scheduler and to deliver on the main
 * thread.
 */
package com.dallevex.nimo.repository.guard

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.guardianservant.GetGuardianPosReq
import com.calnorel.wup.guardianservant.GetGuardianPosRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class GuideModelImpl : IGuideModel {

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build exactly one instance
         * and share it.
         */
        private val lazyInstance : Lazy<GuideModelImpl> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }
        private fun createInstance(): GuideModelImpl {
            return GuideModelImpl()
        }
        fun getInstance(): GuideModelImpl {
            return lazyInstance.value
        }
    }


    fun loadGuardianPos(anchorUid : Long): Observable<GetGuardianPosRsp> {
        val req = GetGuardianPosReq()
        // The user identity comes from RepositoryUtil, and anchorUid is copied into the request
        // unchanged.
        req.tUser = RepositoryUtil.buildUserId()
        req.lAnchorUID = anchorUid
        // Subscribers receive results on the Android main thread, so they may update views
        // directly.
        return NS.get(GuardServiceNs::class.java).getGuardianPos(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}

/*
 * Reports two one-off events to a remote service obtained through NS: a new-user install event and
 * a registration event. Each public method fills a request from app, device, locale and caller
 * values, passes it to a private method that builds an Observable set to run on Schedulers.io(),
 * and subscribes at once. Only the install report changes local state: a response with code 0
 * clears the "new_installer" flag in the "home_preference" store. Both public methods are
 * @Synchronized on this object, and an exception thrown while building the request or subscribing
 * is caught and ignored.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.api.INimoSailServiceNs
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.duowan.NimoSailTaf.NewUserInstallEventReportReq
import com.duowan.NimoSailTaf.NewUserInstallEventReportRsp
import com.calnorel.wup.nimosailactivity.RegisterEventReportReq
import com.calnorel.wup.nimosailactivity.RegisterEventReportRsp
import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object NimoMainNsService {

    /**
     * A null response or any iCode other than 0 leaves the "new_installer" flag unchanged.
     */
    private fun handleNewUserInstallRsp(rsp: NewUserInstallEventReportRsp?) {
        rsp?.let {
            if (it.iCode == 0) {
                SharedPreferenceManager.putBoolean("home_preference", "new_installer", false)
            }
        }

    }

    /**
     * The lock covers only building the request and subscribing; the network call itself runs
     * later on Schedulers.io().
     */
    @Synchronized
    fun reportNewUserInstall(activityParameter: String?, roomId: String?, frontId: String?) {
        // This try only covers the synchronous work; errors from the network call arrive later
        // through the Observable and never reach this catch.
        try {
            val req = NewUserInstallEventReportReq()
            req.appVersion = CommonViewUtil.getAppVersionName()
            req.advertiseWay = BuildChannel.getChannel()
            req.countryCode = RegionProvider.getLanguageCode()
            req.eType = 1
            req.langCode = LanguageUtil.getCurrentLanguage()
            req.mid = CommonUtil.getAndroidId(AppProvider.getContext())
            req.platform = "android"
            // Client-side send time in milliseconds since the epoch.
            req.st = System.currentTimeMillis()
            req.ext = emptyMap()
            req.activityParameter = activityParameter
            req.roomId = roomId
            req.frontId = frontId
            req.guid = RetrofitManager.getSGUID()
            // The Observable is typed as Observable<*>, so each item is cast back to the response
            // type before handling.
            requestNewUserInstallReport(req)?.subscribe(handleNewUserInstallRsp@{ rsp ->
                run {
                    handleNewUserInstallRsp(rsp as NewUserInstallEventReportRsp?)
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * subscribeOn moves the call off the caller's thread; retry(3) resubscribes up to three more
     * times on error, so the request can be sent up to four times before the error goes
     * downstream.
     */
    private fun requestNewUserInstallReport(req: NewUserInstallEventReportReq): Observable<*>? {
        return NS.get(INimoSailServiceNs::class.java).newUserEventReport(req)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(HttpResultFunc())
    }

    /**
     * Same chain as the install report but without retry, so a single failure goes straight to the
     * error consumer.
     */
    private fun requestRegisterEventReport(req: RegisterEventReportReq): Observable<*>? {
        return NS.get(INimoSailServiceNs::class.java).registerEventReport(req)
                .subscribeOn(Schedulers.io())
                .map(HttpResultFunc())
    }

    private fun registerEventRsp(rsp: RegisterEventReportRsp?) {
    }

    private fun registerEventError(e: Throwable?) {
    }


    /**
     * Takes the user id, inviting user id and room id as Long values and sends them as given,
     * together with the Android id as mid.
     */
    @Synchronized
    fun reportRegisterEvent(udbUserId: Long, roomId: Long, frontId: String?, inviteUdbUserId: Long) {
        try {
            val req = RegisterEventReportReq()
            req.udbUserId = udbUserId
            req.inviteUdbUserId = inviteUdbUserId
            req.roomId = roomId
            req.mid = CommonUtil.getAndroidId(AppProvider.getContext())
            req.frontId = frontId
            req.platform = "android"
            // This subscription passes an error consumer, so a failed call is delivered to
            // registerEventError.
            requestRegisterEventReport(req)?.subscribe(Consumer { rsp ->
                run {
                    registerEventRsp(rsp as RegisterEventReportRsp?)
                }
            }, Consumer { throwable ->
                registerEventError(throwable)
            })
        } catch (e: Exception) {

        }
    }
}

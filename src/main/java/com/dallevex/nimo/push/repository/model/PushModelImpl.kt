/*
 * Builds a BindParam from app, device and region details plus the caller's push token, SDK code
 * and list of update fields, and sends it through PushServiceNs.bindUserMap. The last param built
 * is kept in memory so that unbindUser can send the same object to unbindUserMap. Both requests
 * share one retry and threading chain. Without a prior bind, unbindUser reports failure as a value
 * instead of making a request.
 */
package com.dallevex.nimo.push.repository.model

import android.os.Build

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.Push
import com.dallevex.nimo.push.repository.api.PushServiceNs
import com.dallevex.nimo.push.utils.UserUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.push_api.BindParam

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PushModelImpl : IPushModel {
    private val TAG = "dq-push-model"
    /**
     * Set only by bindUser and read by unbindUser; each bind overwrites it with the newest param.
     */
    private var bindParam: BindParam? = null


    /**
     * Parses the app's language id string into an Int; a null id (through !!) or non-numeric text
     * falls back to 0, so "12" gives 12 and "en" gives 0.
     */
    private fun getUidAsInt() : Int{
        val languageId = AppProvider.getAppInfo().getLanguageId()
        try {
            return languageId!!.toInt()
        } catch (e: Exception) {
            return 0
        }

    }

    /**
     * Signals failure to subscribers as a single -1 followed by completion, never through onError.
     */
    private fun emitFailure(emitter: ObservableEmitter<Int>) {
        emitter.onNext(-1)
        emitter.onComplete()
    }


    fun bindUser(pushToken: String, pushSdk: Int, bindTypeList: ArrayList<Int>): Observable<Int> {
        val param = BindParam()
        param.baseParam = UserUtil.buildBaseParam()
        param.registrationId = pushToken
        param.deviceId = CommonUtil.getAndroidId(AppProvider.getContext())
        param.languageId = getUidAsInt()
        param.countryCode = RegionProvider.getLanguageCode()
        param.sdk = pushSdk
        param.partialUpdateFields = bindTypeList
        param.osVersion = Build.VERSION.SDK_INT.toDouble()
        param.versionCode = AppProvider.getAppInfo().getVersionCode()
        param.platform = Push.PUSH_TYPE
        bindParam = param
        // On error the request is retried up to 3 more times; it runs on Schedulers.io() and
        // delivers on the main thread.
        return (NS.get(PushServiceNs::class.java) as PushServiceNs).bindUserMap(param).retry(3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun unbindUser(): Observable<Int> {
        if (bindParam != null) {
            return (NS.get(PushServiceNs::class.java) as PushServiceNs).unbindUserMap(bindParam!!).retry(3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // Nothing was bound: emit -1 and complete
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<Int> ->
            emitFailure(emitter)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Reads and writes user setting entries on PrivacySubService for one business id, each request
 * tagged with the current user id. Both methods use safe calls, so they return null when the
 * service call yields null, and otherwise run the work on io and deliver on the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.mine.api.PrivacySubService
import com.dallevex.nimo.repository.mine.model.IPrivacySubModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.usersettingbase.GetUserSettingReq
import com.calnorel.wup.usersettingbase.UserSettingItem
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingReq
import com.calnorel.wup.usersettingbase.SetUserSettingRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrivacySubConfigModelImpl :
    IPrivacySubModel {

    fun getUserSettings(bizId: Int, keys: ArrayList<String>?): Observable<GetUserSettingRsp>? {

        val getUserSettingReq = GetUserSettingReq()
        getUserSettingReq.iBizID = bizId
        // A null key list is passed through as is rather than replaced with an empty one.
        getUserSettingReq.vKeys = keys
        getUserSettingReq.tUser = RepositoryUtil.buildUserId()
        return NS.get(PrivacySubService::class.java).getUserSettingPublic(getUserSettingReq)?.subscribeOn(
            Schedulers.io()
        )
            ?.observeOn(AndroidSchedulers.mainThread())

    }

    fun setUserSettings(bizId: Int, keys: ArrayList<UserSettingItem>?): Observable<SetUserSettingRsp>? {

        val setUserSettingReq = SetUserSettingReq()
        setUserSettingReq.iBizID = bizId
        // Every write sets iCheckKey to 1; callers have no way to change it.
        setUserSettingReq.iCheckKey = 1
        // Each UserSettingItem in the list is sent as is in vItems; a null list is passed through
        // unchanged.
        setUserSettingReq.vItems = keys
        setUserSettingReq.tUser = RepositoryUtil.buildUserId()
        return NS.get(PrivacySubService::class.java).setUserSettingPublic(setUserSettingReq)?.subscribeOn(
            Schedulers.io()
        )
            ?.observeOn(AndroidSchedulers.mainThread())

    }
}

/*
 * Declares a read and write pair on the "nimoui" servant for public user settings, built on the
 * usersettingbase request and response types.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.usersettingbase.GetUserSettingReq
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingReq
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface PrivacySubService {


    /**
     * Reads the settings and requires a non-null GetUserSettingReq.
     */
    @WupFunc("getUserSettingPublic")
    fun getUserSettingPublic(@Body req: GetUserSettingReq): Observable<GetUserSettingRsp>

    /**
     * Writes the settings; it is the counterpart of getUserSettingPublic and also requires a
     * non-null request.
     */
    @WupFunc("setUserSettingPublic")
    fun setUserSettingPublic(@Body req: SetUserSettingReq): Observable<SetUserSettingRsp>
}

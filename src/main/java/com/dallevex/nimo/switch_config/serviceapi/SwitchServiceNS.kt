/*
 * Declares a remote service interface whose single call sends a GetConfigSwitchListReq as the
 * request body and emits the returned ConfigListView through an RxJava Observable. The annotations
 * bind it to servant xyzui and function configSwitchList.
 */
package com.dallevex.nimo.switch_config.serviceapi

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.ConfigListView
import com.calnorel.wup.nimo_buss.GetConfigSwitchListReq

import io.reactivex.Observable

import retrofit2.http.Body

@WupServant("xyzui")
@NSApi(WupProtocol::class)
interface SwitchServiceNS {
    @WupFunc("configSwitchList")
    fun getSwitchConfig(@Body tReq: GetConfigSwitchListReq): Observable<ConfigListView>
}

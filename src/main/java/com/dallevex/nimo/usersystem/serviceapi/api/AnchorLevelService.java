/*
 * Declares four Retrofit calls for anchor level configuration, level detail and privilege
 * configuration. All four post to one fixed URL under the same moduleName. Only the functionName
 * in the UdbParam annotation and the request body type differ between them, and each returns an
 * RxJava Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.duowan.Nimo.AnchorLevelConfigReq;
import com.duowan.Nimo.AnchorLevelConfigRsp;
import com.duowan.Nimo.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.duowan.Nimo.AnchorLevelDetailRsp;
import com.duowan.Nimo.AnchorPrivilegeConfigReq;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnchorLevelService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelConfig")
    @POST("https://wup.liveapp.example")
    Observable<AnchorLevelConfigRsp> getAnchorLevelConfigRsp(@Body AnchorLevelConfigReq requestBody);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelDetail")
    @POST("https://wup.liveapp.example")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailRsp(@Body AnchorLevelDetailReq requestBody);

    /**
     * This call returns the same AnchorLevelDetailRsp as getAnchorLevelDetailRsp but takes an
     * AnchorLevelDetailByUid body and its own functionName. Because the URL is shared, a wrong
     * functionName still reaches the same address.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelDetailByUid")
    @POST("https://wup.liveapp.example")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid(@Body AnchorLevelDetailByUid requestBody);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorPrivilegeConfig")
    @POST("https://wup.liveapp.example")
    Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(@Body AnchorPrivilegeConfigReq requestBody);

}

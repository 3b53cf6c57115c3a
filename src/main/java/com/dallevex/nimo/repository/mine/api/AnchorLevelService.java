/*
 * Declares four Retrofit calls that return RxJava Observables and post their request object as the
 * body. All four share the same absolute URL and the NIMO_TAF module annotation. The only
 * per-method differences are the body type and the UdbParam function name.
 */
package com.dallevex.nimo.repository.mine.api;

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

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelConfig")
    Observable<AnchorLevelConfigRsp> getAnchorLevelConfigRsp(@Body AnchorLevelConfigReq anchorLevelConfigReq);

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelDetail")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailRsp(@Body AnchorLevelDetailReq anchorLevelDetailReq);

    /**
     * Returns the same AnchorLevelDetailRsp type as getAnchorLevelDetailRsp but takes an
     * AnchorLevelDetailByUid body and a different function name.
     */
    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorLevelDetailByUid")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid(@Body AnchorLevelDetailByUid anchorLevelDetailReq);

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getAnchorPrivilegeConfig")
    Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(@Body AnchorPrivilegeConfigReq anchorPrivilegeConfigReq);
}

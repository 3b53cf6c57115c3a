/*
 * Declares remote calls for anchor level configuration and details, privilege configuration and a
 * user auth check. The @NSApi, @WupServant and @WupFunc annotations bind each method to a function
 * name string under the nimoui servant. Each call takes one request body and returns an RxJava
 * Observable of the matching response type.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.AnchorLevelConfigReq;
import com.calnorel.wup.nimobase.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.calnorel.wup.nimobase.AnchorLevelDetailRsp;
import com.duowan.Nimo.AnchorPrivilegeConfigReq;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;
import com.calnorel.wup.personalplatformservant.CheckUserAuthRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface AnchorLevelServiceNs {

    @WupFunc("getAnchorLevelConfig")
    Observable<AnchorLevelConfigRsp> getAnchorLevelConfigRsp(@Body AnchorLevelConfigReq req);

    @WupFunc("getAnchorLevelDetail")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailRsp(@Body AnchorLevelDetailReq req);

    /**
     * Yields the same AnchorLevelDetailRsp type as getAnchorLevelDetailRsp, but its request body
     * is an AnchorLevelDetailByUid rather than an AnchorLevelDetailReq.
     */
    @WupFunc("getAnchorLevelDetailByUid")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid(@Body AnchorLevelDetailByUid req);

    @WupFunc("getAnchorPrivilegeConfig")
    Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(@Body AnchorPrivilegeConfigReq req);


    @WupFunc("checkUserAuth")
    Observable<CheckUserAuthRsp> checkUserAuth(@Body CheckUserAuthReq req);
}

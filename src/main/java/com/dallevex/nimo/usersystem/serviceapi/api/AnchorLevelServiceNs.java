/*
 * Declares the same four anchor level and privilege calls as AnchorLevelService, with the same
 * request and response types. It carries no URL; calls go through the NSApi WupProtocol binding
 * under servant nimoui, and each is picked by its WupFunc name.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.duowan.Nimo.AnchorLevelConfigReq;
import com.duowan.Nimo.AnchorLevelConfigRsp;
import com.duowan.Nimo.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.duowan.Nimo.AnchorLevelDetailRsp;
import com.duowan.Nimo.AnchorPrivilegeConfigReq;
import com.duowan.Nimo.AnchorPrivilegeConfigRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface AnchorLevelServiceNs {
    /**
     * 获取主播等级升级配置列表
     * @param requestBody
     * @return
     */
    @WupFunc(value = "getAnchorLevelConfig")
    Observable<AnchorLevelConfigRsp> getAnchorLevelConfigRsp(@Body AnchorLevelConfigReq requestBody);

    @WupFunc(value = "getAnchorLevelDetail")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailRsp(@Body AnchorLevelDetailReq requestBody);

    /**
     * Like getAnchorLevelDetailRsp, this call answers with AnchorLevelDetailRsp; only the WupFunc
     * name and the request type differ.
     */
    @WupFunc(value = "getAnchorLevelDetailByUid")
    Observable<AnchorLevelDetailRsp> getAnchorLevelDetailByUid(@Body AnchorLevelDetailByUid requestBody);

    @WupFunc(value = "getAnchorPrivilegeConfig")
    Observable<AnchorPrivilegeConfigRsp> getAnchorPrivilegeConfig(@Body AnchorPrivilegeConfigReq requestBody);
}

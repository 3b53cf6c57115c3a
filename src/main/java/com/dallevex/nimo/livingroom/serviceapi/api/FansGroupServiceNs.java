/*
 * Mirrors only the emoticon list call of FansGroupService, through the @NSApi WupProtocol
 * interface with servant nimoui.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface FansGroupServiceNs {
    /**
     * Same function name and types as FansGroupService.getUserEmoticonList.
     */
    @WupFunc("getUserEmoticonList")
    Observable<GetEmoticonListRsp> getUserEmoticonList(@Body GetEmoticonListReq getEmoticonListReq);
}

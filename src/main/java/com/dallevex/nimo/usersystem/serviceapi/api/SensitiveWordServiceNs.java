/*
 * Mirrors the sensitive-word calls as a WupProtocol API on the nimoui servant, with @WupFunc names
 * equal to the @UdbParam function names in the Retrofit version.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import huya.com.libcommon.udb.bean.taf.AddSensitiveWordReq;
import huya.com.libcommon.udb.bean.taf.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface SensitiveWordServiceNs {
    /**
     * 增加房间敏感词
     */

    @WupFunc("addRoomSensitiveWord")
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq req);

    /**
     * 敏感词列表
     */

    @WupFunc("getRoomSensitiveWordList")
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList(@Body GetSensitiveWordListReq req);

    /**
     * 移除房间敏感词
     */

    @WupFunc("removeRoomSensitiveWord")
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq reqq);

}

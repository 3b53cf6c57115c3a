/*
 * Declares three remote calls on the "nimoui" servant that fetch, add to and remove from a room's
 * sensitive-word list. Each @WupFunc gives the remote function name, and the request object is
 * sent as the body. The reply comes back as an Observable of the matching response, and
 * SensitiveWordModel obtains an implementation through NS.get.
 */
package com.dallevex.nimo.component.anchorcenter_impl.repository.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.AddSensitiveWordReq;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface SensitiveWordServiceNs {

    @WupFunc("getRoomSensitiveWordList")
    Observable<GetSensitiveWordListRsp> getRoomSensitiveWordList(@Body GetSensitiveWordListReq body);

    @WupFunc("addRoomSensitiveWord")
    Observable<AddSensitiveWordRsp> addRoomSensitiveWord(@Body AddSensitiveWordReq body);

    /**
     * 移除关键字
     *
     */
    @WupFunc("removeRoomSensitiveWord")
    Observable<RemoveSensitiveWordRsp> removeRoomSensitiveWord(@Body RemoveSensitiveWordReq body);

}
